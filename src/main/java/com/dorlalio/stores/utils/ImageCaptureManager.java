package com.dorlalio.stores.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the camera intent of the old screens: the photo goes to a new file in the app's pictures
 * folder, whose path getCurrentPhotoPath gives once the camera returns. The path is also kept in
 * the preferences, so a screen that was recreated while the camera was open still finds it.
 */
public class ImageCaptureManager {
    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File image = new File(dir, name);
        currentPhotoPath = image.getAbsolutePath();
        context.getSharedPreferences("image_capture", Context.MODE_PRIVATE).edit().putString("path", currentPhotoPath).apply();
        return image;
    }

    public Intent dispatchTakePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Utils.getFileUri(context, createImageFile().getAbsolutePath()));
        return intent;
    }

    public String getCurrentPhotoPath() {
        if (currentPhotoPath == null) {
            currentPhotoPath = context.getSharedPreferences("image_capture", Context.MODE_PRIVATE).getString("path", null);
        }
        return currentPhotoPath;
    }
}
