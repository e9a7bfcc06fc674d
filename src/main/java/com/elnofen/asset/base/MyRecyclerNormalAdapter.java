/*
 * Plain RecyclerView adapter over a caller-owned list with no placeholder row. The item count is
 * the list size, or zero when the list is null, and each position is bound through
 * onBindMyViewHolder. Subclasses create their own holders, and add and clear keep a page counter
 * that starts at 1.
 */
package com.elnofen.asset.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MyRecyclerNormalAdapter<T, HV extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<HV> {

    protected Context context;
    protected List<T> list;
    int current = 1;

    public MyRecyclerNormalAdapter(@NonNull Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull HV holder, int position) {
        // Positions stay within the list because getItemCount is its size.
        this.onBindMyViewHolder(holder, position, list.get(position));
    }

    public void onBindMyViewHolder(@NonNull HV holder, int position, T data) {}


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Appends a page and records its number; needs a non-null list.
     */
    public void add(int current, List<T> list) {
        this.current = current;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public boolean add(T item){
        list.add(item);
        notifyDataSetChanged();
        return true;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Empties the caller's list, resets the page counter to 1 and refreshes the view.
     */
    public void clear() {
        list.clear();
        current = 1;
        notifyDataSetChanged();
    }
}
