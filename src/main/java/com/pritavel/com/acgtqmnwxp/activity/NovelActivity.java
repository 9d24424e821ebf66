/*
 * Lists XsModel novels in one category chosen by the "type" extra, newest id first, and sets a
 * matching title. Tapping a row stores the novel and shows an ad. onAdClosed then posts a call
 * that opens DbDetailActivity with the stored novel's name and content and clears it.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.NovelAdapter;
import com.pritavel.com.acgtqmnwxp.entity.XsModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

public class NovelActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private NovelAdapter adapter;
    private List<XsModel> novels;
    private int novelType;
    private XsModel pendingNovel = null;  // 保存点击的小说，广告关闭后再打开

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novel;
    }

    @Override
    protected void initView() {
        // -1 is the value used when the extra is absent, and it falls to the default branch of
        // loadNovels.
        novelType = getIntent().getIntExtra("type", -1);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NovelAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> onItemClicked(adapter1, view, i));
        loadNovels();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // 广告关闭后再打开之前缓存的小说阅读页
        topBar.post(this::openPendingNovel);
    }

    private void openPendingNovel() {
        // An ad close with no pending novel opens nothing, and the field is cleared either way.
        if (pendingNovel != null) {
            DbDetailActivity.start(context, pendingNovel.name, pendingNovel.content);
        }
        pendingNovel = null;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemClicked(BaseQuickAdapter adapter1, View view, int i) {
        // 缓存要打开的小说，显示广告
        pendingNovel = adapter.getItem(i);
        showAd();
    }

    private void loadNovels() {
        // Each case matches the type column with a LIKE substring. For example, type 1 queries
        // "%武侠%" and orders the results by id descending. Types not listed, including -1, leave
        // the title unset and novels unchanged (null on first load) before it is passed to
        // setList.
        switch (novelType) {
            case 0:
                topBar.setTitle("玄幻小说");
                novels = LitePal.where("type like ?", "%玄幻%").order("id desc").find(XsModel.class);
                break;
            case 1:
                topBar.setTitle("武侠小说");
                novels = LitePal.where("type like ?", "%武侠%").order("id desc").find(XsModel.class);
                break;
            case 2:
                topBar.setTitle("科幻小说");
                novels = LitePal.where("type like ?", "%科幻%").order("id desc").find(XsModel.class);
                break;
            case 3:
                topBar.setTitle("盗墓小说");
                novels = LitePal.where("type like ?", "%盗墓%").order("id desc").find(XsModel.class);
                break;
            case 7:
                topBar.setTitle("更多");
                novels = LitePal.where("type like ?", "%青春%").order("id desc").find(XsModel.class);
                break;
            default:
                break;
        }
        adapter.setList(novels);
    }

    /**
     * The int passed here becomes the "type" extra that loadNovels switches on.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NovelActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
