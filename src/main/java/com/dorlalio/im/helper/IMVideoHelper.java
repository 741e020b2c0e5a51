/*
 * Keeps a cache sub-folder for video cover images, created by initVideoCoverPath; getVideoCoverDir
 * returns null until that has run.
 */
package com.dorlalio.im.helper;

import android.content.Context;

import java.io.File;

public class IMVideoHelper {

    private static File sVideoCoverDir;

    public static void initVideoCoverPath(Context context) {
        sVideoCoverDir = new File(context.getCacheDir(), "im_video_cover");
        // The mkdirs result is ignored, and a folder that already exists is fine.
        sVideoCoverDir.mkdirs();
    }

    public static File getVideoCoverDir() {
        return sVideoCoverDir;
    }
}
