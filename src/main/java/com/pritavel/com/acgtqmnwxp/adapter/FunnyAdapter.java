/*
 * Shows question-and-answer rows: the answer goes in the title view and the content goes in the
 * description view.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.BrainsModel;

import jzfd.asskvif.cprzbkz.R;

public class FunnyAdapter extends BaseQuickAdapter<BrainsModel, BaseViewHolder> {
    public FunnyAdapter() {
        super(R.layout.item_funny);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrainsModel item) {
        helper.setText(R.id.title,item.getAnswer());
        helper.setText(R.id.des,item.content);
    }
}
