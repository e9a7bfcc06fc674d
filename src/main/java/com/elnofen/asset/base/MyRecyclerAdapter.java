/*
 * RecyclerView adapter over a caller-owned list that shows a single placeholder row when the list
 * is null or empty. getItemCount reports one row in that case, getItemViewType marks it
 * TYPE_EMPTY, and onCreateViewHolder inflates bg_no_result with the optional message and icon for
 * it, or the item layout otherwise. Both kinds of row use the same reflectively built holder
 * class, and only item rows reach onBindMyViewHolder. add and clear keep a page counter that
 * starts at 1.
 */
package com.elnofen.asset.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MyRecyclerAdapter <T, HV extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<HV> {

    protected Context context;

    protected List<T> list;

    /**
     * The two view types returned by getItemViewType and tested in onCreateViewHolder.
     */
    protected int TYPE_EMPTY = 0;

    protected int TYPE_ITEM = 1;

    /**
     * Set through setOnClick for subclasses to call with a row position.
     */
    protected OnClick onClick;

    int current = 1;

    int layout;

    int icon;

    int msg;

    /**
     * The list is kept by reference, so add and clear change the caller's list. icon and msg are
     * resource ids, and 0 keeps the placeholder's own image or text.
     */
    public MyRecyclerAdapter(@NonNull Context context, List<T> list, @NonNull int layout, int icon, int msg) {
        this.context = context;
        this.list = list;
        this.layout = layout;
        this.icon = icon;
        this.msg = msg;
    }

    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public HV onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == TYPE_EMPTY){
            view = LayoutInflater.from(context).inflate(R.layout.bg_no_result, parent, false);
            if(msg != 0){
                ((TextView) view.findViewById(R.id.tv)).setText(context.getString(msg));
            }
            if(icon != 0){
                ((ImageView) view.findViewById(R.id.iv)).setImageResource(icon);
            }
        }else{
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        return getInstanceOfHV(view);
    }

    HV getInstanceOfHV(View view) {
        // Index 1 is HV because T comes first here; the concrete class must extend
        // MyRecyclerAdapter directly with both type arguments given.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        Class clazz = (Class) type;
        try {
            // The holder needs a constructor taking the adapter and a View, as a non-static inner
            // class with one View parameter has. On failure, the exception is printed and null is
            // returned.
            Constructor constructor = clazz.getDeclaredConstructor(clazz.getDeclaredConstructors()[0].getParameterTypes());
            return (HV) constructor.newInstance(this, view);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull HV holder, int position) {
        // The placeholder row has no item behind it; with an empty list, list.get(0) would throw.
        if(getItemViewType(position) == TYPE_ITEM){
            this.onBindMyViewHolder(holder, position, list.get(position));
        }
    }

    public void onBindMyViewHolder(@NonNull HV holder, int position, T data) {}

    @Override
    public int getItemViewType(int position) {
        if(isEmptyPosition(position)){
            return TYPE_EMPTY;
        }else{
            return TYPE_ITEM;
        }
    }

    public boolean isEmptyPosition(int position) {
        int dataCount = list != null ? list.size() : 0;
        // Only row 0 of a null or empty list is the placeholder; with three items, position 0 is
        // TYPE_ITEM.
        return (position == 0 && dataCount == 0);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 1 for the placeholder row; three items give 3.
        return list != null && list.size() != 0 ? list.size() : 1;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Needs a non-null list from the constructor. If the placeholder was showing, the refresh
     * replaces it because position 0 changes view type.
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
     * Resets the page counter and notifies, so the placeholder row reappears.
     */
    public void clear() {
        list.clear();
        current = 1;
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);
    }
}
