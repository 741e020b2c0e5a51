/*
 * Puts images into ImageViews for the IM module by handing each request to Glide. Every overload
 * returns quietly when the ImageView is null. URL strings first pass through formatCDN, and every
 * request asks for the image at its original size. Overloads that take a default image resolve it
 * through getDefaultImageRes and use it as placeholder, error and fallback. The listener overload
 * reports only successful loads.
 */
package com.dorlalio.stores.module.im.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorlalio.im.base.IMDisplayImageListener;
import com.dorlalio.im.base.IMImageDisplayModule;
import com.dorlalio.stores.R;

public class ImageDisplayModule implements IMImageDisplayModule {

    @Override
    public void displayImage(final ImageView imageView, String url, Object obj) {
        // Glide.with needs the view's context, so a null view returns before any request is made.
        if (imageView == null) {
            return;
        }
        // SIZE_ORIGINAL turns off downsampling to the view's size, so large images are decoded at
        // full resolution.
        Glide.with(imageView.getContext())
                .load(formatCDN(url))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView);

    }

    @Override
    public void displayImage(final ImageView imageView, String url, int defaultImage, Object obj) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        // For example, a defaultImage of 0 resolves to R.mipmap.default_icon, while a real
        // resource id is used as given.
        final int resImg = getDefaultImageRes(defaultImage);
        // The placeholder shows while the image loads, error shows when the load fails, and
        // fallback shows when the model is null, which happens when formatCDN gets an empty URL.
        Glide.with(context)
                .load(formatCDN(url))
                .placeholder(resImg)
                .error(resImg)
                .fallback(resImg)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    @Override
    public void displayImage(final ImageView imageView, String url, int defaultImage, final IMDisplayImageListener listener, Object obj) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        final int resImg = getDefaultImageRes(defaultImage);
        Glide.with(context)
                .load(formatCDN(url))
                .placeholder(resImg)
                .error(resImg)
                .fallback(resImg)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and put the error drawable into the
                        // view; failures never reach the caller's listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onResourceReady();
                        }
                        // Returning false lets Glide still set the drawable on the view; the
                        // caller's listener runs just before that happens.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayImage(final ImageView imageView, int drawRes, Object obj) {
        if (imageView == null) {
            return;
        }
        // Loads a local drawable resource id, which bypasses formatCDN.
        Glide.with(imageView.getContext())
                .load(drawRes)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    @Override
    public void displayImage(final ImageView imageView, int drawRes, int defaultImage, Object obj) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        final int resImg = getDefaultImageRes(defaultImage);
        Glide.with(context)
                .load(drawRes)
                .placeholder(resImg)
                .error(resImg)
                .fallback(resImg)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    /**
     * CDN图片地址处理，目前原样返回
     */
    public String formatCDN(String image) {
        // A null or empty URL becomes null, which Glide treats as a missing model rather than as a
        // failed request.
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        // GIF URLs are returned before the host check, so they are never changed.
        if (image.endsWith(".gif")) {
            return image;
        }
        if (image.startsWith("http") && isOssImage(image) && image.contains("!")) {
            if (image.contains("x")) {
                //TODO x尺寸存在，需要改为现有
            } else {
                //TODO x尺寸不存在，需要改为现有
            }
        }

        return image;
    }

    /**
     * Matches either host string anywhere in the URL as a plain substring, not only in the host
     * part.
     */
    private boolean isOssImage(String image) {
        if (TextUtils.isEmpty(image)) {
            return false;
        }
        if (image.contains("e-gets.io") || image.contains("e-gets.com")) {
            return true;
        }
        return false;
    }

    /**
     * 如果没有指定默认图片，那么设定兜底的图片
     */
    private int getDefaultImageRes(int image) {
        // Any value of zero or below counts as no default and is replaced by the shared default
        // icon.
        return image <= 0 ? R.mipmap.default_icon : image;
    }
}
