/*
 * Loads a .txt book on a worker thread, decoding it as UTF-8 or else GB18030, then cuts it into
 * pages of about 1000 characters and shows one page at a time with previous and next buttons. Each
 * page shown is written back to the book's row as num (page index) and tatol (page count), and
 * loading resumes from the stored num, clamped to the current page count.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.entity.BookModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

/**
 * Reads a saved book (a .txt file) page by page; the page reached is kept in the book's num and
 * the page count in its tatol, so the book opens again where it was left.
 */
public class TurnBookActivity extends AdActivity {
    /** Characters on one page. */
    private static final int PAGE_SIZE = 1000;

    /**
     * BaseActivity.onCreate fills these views through TurnBookActivity_ViewBinding before initView
     * runs.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Filled once on the UI thread after loading, and left empty when the text could not be read.
     */
    private final List<String> pages = new ArrayList<>();
    private long bookId;
    private int page;

    public static void start(Context context, String name, String path, Long id) {
        Intent intent = new Intent(context, TurnBookActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("path", path);
        // A null id becomes -1, which is the same default that initView reads back.
        intent.putExtra("id", id == null ? -1L : id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(getIntent().getStringExtra("name"));
        bookId = getIntent().getLongExtra("id", -1L);
        String path = getIntent().getStringExtra("path");
        tvPrevious.setOnClickListener(this::onPreviousClick);
        tvNext.setOnClickListener(this::onNextClick);

        showLoading("加载中...");
        // The file read and the database query run off the UI thread, and all work on views or
        // pages goes back through runOnUiThread.
        new Thread(() -> {
            String text = readText(path);
            BookModel book = LitePal.where("id = ?", String.valueOf(bookId)).findFirst(BookModel.class);
            runOnUiThread(() -> {
                hideLoading();
                // With no text, pages stays empty and page stays 0, so both buttons only show
                // their toasts: size - 1 is -1 for next, and page <= 0 for previous.
                if (text == null || text.isEmpty()) {
                    tvContent.setText("书籍内容无法读取");
                    return;
                }
                splitPages(text);
                // A stored num past the end is clamped, so num 12 with 5 pages opens page index 4.
                int start = book == null ? 0 : book.num;
                showPage(Math.max(0, Math.min(start, pages.size() - 1)));
            });
        }).start();
    }

    private void onPreviousClick(View view) {
        if (page <= 0) {
            showToast("已经是第一页了");
        } else {
            showPage(page - 1);
        }
    }

    private void onNextClick(View view) {
        if (page >= pages.size() - 1) {
            showToast("已经是最后一页了");
        } else {
            showPage(page + 1);
        }
    }

    private void showPage(int index) {
        page = index;
        tvContent.setText(pages.get(index));
        tvPage.setText((index + 1) + "/" + pages.size());
        scroll.scrollTo(0, 0);
        ContentValues values = new ContentValues();
        values.put("num", index);
        values.put("tatol", pages.size());
        LitePal.update(BookModel.class, values, bookId);
    }

    /** Cuts the text into pages of PAGE_SIZE characters, ending a page at a line break where one is near. */
    private void splitPages(String text) {
        int from = 0;
        while (from < text.length()) {
            // With 2500 characters and a line break at 800, to starts at 1000 and the break lies
            // at least 500 past from, so the page ends at 801. The next page, from 801, finds no
            // break at or after 1301 and keeps 1000 characters, or 999 when that would split a
            // surrogate pair.
            int to = Math.min(from + PAGE_SIZE, text.length());
            if (to < text.length()) {
                int lineEnd = text.lastIndexOf('\n', to - 1);
                // Breaks less than half a page in are ignored, so every page but the last holds at
                // least 500 characters and from always advances.
                if (lineEnd >= from + PAGE_SIZE / 2) {
                    to = lineEnd + 1;
                } else if (Character.isHighSurrogate(text.charAt(to - 1))) {
                    to--;
                }
            }
            pages.add(text.substring(from, to));
            from = to;
        }
    }

    /** The file's text: UTF-8, or GBK (GB18030) when it is not valid UTF-8; null when it can't be read. */
    private static String readText(String path) {
        if (path == null) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            String text;
            try {
                // newDecoder reports malformed bytes instead of replacing them, which is why
                // non-UTF-8 files reach the fallback.
                text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException notUtf8) {
                text = new String(bytes, Charset.forName("GB18030"));
            }
            // A leading byte-order mark survives decoding and is dropped here, so the first page
            // does not begin with it.
            return text.startsWith("\uFEFF") ? text.substring(1) : text;
        } catch (IOException e) {
            return null;
        }
    }
}
