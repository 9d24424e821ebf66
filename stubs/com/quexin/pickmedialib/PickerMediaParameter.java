package com.quexin.pickmedialib;

/**
 * Replacement for the media picker's parameter (com.quexin.pickmedialib, not served by any
 * registry): which kind of media, how many at most, and the request code handed back.
 */
public class PickerMediaParameter {
    int type = PickerMediaActivity.PICTURE;
    int max = 1;
    int requestCode;

    public PickerMediaParameter picture() {
        type = PickerMediaActivity.PICTURE;
        return this;
    }

    public PickerMediaParameter audio() {
        type = PickerMediaActivity.AUDIO;
        return this;
    }

    public PickerMediaParameter video() {
        type = PickerMediaActivity.VIDEO;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
