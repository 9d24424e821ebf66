/*
 * Shows one text item at a time from a slice of the list that ContentDao.getFunModels returns. The
 * "type" extra chooses the slice. initView fills datiList once, shows the first item and wires the
 * buttons. The buttons share currPosition and currContent. showQuestion redraws the item at
 * currPosition and hides its answer again. Next and previous move through the list. The check
 * button reveals the content and writes state 1 through LitePal. Share and copy send currContent
 * to App. Companion.start launches the screen with the type extra.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pritavel.com.acgtqmnwxp.App;
import jzfd.asskvif.cprzbkz.R;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.entity.BrainsModel;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class AskFunnyActivity extends AdActivity {
    /**
     * Maps view ids to the views that findCachedView looked up. It is created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Index into datiList of the item on screen. The next and previous handlers keep it within
     * 0..size-1.
     */
    private int currPosition;
    /**
     * Content of the item on screen, set by showQuestion. Share and copy read it and do nothing
     * while it is empty.
     */
    private String currContent = "";
    /**
     * Filled once in initView and not changed afterwards.
     */
    private final List<DataModel> datiList = new ArrayList();
    /**
     * The item last revealed by the check button. Its id picks the row that gets updated.
     */
    private DataModel model;
    public static final AskFunnyActivity.Companion Companion = new AskFunnyActivity.Companion((DefaultConstructorMarker)null);

    /**
     * Draws the item at currPosition and resets the reveal state. initView calls it once, and it
     * runs again after each move to another item.
     */
    private final void showQuestion() {
        TextView contentView = (TextView)this.findCachedView(R.id.tvContent);
        contentView.setText(this.datiList.get(this.currPosition).title);
        TextView answerView = (TextView)this.findCachedView(R.id.tvAnswer);
        // Before the reveal, the answer view is hidden and holds the item's title. The check
        // handler shows it with the content.
        answerView.setText(this.datiList.get(this.currPosition).title);
        // Every item starts with its answer hidden and the check button shown.
        answerView.setVisibility(View.GONE);
        this.findCachedView(R.id.btnCheck).setVisibility(View.VISIBLE);
        // Set before the reveal, so share and copy act on the content even while it is still
        // hidden.
        this.currContent = this.datiList.get(this.currPosition).content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_funny;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, the first slice.
        final int type = this.getIntent().getIntExtra("type", 0);
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AskFunnyActivity.this.finish();
            }
        }));
        List<DataModel> daots = ContentDao.getFunModels();
        // Each type takes a fixed half-open range. For example, type 1 uses subList(100, 150),
        // which is items 100 to 149, 50 in all. The source list must hold at least as many items
        // as the range's end: 1300 for type 7. Types 4 to 7 set no title, so the top bar keeps
        // whatever the layout gives it.
        switch(type) {
            case 0:
                ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("内涵段子");
                this.datiList.addAll(daots.subList(150, 200));
                break;
            case 1:
                ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("搞笑笑话");
                this.datiList.addAll(daots.subList(100, 150));
                break;
            case 2:
                ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("搞笑知识");
                this.datiList.addAll(daots.subList(200, 260));
                break;
            case 3:
                ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("更多冷笑话");
                this.datiList.addAll(daots.subList(50, 100));
                break;
            case 4:
                this.datiList.addAll(daots.subList(900, 1000));
                break;
            case 5:
                this.datiList.addAll(daots.subList(1000, 1100));
                break;
            case 6:
                this.datiList.addAll(daots.subList(1100, 1200));
                break;
            case 7:
                this.datiList.addAll(daots.subList(1200, 1300));
        }

        // Runs only after datiList is filled, because it reads the item at index 0.
        this.showQuestion();
        // One ContentValues is shared by every check click. Each click puts the same "state" value
        // over the last one.
        final ContentValues cv = new ContentValues();
        QMUIAlphaImageButton checkButton = (QMUIAlphaImageButton)this.findCachedView(R.id.btnCheck);
        checkButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextView answerView = (TextView)AskFunnyActivity.this.findCachedView(R.id.tvAnswer);
                // The answer appears and the check button hides.
                answerView.setVisibility(View.VISIBLE);
                ImageButton button = (QMUIAlphaImageButton)AskFunnyActivity.this.findCachedView(R.id.btnCheck);
                button.setVisibility(View.GONE);
                AskFunnyActivity.this.model = AskFunnyActivity.this.datiList.get(AskFunnyActivity.this.currPosition);
                answerView.setText(AskFunnyActivity.this.model.content);
                // Mark the current item as viewed
                cv.put("state", 1);
                // Writes state 1 to the BrainsModel row whose id equals the revealed item's id.
                LitePal.update(BrainsModel.class, cv, (long)AskFunnyActivity.this.model.id);
            }
        }));
        QMUIAlphaTextView nextButton = (QMUIAlphaTextView)this.findCachedView(R.id.btnNext);
        nextButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The last valid index is size - 1. With 50 items, pressing next at index 49 only
                // shows the toast and the position stays at 49.
                if (AskFunnyActivity.this.currPosition >= AskFunnyActivity.this.datiList.size() - 1) {
                    Toast.makeText(AskFunnyActivity.this.activity, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                } else {
                    // Moving to another item hides the answer again and brings back the check
                    // button.
                    ++AskFunnyActivity.this.currPosition;
                    AskFunnyActivity.this.showQuestion();
                }

            }
        }));
        QMUIAlphaTextView preButton = (QMUIAlphaTextView)this.findCachedView(R.id.btnPre);
        preButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // At index 0 the position stays put and a toast is shown, so currPosition never
                // goes below zero.
                if (AskFunnyActivity.this.currPosition > 0) {
                    --AskFunnyActivity.this.currPosition;
                    AskFunnyActivity.this.showQuestion();
                } else {
                    Toast.makeText(AskFunnyActivity.this.activity, "当前是第一题", Toast.LENGTH_SHORT).show();
                }

            }
        }));
        // Shares the content of the item on screen, even before its answer has been revealed.
        QMUIAlphaImageButton shareButton = (QMUIAlphaImageButton)this.findCachedView(R.id.btn_share);
        shareButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!TextUtils.isEmpty(AskFunnyActivity.this.currContent)) {
                    App.getInstance().shareText(AskFunnyActivity.this.activity, AskFunnyActivity.this.currContent);
                }

            }
        }));
        // Copies the same content that share would send.
        QMUIAlphaImageButton copyButton = (QMUIAlphaImageButton)this.findCachedView(R.id.btn_copy);
        copyButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!TextUtils.isEmpty(AskFunnyActivity.this.currContent)) {
                    App.getInstance().copyToClipboard(AskFunnyActivity.this.currContent);
                }

            }
        }));
    }

    // Looks up a view by id, caching the result
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A null from findViewById is stored as well. Because get then returns null again, the id
        // is looked up afresh on each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        /**
         * Passes type under the key "type", which initView reads. A null context is ignored and
         * nothing is started.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AskFunnyActivity.class, new Pair[]{TuplesKt.to("type", type)});
            }

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
