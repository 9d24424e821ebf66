/*
 * Shows one article row: the cover image from item.img through Glide, with a placeholder while it
 * loads, and the title text.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;

import jzfd.asskvif.cprzbkz.R;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }

    /**
     * The constructor is protected and passes layout id 0.
     */
    protected ArticleAdapter() {
        super(0);
    }
}
