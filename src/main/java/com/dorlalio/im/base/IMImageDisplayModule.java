package com.dorlalio.im.base;

import android.widget.ImageView;

/**
 * Loads images for the chat views; the app hands one in through IMDefaultConfig.
 */
public interface IMImageDisplayModule {
    void displayImage(ImageView imageView, String url, Object obj);

    void displayImage(ImageView imageView, String url, int defaultImage, Object obj);

    void displayImage(ImageView imageView, String url, int defaultImage, IMDisplayImageListener listener, Object obj);

    void displayImage(ImageView imageView, int drawRes, Object obj);

    void displayImage(ImageView imageView, int drawRes, int defaultImage, Object obj);
}
