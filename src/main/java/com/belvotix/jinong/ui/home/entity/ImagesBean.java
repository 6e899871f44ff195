/*
 * Carries a list of image URLs between screens as a Serializable value.
 */
package com.belvotix.jinong.ui.home.entity;

import java.io.Serializable;
import java.util.List;

/** Image URLs handed to NewsLookBigPicActivity. */
public class ImagesBean implements Serializable {
    /**
     * The list's runtime type must itself be serializable, or writing the bean throws
     * NotSerializableException.
     */
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
