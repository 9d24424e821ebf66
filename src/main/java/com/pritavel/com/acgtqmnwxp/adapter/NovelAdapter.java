/*
 * Binds each XsModel row to its cover image, loaded by Glide from item.image, and its name.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.XsModel;

import jzfd.asskvif.cprzbkz.R;

/**
 * One row per novel: its cover image and its name.
 */
public class NovelAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {
    public NovelAdapter() {
        super(R.layout.item_novel);
    }

    @Override
    protected void convert(BaseViewHolder helper, XsModel item) {
        // ic_empty is shown while the cover loads.
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, item.name);
    }
}
