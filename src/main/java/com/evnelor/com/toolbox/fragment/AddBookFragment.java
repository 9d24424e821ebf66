/*
 * Shows the stored books in a three-column grid and opens a reader or the add-book screen after an
 * ad step. Every resume reloads all BookModel rows from LitePal into the adapter. A tap on a book
 * or on the add button only records what to do next in pendingAction, and for a book also in
 * selectedPosition, then calls showAd. The matching screen opens later, when onLazyLoad posts
 * handlePendingAction, which reads those two fields as the last click left them.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.AddBookActivity;
import com.pritavel.com.acgtqmnwxp.activity.TurnBookActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.BookAddAdapter;
import com.pritavel.com.acgtqmnwxp.decoration.GridSpaceItemDecoration;
import com.pritavel.com.acgtqmnwxp.entity.BookModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

public class AddBookFragment extends AdFragment {

    /**
     * Created in initView; loadBooks and handlePendingAction both use it, so both need initView to
     * have run first.
     */
    private BookAddAdapter bookAdapter;

    private int pendingAction = -1;   // 0=点击书籍, 1=点击添加按钮
    private int selectedPosition = -1; // 点击的书籍位置

    /**
     * Left package-private because the ViewBinding class in this package assigns these fields
     * directly.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;

    /**
     * Replaces the whole adapter list with every BookModel row; an empty table shows the empty
     * view set in initView.
     */
    private void loadBooks() {
        List<BookModel> models = LitePal.findAll(BookModel.class);
        bookAdapter.setList(models);
    }

    private void handlePendingAction() {
        switch (pendingAction) {
            case 0: {
                // selectedPosition indexes the adapter's current list, so it must still point at
                // the row that was tapped.
                TurnBookActivity.start(activity, bookAdapter.getItem(selectedPosition).name, bookAdapter.getItem(selectedPosition).path,bookAdapter.getItem(selectedPosition).id);
                break;
            }
            case 1: {
                startActivity(new Intent(activity, AddBookActivity.class));
                break;
            }
        }
        pendingAction = 0;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        pendingAction = 0;
        selectedPosition = position;
        showAd();
    }

    private void onAddClick(View v) {
        pendingAction = 1;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_add;
    }

    @Override
    protected void initView() {
        showFeedAd(fl_feed);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 14), QMUIDisplayHelper.dp2px(context, 20)));
        bookAdapter = new BookAddAdapter();
        rv.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        qibAdd.setOnClickListener(v -> onAddClick(v));
        bookAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void onLazyLoad() {
        // post runs handlePendingAction on the main thread after the current callback returns.
        rv.post(() -> handlePendingAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBooks();
    }
}
