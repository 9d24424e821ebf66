/*
 * About screen: title, back button, version label, and links to the ICP page and the two privacy
 * pages. Clicks on the bound views all go to onClick, which routes them by view id.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritavel.com.acgtqmnwxp.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    protected void initView() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        // The back button is given the id top_bar_right_image. Tapping it finishes the activity.
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image).setOnClickListener(view ->
                onBackClick(view));

        // The version text is a fixed string. It is not read from the package info.
        version.setText("V1.0.0");
    }

    @OnClick({R.id.tv, R.id.qib_user, R.id.qib_private, R.id.tv_icp})
    public void onClick(View view) {
        switch (view.getId()) {
            // The tv label and tv_icp share the case that opens IcpActivity.
            case R.id.tv:
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;

            case R.id.qib_user:
                // Argument 1 opens the user agreement variant of PrivacyActivity and 0 the privacy
                // policy variant, as chosen by the button ids.
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_private:
                PrivacyActivity.start(activity, 0);
                break;
            default:
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
