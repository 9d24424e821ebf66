/*
 * Base class for list adapters that highlight one row. It stores the checked index, and subclasses
 * compare each row against that index in their convert method.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false when the position is already checked or lies past the last item. For example,
     * with 5 items and row 0 checked, passing 2 redraws rows 0 and 2 and returns true, while
     * passing 5 fails because 5 > 4.
     */
    public boolean setCheckedPosition(int position){
        if (checkedPosition == position) return false;
        if (position>getItemCount()-1) return false;
       int oldPosition = checkedPosition;
        this.checkedPosition = position;
       notifyItemChanged(oldPosition);
       notifyItemChanged(checkedPosition);
       return  true;
    }
}
