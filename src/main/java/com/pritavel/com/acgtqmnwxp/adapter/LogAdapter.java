/*
 * Shows one record row with seven text fields from a RecordModel.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.RecordModel;

import jzfd.asskvif.cprzbkz.R;

public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.place, item.getPlace());
        // A fixed label is placed before the lunar date.
        helper.setText(R.id.dateLunar, "农历 " + item.getDateLunar());
        helper.setText(R.id.today, item.getTimeToday());
        helper.setText(R.id.man, item.getMan());
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.content, item.getContent());
    }
}
