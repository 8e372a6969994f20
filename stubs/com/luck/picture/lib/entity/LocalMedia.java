// Stand-in for PictureSelector 2.x: one picked image file; the stand-in neither crops nor compresses.
package com.luck.picture.lib.entity;

/**
 * A picked image, by its file path. No crop or compression is done, so {@link #isCut()} and
 * {@link #isCompressed()} are false and their paths null.
 */
public class LocalMedia {

    private final String filePath;

    public LocalMedia(String path) {
        this.filePath = path;
    }

    public String getPath() {
        return filePath;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + filePath + "'}";
    }
}
