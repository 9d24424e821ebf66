/*
 * Shows a list of strings, with one row marked as selected through the view's selected state.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class Check1Adapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public Check1Adapter(List<String> strings) {
        super(R.layout.item_check1, strings);
        // The first row starts out checked.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        // The row index is found by looking the item up in the data, not taken from the holder.
        boolean selected = checkedPosition == getItemPosition(item);
        helper.getView(R.id.title).setSelected(selected);
    }
}
