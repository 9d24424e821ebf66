/*
 * Shows selectable string options, with the first one checked at the start.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public ChoiceAdapter(List<String> strings) {
        super(R.layout.item_choice, strings);
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        // The row index comes from looking the item up in the data, and that index is compared
        // with the checked one.
        boolean selected = checkedPosition == getItemPosition(item);
        helper.getView(R.id.title).setSelected(selected);
    }
}
