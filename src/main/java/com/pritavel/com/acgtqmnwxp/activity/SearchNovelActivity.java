/*
 * Lists the novels matching a keyword in a vertical list, and opens DbDetailActivity with the
 * tapped novel's name and content. The query runs once, in initView, directly through LitePal.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.NovelAdapter;
import com.pritavel.com.acgtqmnwxp.entity.XsModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

/**
 * Novels whose name holds the keyword, newest first; a tap opens the reader, no match shows the
 * empty view.
 */
public class SearchNovelActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private NovelAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_novel;
    }

    @Override
    protected void initView() {
        String keyword = getIntent().getStringExtra("keyword");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topBar.setTitle("搜索：" + keyword);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NovelAdapter();
        rv.setAdapter(adapter);
        // The empty view is set before setList, so an empty result shows it.
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            XsModel novel = adapter.getItem(i);
            // The tapped novel's name and content are passed as they stand.
            DbDetailActivity.start(context, novel.name, novel.content);
        });
        // name like %keyword% matches the keyword anywhere in the name, and id desc puts the
        // highest ids first.
        adapter.setList(LitePal.where("name like ?", "%" + keyword + "%").order("id desc").find(XsModel.class));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The keyword extra is read back in initView for both the query and the title.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchNovelActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }
}
