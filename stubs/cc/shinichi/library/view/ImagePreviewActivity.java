package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

/**
 * Replacement for BigImageViewPager's preview screen (cc.shinichi.library, not served): the
 * picture full screen on black, loaded with Glide; a tap or 关闭 closes it, 保存 puts the picture
 * into the phone's pictures.
 */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_CLOSE = "showCloseButton";
    public static final String EXTRA_DOWN = "showDownButton";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String image = getIntent().getStringExtra(EXTRA_IMAGE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // A plain ImageView, so the picture cannot be pinch-zoomed here, unlike the library's
        // preview, which lets the picture be zoomed.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        Glide.with(this).load(image).into(imageView);

        LinearLayout buttons = new LinearLayout(this);
        if (getIntent().getBooleanExtra(EXTRA_DOWN, false)) {
            buttons.addView(button("保存", v -> save(image)));
        }
        if (getIntent().getBooleanExtra(EXTRA_CLOSE, false)) {
            buttons.addView(button("关闭", v -> finish()));
        }
        root.addView(buttons, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    private void save(String image) {
        new Thread(() -> {
            String saved = null;
            try {
                Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(image).submit().get();
                saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        "wallpaper_" + System.currentTimeMillis(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String message = saved != null ? "已保存到相册" : "保存失败";
            runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
