// Stand-in for ImagePicker: a picked image file.
package com.ypx.imagepicker.bean;

public class ImageItem {
    public String path;

    public String getPath() {
        return path;
    }
}
