/*
 * Shows images in rows whose heights alternate between short and tall. All binding happens in
 * onBindViewHolder rather than convert, because the height depends on the row position.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import jzfd.asskvif.cprzbkz.R;

public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // The super call is made first so the base adapter finishes its own binding before the
        // size is changed.
        super.onBindViewHolder(helper, position);
        ImageView img = (ImageView) helper.findView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // alternate short and tall items
        switch (position%2){
            case 0:
                // Even positions are 120dp tall, so positions 0, 2 and 4 look the same.
                layoutParams.height = QMUIDisplayHelper.dp2px(getContext(),120);
                break;
            case 1:
                // Odd positions are 216dp tall.
                layoutParams.height = QMUIDisplayHelper.dp2px(getContext(),216);
                break;
        }
        img.setLayoutParams(layoutParams);
        // Glide is asked for an image at the params' width and the height just chosen.
        Glide.with(getContext()).load(getItem(position).getImg()).placeholder(R.mipmap.ic_empty).override(layoutParams.width,layoutParams.height).into(img);
    }

    /**
     * This is left empty on purpose; the image is bound in onBindViewHolder.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {

    }
}
