/*
 * Form for adding a book from a cover image, a book file and a name. Tapping the cover or the book
 * label records currentType (0 or 1) and shows an ad. onAdClosed then reads currentType to launch
 * either the image picker or CheckFileActivity, so both pickers open only after an ad closes.
 * Their results fill bookModel.imagepath and bookModel.path. Save checks name, file and cover in
 * that order, fills the rest of the model, calls save() and closes.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.entity.BookModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.quexin.pickmedialib.permission.PermissionUtils;

import java.util.HashMap;

import jzfd.asskvif.cprzbkz.R;

public final class AddBookActivity extends AdActivity {
    /**
     * Raw map from view id to View, created lazily by findViewCached.
     */
    private HashMap viewCache;
    private ActivityResultLauncher<Intent> fileLauncher;
    private ActivityResultLauncher<PickerMediaParameter> mediaLauncher;
    private BookModel bookModel = new BookModel();

    /**
     * Stays -1 until a tap. -1 matches no case in onAdClosed, so an ad closing before any tap
     * launches nothing.
     */
    private int currentType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_book;
    }

    @Override
    protected void initView() {

        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("添加书籍");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                
                finish();
            }
        }));
        ((ImageView) findViewCached(R.id.iv_cover)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                // Set before showAd because onAdClosed uses it to decide which picker to open.
                setCurrentType(0);
                showAd();
            }
        }));
        
        // Launchers have to be registered before the activity reaches STARTED, so they are created
        // during setup rather than in the click handlers.
        mediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            public final void onActivityResult(PickerMediaResult it) {
                
                // Only the first item is read, which is enough because the launch asks for at most
                // one picture.
                if (it.isPicker()) {
                    RequestManager requestManager = Glide.with(activity);
                    MediaModel media = (MediaModel) it.getResultData().get(0);
                    requestManager.load(media.getPath()).into((ImageView) AddBookActivity.this.findViewCached(R.id.iv_cover));
                    // Stored so that the save check can require a cover.
                    bookModel.imagepath = media.getPath();
                }

            }
        });
        ((RecyclerView) findViewCached(R.id.rv)).setLayoutManager(new GridLayoutManager(activity, 4));
        
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            public final void onActivityResult(ActivityResult it) {
                
                // Any result but RESULT_OK leaves the chosen title and path as they were.
                if (it.getResultCode() == RESULT_OK) {
                    Intent data = it.getData();
                    ((TextView) AddBookActivity.this.findViewCached(R.id.tv_book)).setText(data != null ? data.getStringExtra("title") : null);
                    bookModel.path = data != null ? data.getStringExtra("path") : null;
                }

            }
        });
        ((TextView) findViewCached(R.id.tv_book)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                setCurrentType(1);
                showAd();
            }
        }));
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_save)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                EditText input = (EditText) AddBookActivity.this.findViewCached(R.id.inputst);

                // The checks run in order: name, then book file, then cover. The first one that
                // fails shows its toast and stops the save.
                if ((input.getText() == null || input.getText().length() == 0)) {
                    Toast toast = Toast.makeText(AddBookActivity.this, "书籍名称不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                } else if ((bookModel.path == null || bookModel.path.length() == 0)) {
                    Toast toast = Toast.makeText(AddBookActivity.this, "书籍不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                } else if ((bookModel.imagepath == null || bookModel.imagepath.length() == 0)) {
                    Toast toast = Toast.makeText(AddBookActivity.this, "书籍封面不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                } else {

                    // Progress counters num and tatol start at 0 for a new book.
                    bookModel.name = ((EditText) AddBookActivity.this.findViewCached(R.id.inputst)).getText().toString();
                    bookModel.num = 0;
                    bookModel.tatol = 0;
                    bookModel.save();

                    AddBookActivity.this.finish();

                }


            }
        }));
        // Every book added here gets the fixed type "玄幻".
        this.bookModel.type = "玄幻";
        // Two banner containers are handed to showBanner.
        showBanner((FrameLayout)findViewCached(R.id.bannerView),
                (FrameLayout)findViewCached(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).post(new Runnable() {
            public final void run() {
                switch (AddBookActivity.this.getCurrentType()) {
                    case 0:
                        ActivityResultLauncher<PickerMediaParameter> launcher = mediaLauncher;
                        if (launcher != null) {
                            PickerMediaParameter parameter = new PickerMediaParameter();
                            // Restricts the picker to pictures and one item, which the result
                            // handler relies on when it reads get(0).
                            parameter.picture();
                            parameter.max(1);
                            launcher.launch(parameter);
                        }
                        break;
                    case 1:
                        // CheckFileActivity opens only after the storage permission is granted.
                        // Nothing here handles a denial.
                        PermissionUtils.request(activity, "读取手机文件", new PermissionUtils.Callback() {
                            public final void onGranted() {
                                ActivityResultLauncher<Intent> fileResultLauncher = AddBookActivity.this.getFileLauncher();
                                if (fileResultLauncher != null) {
                                    fileResultLauncher.launch(new Intent(activity, CheckFileActivity.class));
                                }

                            }
                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        break;

                }

            }
        });
    }

    /**
     * Looks up each id once and caches it. A view that is not found is stored as null and searched
     * for again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final BookModel getBookModel() {
        return this.bookModel;
    }

    public final ActivityResultLauncher<Intent> getFileLauncher() {
        return this.fileLauncher;
    }

    public final int getCurrentType() {
        return this.currentType;
    }

    public final void setCurrentType(int type) {
        this.currentType = type;
    }
}
