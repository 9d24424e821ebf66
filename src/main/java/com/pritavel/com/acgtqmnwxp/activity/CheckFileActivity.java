/*
 * Scans external storage on a background thread for files ending in ".txt", shows them in a list,
 * and hands the picked file back to the caller once an ad has closed. initView sets up the top
 * bar, banner and adapter, shows a loading indicator, then starts a worker thread that fills the
 * shared documents list through the recursive collector. The worker posts the list to the adapter
 * on the UI thread. A tap only records the position and shows an ad; onAdClosed later reads that
 * position, returns the title and path with RESULT_OK, and finishes.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.CheckFileAdapter;
import com.pritavel.com.acgtqmnwxp.entity.DocumentModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class CheckFileActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.checkall)
    TextView checkAll;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;
    /**
     * Filled by the worker thread and only handed to the adapter afterwards, on the UI thread.
     */
    private List<DocumentModel> documents;
    private CheckFileAdapter adapter;
    private File rootDir;

    /**
     * Stored as the type of every DocumentModel the scan creates.
     */
    private int fileType = 3;
    /**
     * -1 means no pending pick; a tap sets it and onAdClosed consumes it.
     */
    private int selectedPosition = -1;

    /**
     * Depth-first walk that descends into each subdirectory before moving on to later siblings;
     * listFiles returns null for unreadable or non-directory paths, and those are skipped
     * silently.
     */
    private void collectFilesWithExtension(File dir, String ext, int type) {
        File[] files = dir.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // 递归处理子目录
                    collectFilesWithExtension(file, ext, type);
                } else {
                    // The dot is prepended, so with ext "txt" the name "notes.txt" matches while
                    // "notestxt" and "notes.TXT" do not, since endsWith is case-sensitive.
                    if (file.getName().endsWith("." + ext)) {
                        documents.add(new DocumentModel(file.getName(), file.getPath(), type));

                    }

                }
            }
        }
    }

    private void onBackClick(View view) {

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initView() {

        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topBar.setTitle("书籍");
        checkAll.setText("书籍");

        {


            showBanner(bannerView, bannerView2);
        }

        documents = new ArrayList<>();
        adapter = new CheckFileAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Recorded before the ad is shown because the item is only returned when the ad
                // closes.
                selectedPosition = position;
                showAd();

            }


        });


        // 根目录下文件夹.
        rootDir = Environment.getExternalStorageDirectory();
        File mobileRoot = Environment.getExternalStorageDirectory();// 内置sd卡目录
        // Stays visible until the worker's runOnUiThread callback calls hideLoading.
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 调用递归向
                collectFilesWithExtension(rootDir, "txt", fileType);
                // RecyclerView adapters must be touched on the UI thread, so the result is passed
                // back instead of being set from the worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(documents);
                        hideLoading();
                    }
                });

            }
        }).start();

    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        // Posting defers the result handling until after the current UI work finishes.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // Without a recorded tap, an ad closing does nothing but the reset below.
                if (selectedPosition != -1) {
                    DocumentModel item = adapter.getItem(selectedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("path", item.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Reset so that a later ad closing without a new tap does not return the old item.
                selectedPosition = -1;
            }
        });
    }
}
