/*
 * Shows an image-only row. Glide loads item.img, with a placeholder while it loads.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;

import jzfd.asskvif.cprzbkz.R;

public class Image1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Image1Adapter() {
        super(R.layout.item_image1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
