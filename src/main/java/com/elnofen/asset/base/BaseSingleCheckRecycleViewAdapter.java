/*
 * Adds single selection to the base list adapter, tracking the checked position and its item
 * together. checkPosition sets both and posts a full refresh. setCheckBean sets the item, and its
 * position when an equal item is found, without refreshing.
 */
package com.elnofen.asset.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSingleCheckRecycleViewAdapter <T extends RecyclerView.ViewHolder, I> extends BaseRecycleViewAdapter<T, I> {

    private int checkPosition = -1;
    private I checkBean;

    public BaseSingleCheckRecycleViewAdapter(Context context) {
        super(context);
    }

    public void checkPosition(int position){
        checkPosition = position;
        // An out-of-range position is still stored while checkBean becomes null, because
        // getItemBean returns null for it.
        checkBean = this.getItemBean(position);
        this.refresh();
    }

    private void refresh(){
        // A Handler made this way uses the calling thread's looper, so the refresh runs on that
        // thread's next message rather than at once. A thread without a looper throws here.
        Handler handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                notifyDataSetChanged();
            }
        };
        handler.sendEmptyMessage(0);
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public I getCheckBean() {
        return checkBean;
    }

    public void setCheckBean(I checkBean) {
        if(checkBean == null)
            return;
        this.checkBean = checkBean;
        for (int i = 0; i < list.size(); i++){
            // Stops at the first equal item. If none matches, checkPosition keeps its old value
            // while checkBean is replaced.
            if(this.getItemBean(i).equals(checkBean)) {
                this.checkPosition = i;
                return;
            }
        }
    }

    public boolean isCheck(int position){
        return checkPosition == position;
    }

    public boolean isCheck(I item){
        if(checkBean == null)
            return false;
        return checkBean.equals(item);
    }

}
