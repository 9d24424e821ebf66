package com.quexin.pickmedialib;

import java.io.File;
import java.io.Serializable;

/**
 * Replacement for the media picker's MediaModel (com.quexin.pickmedialib, not served by any
 * registry): one picked file.
 */
public class MediaModel implements Serializable {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
