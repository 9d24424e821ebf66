/*
 * Renders book tiles. A book with no image path is drawn as the add tile, which shows a fixed icon
 * and hides the name. Any other book shows its cover and its name.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.BookModel;

import jzfd.asskvif.cprzbkz.R;

public class BookAddAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookAddAdapter() {
        super(R.layout.item_book_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookModel item) {
        // TextUtils.isEmpty treats both null and "" as empty, so both cases produce the add tile.
        if (TextUtils.isEmpty(item.imagepath)) {
            helper.setImageResource(R.id.iv,R.mipmap.main1_item_add);
            helper.setGone(R.id.tv1,true);
        }else {
            helper.setGone(R.id.tv1,false);
            // The default book image is used while the cover loads and also when loading fails.
            Glide.with(getContext()).load(item.imagepath).placeholder(R.mipmap.book_default).error(R.mipmap.book_default).into((ImageView) helper.getView(R.id.iv));
        }
        // The name is set in both branches, even when tv1 is hidden.
        helper.setText(R.id.tv1,item.name);
    }
}
