/*
 * Pairs a decoded bitmap with the path of the file it came from, so a grid cell can show the image
 * and reopen its source.
 */
package com.prinolor.ingress.cacheview;

import android.graphics.Bitmap;

public class ImageItem {
    private Bitmap image;
    private String filePath;

    public ImageItem(Bitmap image,String _filePath) {
        super();
        this.image = image;
        this.filePath = _filePath;
    }
    public Bitmap getImage() {
        return image;
    }

    public String getFilePath(){
        return filePath;
    }
}
