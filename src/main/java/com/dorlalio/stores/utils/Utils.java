/*
 * Static helpers for the older screens, each standing alone: text-to-number parsing with a zero
 * fallback, epoch-seconds formatting and countdowns, Glide image loading, screen metrics, WebView
 * cookie syncing, coordinate conversion, request signing, app folder paths and JPEG compression.
 * Session, language, dialling, store and location calls go through DorlaLioUtils.INSTANCE.
 * compressPicture and compress both write through writeJpeg, and compress puts its output in the
 * folder from getCropImagePath.
 */
package com.dorlalio.stores.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.dorlalio.library.location.bean.LocationBean;
import com.dorlalio.stores.bean.mine.StoreInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.finalteam.okhttpfinal.Part;

/**
 * Helpers of the older screens: dates, numbers, pictures, paths, cookies and the signed form
 * requests. Where the program has the same job (log out, language, dialling, store, location)
 * these hand on to it.
 */
public class Utils {

    /** The session is over: log out and open the login screen. */
    public static void goLogin(Context context) {
        DorlaLioUtils.INSTANCE.loginOut(context);
    }

    public static Context attachBaseContext(Context context) {
        return DorlaLioUtils.INSTANCE.attachBaseContext(context);
    }

    public static boolean isEmpty(String s) {
        // The literal text "null" counts as empty, as does whitespace only; " " and "null" both
        // give true.
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /**
     * Null, blank or malformed text all give 0, since trim on null and a failed parse both land in
     * the catch; " 2.5 " gives 2.5, "abc" gives 0.
     */
    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same zero fallback as parseDouble, so the boxed result is never null.
     */
    public static Integer parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Epoch seconds (as text) in the pattern ("yyyy-MM-dd HH:mm" when null); "" when not a number. */
    public static String convertDate(String seconds, String pattern) {
        // Seconds become milliseconds by multiplying by 1000; "60" formats one minute past the
        // epoch in the device time zone. A null pattern takes the default, and an invalid one ends
        // in the catch and gives "".
        if (isEmpty(seconds)) return "";
        try {
            return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm" : pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    public static String convertDate(long seconds, String pattern) {
        return convertDate(String.valueOf(seconds), pattern);
    }

    /** A time of day, "HH:mm". */
    public static String getTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /** Days, hours, minutes and seconds from now to the end (epoch seconds as text); zeros once past. */
    public static List<Integer> countRemainingTime(String endSeconds) {
        // Past or unparsable ends clamp to zero. With 90061 seconds left: 90061/86400 = 1 day,
        // 3661/3600 = 1 hour, 90061%3600 = 61 and 61/60 = 1 minute, 61%60 = 1 second, giving [1,
        // 1, 1, 1].
        long left = Math.max(0, parseLong(endSeconds) - System.currentTimeMillis() / 1000);
        List<Integer> list = new ArrayList<>();
        list.add((int) (left / 86400));
        list.add((int) (left % 86400 / 3600));
        list.add((int) (left % 3600 / 60));
        list.add((int) (left % 60));
        return list;
    }

    public static boolean isPhoneLegal(String mobile) {
        // matches needs the whole string to be 6 to 15 ASCII digits, so a leading "+" or any space
        // fails.
        return mobile != null && mobile.matches("\\d{6,15}");
    }

    public static void setImg(Context context, ImageView imageView, String url) {
        // Glide loads asynchronously and ties the request to the context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImg(Context context, ImageView imageView, File file) {
        Glide.with(context).load(file).into(imageView);
    }

    public static void setLocalImg(Context context, ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void displayFromSDCard(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new File(path)).into(imageView);
    }

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 10dp at density 2.75 is 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the platform's own dimension up by name; getIdentifier gives 0 when it does not
        // exist, and so does this method.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Shows or hides the text of a password field. */
    public static void setEditText(EditText editText, boolean show) {
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after switching between hidden and shown.
        editText.setSelection(editText.getText().length());
    }

    /** Asks first, then opens the dialler with the number. */
    public static void dialPhone(Context context, String message, String phone) {
        // Nothing is dialled unless the user confirms; cancel only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> DorlaLioUtils.INSTANCE.callPhone(context, phone))
                .show();
    }

    public static void synCookies(Context context, String url, String cookies) {
        synCookies(context, url, cookies, true);
    }

    /** Puts each "key=value" of the cookie text on the URL, after dropping the old ones when asked. */
    public static void synCookies(Context context, String url, String cookies, boolean clearFirst) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        // With clearFirst every cookie in the WebView store is removed, not only this URL's.
        if (clearFirst) manager.removeAllCookies(null);
        if (cookies != null) {
            // Each pair is set by its own call, as setCookie takes one cookie at a time; empty
            // pieces from ";;" or a trailing ";" are skipped.
            for (String cookie : cookies.split(";")) {
                if (!cookie.trim().isEmpty()) manager.setCookie(url, cookie.trim());
            }
        }
        // Writes the cookie store to persistent storage so the next page load sees it.
        manager.flush();
    }

    /** The cookies, then the place being set (lat, lng) and the one being edited (edit_lat, edit_lng). */
    public static void synCookies(Context context, String url, String cookies, double lat, double lng, String editLat, String editLng) {
        // Cookies "a=1" with lat 30.5 and lng 120.1 give
        // "a=1;lat=30.5;lng=120.1;edit_lat=…;edit_lng=…", which is then split and set pair by pair
        // with the store cleared first. editLat and editLng go in as given, so null becomes the
        // text "null".
        synCookies(context, url, cookies + ";lat=" + lat + ";lng=" + lng + ";edit_lat=" + editLat + ";edit_lng=" + editLng, true);
    }

    public static String getLng() {
        LocationBean location = DorlaLioUtils.INSTANCE.getLocationInfo();
        // "" when there is no fix yet or it has no longitude, so callers always get text.
        return location == null || location.getLongitude() == null ? "" : String.valueOf(location.getLongitude());
    }

    public static String getLat() {
        LocationBean location = DorlaLioUtils.INSTANCE.getLocationInfo();
        return location == null || location.getLatitude() == null ? "" : String.valueOf(location.getLatitude());
    }

    public static String getShopId() {
        StoreInfo info = DorlaLioUtils.INSTANCE.getStoreInfo();
        // "" when no store info is held.
        return info == null ? "" : String.valueOf(info.getStore_id());
    }

    /** AMap (GCJ-02) to Baidu (BD-09) coordinates. */
    public static LatLng gaode_bd_encrypt(double lat, double lng) {
        // Works in polar form: the radius and angle of (lng, lat) get small sine and cosine
        // nudges, then fixed offsets are added to the resulting latitude and longitude.
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * The sign of a form request: its parts sorted by key as "key=value" joined with "&", then
     * "&key=" and the secret, MD5 in lower case.
     */
    public static String getSortParamsSign(List<Part> parts, String secret) {
        // Sorts a copy so the caller's list keeps its order; Collections.sort is stable, so parts
        // sharing a key stay in input order.
        List<Part> sorted = new ArrayList<>(parts);
        Collections.sort(sorted, (a, b) -> a.getKey().compareTo(b.getKey()));
        StringBuilder sb = new StringBuilder();
        for (Part part : sorted) {
            // Parts b=2 and a=1 with secret s build "a=1&b=2&key=s", whose MD5 hex is then
            // lower-cased. A null value signs as an empty one.
            sb.append(part.getKey()).append('=').append(part.getValue() == null ? "" : part.getValue()).append('&');
        }
        sb.append("key=").append(secret);
        return EncryptUtils.encryptMD5ToString(sb.toString()).toLowerCase(Locale.ENGLISH);
    }

    private static String dir(File base, String name) {
        // getExternalFilesDir and getExternalCacheDir return null when shared storage is
        // unavailable; the app's internal files folder is used instead.
        File dir = new File(base == null ? com.blankj.utilcode.util.Utils.getApp().getFilesDir() : base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getPreDownloadPath() {
        return dir(com.blankj.utilcode.util.Utils.getApp().getExternalFilesDir(null), "download");
    }

    public static String getImagePath(String sub) {
        return dir(com.blankj.utilcode.util.Utils.getApp().getExternalFilesDir(null), sub == null ? "image" : sub);
    }

    public static String getCropImagePath() {
        return dir(com.blankj.utilcode.util.Utils.getApp().getExternalCacheDir(), "crop");
    }

    public static String getDownloadImagePath() {
        return dir(com.blankj.utilcode.util.Utils.getApp().getExternalFilesDir(null), "download_image");
    }

    public static String getCrashPath() {
        return dir(com.blankj.utilcode.util.Utils.getApp().getExternalFilesDir(null), "crash");
    }

    public static Uri getFileUri(Context context, String path) {
        File file = new File(path);
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    /** Shrinks a photo to at most 1280 px a side and writes it as a JPEG (quality 80) to the target. */
    public static void compressPicture(String source, String target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        // Doubles the sample size until the longer side fits 1280: for 4000x3000 the sides go
        // 4000, 2000, then 1000 at sample 4, giving 1000x750. An unreadable source leaves the
        // sizes at -1, so sample stays 1 and the decode below returns null.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // writeJpeg's result is ignored here, so the caller is not told of a failed decode or
        // write.
        writeJpeg(BitmapFactory.decodeFile(source, options), target);
    }

    /** A copy of the photo scaled down by the factor, in the cache; its path (the source's when it fails). */
    public static String compress(int scale, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Scales below 1 are raised to 1, meaning full size.
        options.inSampleSize = Math.max(1, scale);
        // The file is named by the current time in milliseconds inside the crop folder.
        String target = getCropImagePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // Falls back to the source path, so callers get a path either way.
        return writeJpeg(BitmapFactory.decodeFile(path, options), target) ? target : path;
    }

    private static boolean writeJpeg(Bitmap bitmap, String target) {
        // A null bitmap means the decode failed; false is returned before any file is opened.
        if (bitmap == null) return false;
        try (FileOutputStream out = new FileOutputStream(target)) {
            // Quality 80 out of 100; true only when the bitmap was fully written.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return false;
        }
    }
}
