/*
 * Edits one RecordModel. initView takes it from the record extra, or builds a fresh one from the
 * date extras, and fills the fields; save writes it back through LitePal. Callers open the screen
 * through startNew or startWithRecord, which set the extras that initView reads.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.entity.RecordModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jzfd.asskvif.cprzbkz.R;

/**
 * One calendar record: a new one for the given day, or the given one to change. 保存 keeps it.
 */
public class LogActivity extends AdActivity {
    private RecordModel record;
    private EditText etTitle;
    private EditText etPlace;
    private EditText etMan;
    private EditText etTime;
    private EditText etContent;

    /**
     * Used for a day without a record: the date and its lunar date go as text extras and become
     * the new record's date fields.
     */
    public static void startNew(Context context, String date, String dateLunar) {
        context.startActivity(new Intent(context, LogActivity.class).putExtra("date", date)
                .putExtra("dateLunar", dateLunar));
    }

    /**
     * Passes the record as a Serializable extra, which initView reads back under the same key.
     */
    public static void startWithRecord(Context context, RecordModel record) {
        context.startActivity(new Intent(context, LogActivity.class).putExtra("record", record));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("记事");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(v -> save());
        etTitle = findViewById(R.id.et_title);
        etPlace = findViewById(R.id.et_place);
        etMan = findViewById(R.id.et_man);
        etTime = findViewById(R.id.et_time);
        etContent = findViewById(R.id.et_content);
        record = (RecordModel) getIntent().getSerializableExtra("record");
        // No record extra means a new record, whose text fields start empty.
        if (record == null) {
            record = new RecordModel();
            record.setDate(getIntent().getStringExtra("date"));
            record.setDateLunar(getIntent().getStringExtra("dateLunar"));
        } else {
            etTitle.setText(record.getTitle());
            etPlace.setText(record.getPlace());
            etMan.setText(record.getMan());
            etTime.setText(record.getTime());
            etContent.setText(record.getContent());
        }
        ((TextView) findViewById(R.id.tv_date)).setText(record.getDate() + "  农历 " + record.getDateLunar());
    }

    private void save() {
        // Only the title is trimmed and required; the other fields are stored as typed, empty ones
        // included.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        // An id of 0 marks a record not yet saved; LitePal's save inserts it and sets the id. Only
        // new records get timeToday, stamped with the current hour and minute, e.g. 09:05.
        if (record.getId() == 0) {
            record.setTitle(title);
            record.setPlace(etPlace.getText().toString());
            record.setMan(etMan.getText().toString());
            record.setTime(etTime.getText().toString());
            record.setContent(etContent.getText().toString());
            record.setTimeToday(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
            record.save();
        } else {
            // An existing record is updated by id with only the five edited columns, so its date,
            // lunar date and timeToday stay as first saved.
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("place", etPlace.getText().toString());
            values.put("man", etMan.getText().toString());
            values.put("time", etTime.getText().toString());
            values.put("content", etContent.getText().toString());
            LitePal.update(RecordModel.class, values, record.getId());
        }
        showToast("保存成功");
        finish();
    }
}
