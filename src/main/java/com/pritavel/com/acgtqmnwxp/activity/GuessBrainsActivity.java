/*
 * Runs a brain-teaser quiz screen: it reads the content type and starting position from its
 * intent, builds a list of guesses, then shows one question at a time with its answer options in a
 * RecyclerView. The position field indexes into guesses and is moved by the previous and next
 * buttons or by the dialog after a correct pick. Each move goes through showQuestion, which
 * refreshes currentGuess, the level title and the adapter's options. Views are looked up through a
 * lazily built id cache.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.BrainsAdapter;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.pritavel.com.acgtqmnwxp.support.ContentFetcher;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.pritavel.com.acgtqmnwxp.entity.GuessModel;
import com.pritavel.com.acgtqmnwxp.view.DialogAdd;
import com.pritavel.com.acgtqmnwxp.view.DialogTip;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public final class GuessBrainsActivity extends AdActivity {
  /**
   * Replaced in initView by the intent's "type" extra, or -1 when that is absent; only 0 makes
   * loadData take any content.
   */
  private int type = 1;
  private GuessModel currentGuess;
  private List<GuessModel> guesses = new ArrayList<>();
  private List<DataModel> dataModels = new ArrayList<>();
  private BrainsAdapter adapter = new BrainsAdapter();
  /**
   * Index of the question shown, kept between 0 and lastIndex; it starts from the intent's "pos"
   * extra, which Companion.start does not set, so it then starts at 0.
   */
  private int position;
  /**
   * Set to guesses.size() - 1 once the guesses are built; the next button and the dialog stop
   * here.
   */
  private int lastIndex;

  public static final Companion companion = new Companion();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_guess_brains;
  }

  private void loadData() {
    // Cleared so each load starts empty; when type is not 0 the list stays empty when it is turned
    // into guesses.
    dataModels.clear();
    showLoading("加载中...");

    ((RecyclerView) findCachedView(R.id.rv)).post(new Runnable() {
      @Override
      public final void run() {
        // Type 0 takes the 100 entries at indices 200 to 299 as a subList view, which needs the
        // brains data to hold at least 300 entries.
        if (type == 0) {
          dataModels = ContentDao.getBrainsData().subList(200, 300);
        }
        List<GuessModel> list = ContentFetcher.buildGuesses(dataModels, 3);
        guesses = list;
        lastIndex = guesses.size() - 1;
        // Runs only after guesses and lastIndex are set, so showQuestion reads the built list.
        activity.runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            hideLoading();
            showQuestion();
          }
        });
      }
    });
  }

  @Override
  protected void initView() {
    String.valueOf(getIntent().getStringExtra("title"));
    type = getIntent().getIntExtra("type", -1);
    position = getIntent().getIntExtra("pos", 0);

    ((QMUIAlphaImageButton) findCachedView(R.id.btn_back))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            finish();
          }
        });

    ((QMUIAlphaImageButton) findCachedView(R.id.btn_previous))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // Keeps position from going below 0.
            if (position == 0) {
              Toast toast = Toast
                  .makeText(
                      GuessBrainsActivity.this,
                      "已经是第一个了",
                      Toast.LENGTH_SHORT);
              toast.show();
            } else {
              position--;
              showQuestion();
            }
          }
        });

    ((QMUIAlphaImageButton) findCachedView(R.id.btn_next))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            if (position == lastIndex) {
              Toast toast = Toast
                  .makeText(
                      GuessBrainsActivity.this,
                      "已经是最后一个了",
                      Toast.LENGTH_SHORT);
              toast.show();
            } else {
              position++;
              showQuestion();
            }
          }
        });

    ((QMUIAlphaImageButton) findCachedView(R.id.btn_tip))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // Shows the current guess's answer with an empty second text; EmptyTipListener makes
            // the dialog's click do nothing more.
            DialogTip tip = new DialogTip(activity, guesses.get(position).answer,
                "");
            tip.setOnTipClickListener(EmptyTipListener.instance);
            tip.show();
          }
        });

    // setupList ends by calling loadData, so the adapter and its click handling are in place
    // before the first question is shown.
    setupList();
  }

  private void setupList() {
    ((RecyclerView) findCachedView(R.id.rv)).setLayoutManager(
        new LinearLayoutManager(activity));
    ((RecyclerView) findCachedView(R.id.rv)).setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // The position parameter is the tapped row and shadows the field; a tap is right only when
        // it equals mAddGuessModel.pos, e.g. with pos 2 tapping row 2 opens the dialog and any
        // other row shows the wrong-choice toast.
        if (currentGuess != null && currentGuess.mAddGuessModel != null
            && currentGuess.mAddGuessModel.pos == position) {

          DialogAdd add = new DialogAdd(activity);
          add.setOnNextListener(new DialogAdd.OnNextListener() {
            @Override
            public void onClick(int which) {
              // Only choice 1 advances, with the same last-question check as the next button; any
              // other choice leaves the current question shown.
              if (which == 1) {
                if (GuessBrainsActivity.this.position == lastIndex) {
                  Toast toast2 = Toast
                      .makeText(
                          GuessBrainsActivity.this,
                          "已经是最后一个了",
                          Toast.LENGTH_SHORT);
                  toast2.show();
                } else {
                  GuessBrainsActivity.this.position++;
                  showQuestion();
                }
              }
            }
          });
          add.show();

        } else {
          Toast toast = Toast.makeText(
              GuessBrainsActivity.this,
              "选错了",
              Toast.LENGTH_SHORT);
          toast.show();
        }

      }
    });

    loadData();
  }

  private void showQuestion() {
    currentGuess = guesses.get(position);
    // Levels are shown 1-based: position 0 appears as level 1.
    int i = position + 1;
    TextView textView2 = (TextView) findCachedView(R.id.tv_level);
    textView2.setText("脑筋急转弯 第 " + i + " 关");
    TextView textView3 = (TextView) findCachedView(R.id.question);
    textView3.setText(currentGuess.title);

    // These rows are the ones the click handler compares against mAddGuessModel.pos.
    adapter.setList(guesses.get(position).mAddGuessModel.options);
  }

  /**
   * Calls findViewById once per id and keeps the result in viewCache, which is created on first
   * use; a null result is stored as null, so that id is looked up again on the next call.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }

    View view2 = (View) viewCache.get(id);
    if (view2 == null) {
      view2 = findViewById(id);
      viewCache.put(id, view2);
    }
    return view2;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Starts the activity through Anko with only the "type" extra; a null context starts nothing.
     */
    public final void start(Context context, int type) {
      if (context != null) {
        AnkoInternals.internalStartActivity(context, GuessBrainsActivity.class,
            new Pair[] { TuplesKt.to("type", (Object) type) });
      }
    }
  }

  /**
   * Raw map from view id to View, filled only by findCachedView.
   */
  private HashMap viewCache;
}
