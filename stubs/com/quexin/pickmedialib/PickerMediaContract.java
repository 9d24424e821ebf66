package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

/**
 * Replacement for the media picker's contract (com.quexin.pickmedialib, not served by any
 * registry): opens PickerMediaActivity and turns the paths it returns into MediaModels.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        return new Intent(context, PickerMediaActivity.class)
                .putExtra(PickerMediaActivity.TYPE, input.type)
                .putExtra(PickerMediaActivity.MAX, input.max)
                .putExtra(PickerMediaActivity.REQUEST_CODE, input.requestCode);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> picked = new ArrayList<>();
        int requestCode = 0;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            requestCode = intent.getIntExtra(PickerMediaActivity.REQUEST_CODE, 0);
            ArrayList<String> paths = intent.getStringArrayListExtra(PickerMediaActivity.PATHS);
            if (paths != null) {
                for (String path : paths) {
                    picked.add(new MediaModel(path));
                }
            }
        }
        return new PickerMediaResult(requestCode, picked);
    }
}
