package com.dorlalio.im.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class IMDateUtils {

    /**
     * A message's time: the clock today, month and day this year, the full date before.
     */
    public static String formatTimeForChatRecord(Context context, long time, boolean isZhLang) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = isZhLang ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = isZhLang ? "MM月dd日 HH:mm" : "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * millis is a time in ms as text; an unreadable one is returned as given.
     */
    public static String formatDate(String millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
        } catch (Exception e) {
            return millis;
        }
    }
}
