/*
 * FileProvider subclass that adds no behaviour of its own.
 */
package com.elnofen.asset;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {

}
