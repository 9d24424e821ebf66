/*
 * Settings screen fragment that turns taps on five settings rows into navigation or a share sheet.
 * The generated binding calls viewClick with the tapped view, and viewClick picks the destination
 * by the view's id. The top bar is bound, but initView leaves it untouched.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritavel.com.acgtqmnwxp.activity.AboutActivity;
import com.pritavel.com.acgtqmnwxp.activity.FeedbackActivity;
import com.pritavel.com.acgtqmnwxp.activity.PrivacyActivity;
import com.pritavel.com.acgtqmnwxp.activity.SetPersonalizedActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class SetFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected void initView() {
    }

    /**
     * Sends plain text through the system share chooser, which is titled with the app name. The
     * new-task flag lets a Context that is not an Activity start the chooser.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }


    @OnClick({R.id.qib_feedback, R.id.qib_about, R.id.qib_share, R.id.qib_ad_set, R.id.qib_private})
    public void viewClick(View view) {
        Intent intent;
        // An id with no case here falls through and nothing happens.
        switch (view.getId()) {

            case R.id.qib_feedback:
                intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_about:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_share:
                // The share message is a fixed sentence with the app name inserted in the middle.
                shareText(activity, "这么有趣的APP,赶快搜索" + activity.getString(R.string.app_name) + "来下载体验下吧!");
                break;
            case R.id.qib_ad_set:
                intent = new Intent(activity, SetPersonalizedActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_private:
                // The privacy screen is opened through its own static start helper, passing 0,
                // rather than through a bare Intent.
                PrivacyActivity.start(activity, 0);
                break;


        }
    }
}
