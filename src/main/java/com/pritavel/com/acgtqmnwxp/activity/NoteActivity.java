/*
 * Lists saved LogModel notes from LitePal, newest id first, and reloads them on every resume so
 * saves made in NoteEditActivity appear. Tapping Add or a row only records what to open and shows
 * an ad. When onAdClosed fires, a posted call opens NoteEditActivity for a new note or for the
 * chosen one. A long press asks for confirmation, then deletes the row from the database and the
 * adapter.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.NoteAdapter;
import com.pritavel.com.acgtqmnwxp.entity.LogModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

public class NoteActivity extends AdActivity {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private NoteAdapter adapter;
    private List<LogModel> logs;
    private int pendingAction = -1;  // 记录点击类型：-1=无，1=新建
    private LogModel pendingModel = null;  // 待打开的日志实体

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        topBar.setTitle("写作");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topBar.addRightTextButton("添加", R.id.top_bar_right_text).setOnClickListener(this::onAddClicked);
        list1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NoteAdapter();
        list1.setAdapter(adapter);
        // The lambdas send the adapter callbacks to the private handlers below.
        adapter.setOnItemClickListener((adapter1, view, i) -> onItemClicked(adapter1, view, i));
        adapter.setOnItemLongClickListener((adapter1, view, i) -> onItemLongClicked(adapter1, view, i));
        // The empty layout is shown when the list has no rows.
        adapter.setEmptyView(R.layout.empty_view);
        loadLogs();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // 广告关闭后打开后续页面
        list1.post(this::openEditorForPending);
    }

    /**
     * pendingAction is checked first, so Add wins if both fields are set. Both fields are cleared
     * afterwards, so an ad that closes with nothing pending opens nothing.
     */
    private void openEditorForPending() {
        if (pendingAction == 1) {
            // 添加按钮触发
            NoteEditActivity.start(activity, null);
        } else if (pendingModel != null) {
            // 点击条目触发，进入编辑
            NoteEditActivity.start(activity, pendingModel);
        }
        pendingModel = null;
        pendingAction = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadLogs also runs from initView, so the first launch queries twice. After that,
        // returning from the editor refreshes the list.
        loadLogs();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onAddClicked(View view) {
        pendingAction = 1;
        showAd();
    }

    private void onItemClicked(BaseQuickAdapter adapter1, View view, int i) {
        // 缓存要编辑的实体
        pendingModel = adapter.getItem(i);
        showAd();
    }

    /**
     * The position i is the one captured when the long press happened. The database row is deleted
     * by id before the adapter row is removed.
     */
    private void deleteItem(int i, QMUIDialog dialog, int index) {
        LogModel model = adapter.getItem(i);
        LitePal.delete(LogModel.class, model.getId());
        adapter.removeAt(i);
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    private boolean onItemLongClicked(BaseQuickAdapter adapter1, View view, int i) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("是否删除这该条记录吗？");
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        // ACTION_PROP_NEGATIVE gives the confirm button the destructive style.
        builder.addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> deleteItem(i, dialog, which));
        builder.show();
        // Returning true consumes the long press, so the item click handler does not also fire.
        return true;
    }

    private void loadLogs() {
        // Sorting by "id desc" puts the most recently inserted note at the top.
        logs = LitePal.order("id desc").find(LogModel.class);
        adapter.setList(logs);
    }
}
