/*
 * Adds multi-selection to the base list adapter by keeping two parallel lists, one of checked
 * positions and one of checked items. checkPosition appends to both until the limit is reached,
 * and unCheckPositon removes from both. setCheckBean and unCheckBean touch only the item list, so
 * after those calls isCheck(int) and isCheck(I) can disagree. Nothing here notifies the adapter,
 * so callers refresh the view themselves.
 */
package com.elnofen.asset.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseMultiCheckRecycleViewAdapter<T extends RecyclerView.ViewHolder, I> extends BaseRecycleViewAdapter<T, I> {

    /**
     * Integer.MAX_VALUE means no cap; after setLimit(3), a fourth checkPosition call returns
     * without adding.
     */
    private int limit = Integer.MAX_VALUE;
    private List<Integer> checkPosition = new ArrayList<>();
    private List<I> checkBean = new ArrayList<>();

    public BaseMultiCheckRecycleViewAdapter(Context context) {
        super(context);
    }

    public void setLimit(int limit){
        this.limit = limit;
    }

    public List<Integer> getCheckPosition() {
        return checkPosition;
    }

    public List<I> getCheckBean() {
        return checkBean;
    }

    public void setCheckBean(List<I> list) {
        if(list == null){
            return;
        }
        checkBean.clear();
        checkBean.addAll(list);
    }

    public void unCheckBean(I item){
        if(item == null){
            return;
        }
        Iterator<I> iterator = checkBean.iterator();
        while (iterator.hasNext()){
            I bean = iterator.next();
            if (bean.equals(item)){
                iterator.remove();
                break;
            }
        }
    }

    public void unCheckPositon(int position){
        if (position == -1 || position >= list.size()) {
            return;
        }
        // Removes the first checked item equal to the bean at that position.
        checkBean.remove(this.getItemBean(position));
        // Boxing makes List.remove(Object) remove the value rather than an index: with positions
        // [5, 2], unchecking 2 removes the entry 2, not index 2.
        checkPosition.remove(new Integer(position));
    }

    public void checkPosition(int position){
        // The limit counts checked positions, so items added through setCheckBean do not count
        // toward it.
        if(checkPosition.size() >= limit) {
            return;
        }
        // Nothing checks for duplicates, so checking the same position twice adds it twice to both
        // lists.
        this.checkPosition.add(position);
        this.checkBean.add(this.getItemBean(position));
    }

    public int getCheckSize(){
        return checkBean == null ? 0 : checkBean.size();
    }

    public boolean isCheck(int position){
        return checkPosition.contains(position);
    }

    public boolean isCheck(I item){
        return checkBean.contains(item);
    }

}
