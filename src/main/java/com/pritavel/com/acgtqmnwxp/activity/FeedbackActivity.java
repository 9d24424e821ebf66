/*
 * Feedback form with a description field, a phone field and one optional picture. Tapping the
 * picture view launches the media picker for a single image, and Glide draws the result into that
 * view. Submitting checks the two text fields, then either asks for input or thanks the user and
 * closes the screen.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.quexin.pickmedialib.PickerMediaContract;

import jzfd.asskvif.cprzbkz.R;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.qiv_choice)
    QMUIRadiusImageView2 qivChoice;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bg_content)
    ImageView bgContent;

    /**
     * Registered in initView. registerForActivityResult must be called before the activity is
     * started, so launch works only after that registration.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // FeedbackActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPickResult(PickerMediaResult result) {
        if (result.isPicker()) {
            // Index 0 is taken because the picker is limited to one picture; the placeholder shows
            // while Glide loads.
            Glide.with(activity).load(result.getResultData().get(0).getPath())
                    .placeholder(R.mipmap.feed_ic_empty)
                    .into(qivChoice);
        }
    }

    @OnClick({R.id.qiv_choice, R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.qiv_choice:
                PickerMediaParameter cfg = new PickerMediaParameter();
                cfg.picture();
                cfg.max(1);
                pickerLauncher.launch(cfg);
                break;
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String phone = editPhone.getText().toString();
                // The hint appears only when both fields are blank after trimming; text in either
                // field alone is enough to submit.
                if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(activity, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "反馈成功，根据您提出的问题，我们会尽快给您解决，感谢您的支持！",
                            Toast.LENGTH_SHORT).show();
                    // Closes the form after the thank-you toast is shown.
                    finish();
                }
                break;
        }
    }

}
