/*
 * Shows note rows: an image, the content text and, when the note has a date, that date split into
 * a day, a clock time and a weekday. The formatters are created once per adapter and reused on
 * each bind.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.LogModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import jzfd.asskvif.cprzbkz.R;

public class NoteAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * "E" gives the short weekday name in the default locale.
     */
    SimpleDateFormat weekFormat = new SimpleDateFormat("E");

    public NoteAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.content, item.getContent());

        Date date = item.getDate();
        // When the date is null, the date, time and week views are not written.
        if (date != null) {
            helper.setText(R.id.date, dateFormat.format(date));
            helper.setText(R.id.time, timeFormat.format(date));
            helper.setText(R.id.week, weekFormat.format(date));
        }
    }
}
