/*
 * Shows the answer options of a question, giving each one a letter prefix based on its row.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.asskvif.cprzbkz.R;

public class BrainsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BrainsAdapter() {
        super(R.layout.item_brains);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Rows 0 to 3 get the prefixes A to D; for example "cat" in row 1 shows as "B.cat". Row 4
        // and later get no text, so a recycled view keeps whatever text it had before.
        switch (helper.getAdapterPosition()){
            case 0:
                helper.setText(R.id.tv,"A."+item);
                break;
            case 1:
                helper.setText(R.id.tv,"B."+item);
                break;
            case 2:
                helper.setText(R.id.tv,"C."+item);
                break;
            case 3:
                helper.setText(R.id.tv,"D."+item);
                break;
        }
    }
}
