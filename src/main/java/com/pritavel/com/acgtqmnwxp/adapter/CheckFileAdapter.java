/*
 * Lists documents. Every row gets the same text-file icon and the document's title.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.DocumentModel;

import jzfd.asskvif.cprzbkz.R;

public class CheckFileAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {
    public CheckFileAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentModel item) {
        // The icon is fixed and does not depend on the document.
        helper.setImageResource(R.id.img, R.mipmap.cell_txt);
        helper.setText(R.id.title, item.getTitle());
    }
}
