/*
 * Shows a grid or list of images. Each Integer item is a drawable resource id.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public FunAdapter(List<Integer> integers) {
        super(R.layout.item_fun, integers);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The item is passed directly to setImageResource, so it has to be a valid drawable id.
        helper.setImageResource(R.id.img, item);
    }

}
