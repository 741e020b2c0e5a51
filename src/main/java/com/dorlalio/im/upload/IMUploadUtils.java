package com.dorlalio.im.upload;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folders of the upload store for the chat's files, one per kind and month.
 */
public class IMUploadUtils {

    private static String month() {
        return new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
    }

    public static String buildImageUploadPath() {
        return "im/image/" + month() + "/";
    }

    public static String buildVoiceUploadPath() {
        return "im/voice/" + month() + "/";
    }

    public static String buildVideoUploadPath() {
        return "im/video/" + month() + "/";
    }
}
