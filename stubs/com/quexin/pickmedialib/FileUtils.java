package com.quexin.pickmedialib;

import java.io.File;

/**
 * Replacement for the media picker's FileUtils (com.quexin.pickmedialib, not served by any
 * registry): makes a folder with its parents; true when it exists afterwards.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
