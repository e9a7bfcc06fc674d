/*
 * Base RecyclerView adapter that owns its item list, inflates the subclass's layout and builds
 * view holders reflectively from the subclass's first type argument. Subclasses supply getLayoutId
 * and override the three-argument onBindViewHolder, which receives the item for each position.
 * Both add methods append and refresh the view, and add(int, List) also records a page number
 * readable through getCurrent.
 */
package com.elnofen.asset.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter <T extends RecyclerView.ViewHolder, I> extends RecyclerView.Adapter<T> {

    protected Context context;

    protected List<I> list;

    private int current;

    public BaseRecycleViewAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Returns null instead of throwing for an empty list or any out-of-range position; the check
     * adapters rely on this when looking items up.
     */
    public I getItemBean(int position){
        if (list == null || list.size() == 0 || position < 0 || position >= list.size()){
            return null;
        }
        return list.get(position);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // The concrete adapter's direct superclass must be parameterized with the holder class
        // first; a further subclass without type arguments makes the ParameterizedType cast throw.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class clazz = (Class) type;
        try {
            // newInstance(this, view) needs a constructor taking the adapter and then the view,
            // which is what a non-static inner holder class with a single View parameter has.
            Constructor constructor = clazz.getDeclaredConstructor(clazz.getDeclaredConstructors()[0].getParameterTypes());
            return (T) constructor.newInstance(this, view);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // A reflection failure is only printed, and null is handed to RecyclerView.
        return null;
    }

    public abstract int getLayoutId();

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Positions come from getItemCount, so list.get stays within range.
        this.onBindViewHolder(holder, position, list.get(position));
    }

    public void onBindViewHolder(@NonNull T holder, int position, I data) {}

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public List<I> getList() {
        return list;
    }

    /**
     * The list grows by appending, so pages accumulate until clear; current is only stored for
     * getCurrent.
     */
    public void add(int current, List<I> list) {
        this.current = current;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public boolean add(I item){
        list.add(item);
        notifyDataSetChanged();
        return true;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Unlike add, this neither notifies the adapter nor resets current, so callers refresh the
     * view themselves.
     */
    public void clear() {
        list.clear();
    }
}
