package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Replacement for the media picker's MediaUtils (com.quexin.pickmedialib, not served by any
 * registry): tells the media scanner about a new file so galleries see it.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    public static void refreshMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
