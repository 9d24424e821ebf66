package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for the media picker's screen (com.quexin.pickmedialib, not served by any
 * registry): lists the pictures, audio or videos on external storage, newest first, and returns
 * the ones the user picks (one tap when only one may be picked, else ticks and 确定).
 */
public class PickerMediaActivity extends Activity {
    static final String TYPE = "type";
    static final String MAX = "max";
    static final String REQUEST_CODE = "requestCode";
    static final String PATHS = "paths";
    static final int PICTURE = 0;
    static final int AUDIO = 1;
    static final int VIDEO = 2;
    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp"),
            Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr"),
            Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm"));
    private final List<File> media = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(MAX, 1);
        collect(Environment.getExternalStorageDirectory(), EXTENSIONS.get(getIntent().getIntExtra(TYPE, PICTURE)));
        media.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : media) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("确定");
        list.setChoiceMode(max > 1 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        list.setAdapter(new ArrayAdapter<>(this, max > 1 ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (max <= 1) {
                finishWith(new ArrayList<>(List.of(media.get(position).getPath())));
            } else if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; checked != null && i < checked.size(); i++) {
                if (checked.valueAt(i)) {
                    paths.add(media.get(checked.keyAt(i)).getPath());
                }
            }
            finishWith(paths);
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (max > 1) {
            root.addView(done);
        }
        setContentView(root);
    }

    private void collect(File folder, List<String> extensions) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory() && !name.startsWith(".")) {
                collect(file, extensions);
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1))) {
                media.add(file);
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PATHS, paths)
                .putExtra(REQUEST_CODE, getIntent().getIntExtra(REQUEST_CODE, 0)));
        finish();
    }
}
