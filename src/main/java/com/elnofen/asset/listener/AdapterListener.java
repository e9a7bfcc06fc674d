/*
 * Single-method callback that hands an int position to whoever implements it.
 */
package com.elnofen.asset.listener;

public interface AdapterListener {
    void onClick(int position);//点击
}
