/*
 * Shows each DataModel as a single line of text taken from its des field.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;

import jzfd.asskvif.cprzbkz.R;

public class CopyAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public CopyAdapter() {
        super(R.layout.item_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.des);
    }
}
