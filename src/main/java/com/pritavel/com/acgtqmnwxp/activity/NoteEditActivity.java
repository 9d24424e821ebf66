/*
 * Edits a single LogModel note. When it is started with a "model" extra, the fields are filled in
 * and a save updates that row by id; otherwise a save inserts a new note. A picked image's path is
 * kept in imagePath and shown in the add view through Glide. Saving rejects sensitive words first,
 * then blank content, and finishes the screen on success.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.support.ContentFetcher;
import com.pritavel.com.acgtqmnwxp.entity.LogModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

public class NoteEditActivity extends AdActivity {
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * This is registered in initView, which has to happen before the activity starts, and is used
     * by onAddImageClicked.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    private String contentText;
    private LogModel editingModel;
    private String imagePath;
    private String titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_edit;
    }

    @Override
    protected void initView() {
        topBar.setTitle("开始写作");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topBar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(this::onSaveClicked);
        // The extra is null when start was called with a null model, which selects insert mode in
        // saveNote.
        editingModel = (LogModel) getIntent().getSerializableExtra("model");
        if (editingModel != null) {
            topBar.setTitle("修改");
            et_title.setText(editingModel.getTitle());
            et_content.setText(editingModel.getContent());
            imagePath = editingModel.getImg();
            // This keeps the stored image path, so saving without picking a new image keeps the
            // old one.
            Glide.with(context).load(imagePath).into(add);
        }
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
        add.setOnClickListener(this::onAddImageClicked);
        // The timestamp is for display only. A new note stores the Date taken at save time, and an
        // update leaves the stored date unchanged.
        String now = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss").format(System.currentTimeMillis());
        time.setText(now);
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        saveNote();
    }

    private void onPickResult(PickerMediaResult result) {
        if (result.isPicker()) {
            // Only the first picked item is used.
            imagePath = ((MediaModel) result.getResultData().get(0)).getPath();
            Glide.with(context).load(imagePath).into(add);
        }
    }

    private void onAddImageClicked(View view) {
        PickerMediaParameter request = new PickerMediaParameter();
        request.picture();
        pickerLauncher.launch(request);
    }

    private void saveNote() {
        titleText = et_title.getText().toString();
        contentText = et_content.getText().toString();
        // The sensitive-word check runs before the blank-content check, so input that fails both
        // shows only the sensitive-word error.
        if (ContentFetcher.containsSensitiveWord(titleText) || ContentFetcher.containsSensitiveWord(contentText)) {
            showError(topBar, "输入有误,敏感词汇");
            return;
        }
        // Whitespace-only content is rejected. The title may be empty.
        if (contentText.trim().isEmpty()) {
            showToast("事情内容为空");
            return;
        }
        Date date = new Date();
        if (editingModel != null) {  // 编辑已有日志，更新而非插入
            ContentValues values = new ContentValues();
            values.put("content", contentText);
            values.put("title", titleText);
            values.put("img", imagePath);
            // The update writes only content, title and img to the row with the edited model's id.
            // The date is left as it was.
            LitePal.update(LogModel.class, values, editingModel.getId());
        } else {  // 新建日志
            LogModel model = new LogModel();
            model.setImg(imagePath);
            model.setDate(date);
            model.setTitle(titleText);
            model.setContent(contentText);
            model.save();
        }
        finish();
    }

    /**
     * Pass null to create a note. A LogModel is sent as a Serializable extra and read back in
     * initView.
     */
    public static void start(Context context, LogModel model) {
        Intent intent = new Intent(context, NoteEditActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
