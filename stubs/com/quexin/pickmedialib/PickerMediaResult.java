package com.quexin.pickmedialib;

import java.util.ArrayList;

/**
 * Replacement for the media picker's result (com.quexin.pickmedialib, not served by any
 * registry): whether anything was picked, the request code, and the picked files.
 */
public class PickerMediaResult {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    public PickerMediaResult(int requestCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
