/*
 * Describes a media file by type, name, path, duration and local and remote locations; file_type
 * defaults to image, and isVideo and isImage test it.
 */
package com.dorlalio.im.bean;

import android.net.Uri;
import android.text.TextUtils;

public class IMChatFileBean {
    public static final int FILE_TYPE_IMAGE = 1;
    public static final int FILE_TYPE_VOICE = 2;
    public static final int FILE_TYPE_VIDEO = 3;

    public int file_type = FILE_TYPE_IMAGE;
    public String name;
    public String path;
    public Long duration;
    public Uri localFileUri;
    public String localFileUrl;
    public String httpFileUrl;

    /**
     * Returns the suffix from the last dot with the dot included, so /a/clip.mp4 gives .mp4; an
     * empty localFileUrl gives defaultName and one with no dot gives an empty string.
     */
    public String getFileName(String defaultName){
        if (TextUtils.isEmpty(localFileUrl)){
            return defaultName;
        }
        int index = localFileUrl.lastIndexOf(".");
        if (index < 0){
            return "";
        }
        return localFileUrl.substring(index);
    }

    public boolean isVideo(){
        return file_type == FILE_TYPE_VIDEO;
    }

    public boolean isImage(){
        return file_type == FILE_TYPE_IMAGE;
    }


}
