package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.TransmissionAdapter;
import com.pritavel.com.acgtqmnwxp.entity.TransmissionStatusModel;
import com.pritavel.com.acgtqmnwxp.entity.event.SendFileEvent;
import com.pritavel.com.acgtqmnwxp.entity.event.TransmissionType;
import com.pritavel.com.acgtqmnwxp.support.AppState;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jzfd.asskvif.cprzbkz.R;

/**
 * Sending screen: start() hands the picked files and the receiver's address to AppState, and the
 * screen sends them on a worker thread, showing each file's state as SendFileEvents arrive.
 * Opened plainly, it shows the send that is running.
 */
public class TransmissionActivity extends AdActivity {
    private static final String MODE = "mode";
    private static final String[] TITLES = {"文件传输", "发送音频", "发送视频", "发送图片"};
    private final ArrayList<MediaModel> files = new ArrayList<>();
    private final Map<Integer, TransmissionStatusModel> states = new HashMap<>();
    private TransmissionAdapter adapter;
    private TextView tvState;

    /**
     * Replaces the shared send list and address, so a send already running in AppState reads the
     * new values; the list is a copy, so later changes to the caller's list do not reach it.
     */
    public static void start(Context context, int mode, ArrayList<MediaModel> files, String ip) {
        AppState.sendList = new ArrayList<>(files);
        AppState.sendAddress = ip;
        context.startActivity(new Intent(context, TransmissionActivity.class).putExtra(MODE, mode));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission;
    }

    @Override
    protected void initView() {
        // While this screen is open it shows the end of the send; once closed, AppState tells it
        // with a toast.
        AppState.notifySendDone = false;
        int mode = getIntent().getIntExtra(MODE, 0);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        // Only 1 to 3 pick their own title; 0 and any other mode show the first, e.g. mode 7 shows
        // "文件传输".
        topBar.setTitle(TITLES[mode >= 1 && mode <= 3 ? mode : 0]);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fills files from the shared list. super.onCreate runs this before the check below, so
        // that check sees the list.
        files.addAll(AppState.sendList);
        // States already reported by a running send are copied in, keyed by position, so a
        // reopened screen shows them at once.
        for (int i = 0; i < files.size(); i++) {
            TransmissionStatusModel status = AppState.statusMap.get(i);
            if (status != null) {
                states.put(i, status);
            }
        }
        tvState = findViewById(R.id.tv_state);
        tvState.setText(files.isEmpty() ? "暂无发送任务" : "正在发送至：" + AppState.sendAddress);
        adapter = new TransmissionAdapter(files, states);
        RecyclerView recyclerView = findViewById(R.id.recycler_transmission);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class has registered this screen for SendFileEvents by now, so the send starts
        // only here and none of its events is missed. A plain start only shows the running send.
        if (savedInstanceState == null && getIntent().hasExtra(MODE) && !files.isEmpty()) {
            // The send runs on its own thread; its results come back only as events.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AppState.sendFiles();
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        AppState.notifySendDone = true;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doSendFileEvent(SendFileEvent event) {
        int position = event.getPosition();
        if (position < 0) {
            // the end of the send: every file has been tried
            tvState.setText(event.getType() == TransmissionType.SUCCESS ? "发送完成~" : "发送失败！");
            return;
        }
        // SENDING events also report progress, which only AppState.statusMap holds
        TransmissionStatusModel status = event.getType() == TransmissionType.SENDING
                ? AppState.statusMap.get(position) : null;
        // A SENDING event without a statusMap entry, and any other type, gets a fresh model that
        // holds just the position and type.
        states.put(position, status != null ? status : new TransmissionStatusModel(position, event.getType()));
        adapter.notifyItemChanged(position);
    }
}
