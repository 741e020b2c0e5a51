/*
 * Maps each themed element of the chat pages to a fixed resource. Colour getters resolve a colour
 * resource into an ARGB int through the context. Icon and background getters return drawable
 * resource ids for the caller to load. No getter branches, so every call returns the same value,
 * and several share one resource: for example, the join-group and chat-menu add icons both use the
 * add drawable.
 */
package com.dorlalio.im.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorlalio.im.chat.R;

/**
 * The colours and images of the chat pages for the configured theme (IMThemeStyle; orange is the
 * only one).
 */
public class IMChatThemeHelper {

    /**
     * Returns a resolved colour value, not a resource id. It is the same colour as
     * getConversationTagTextColor.
     */
    public static int getThemeTypeface(Context context) {
        return ContextCompat.getColor(context, R.color.im_theme);
    }

    /**
     * Same colour as the toolbar title text.
     */
    public static int getBlackThemeTypeface(Context context) {
        return ContextCompat.getColor(context, R.color.im_text_black);
    }

    public static int getStatusBarColor(Context context) {
        return ContextCompat.getColor(context, R.color.im_toolbar_bg);
    }

    public static int getToolbarTitleTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.im_text_black);
    }

    public static int getConversationTagTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.im_theme);
    }

    /**
     * Returns a drawable id; the context parameter is not used by these drawable getters.
     */
    public static int getToolbarBackIcon(Context context) {
        return R.drawable.im_icon_back;
    }

    public static int getCallPhoneIcon(Context context) {
        return R.drawable.im_icon_phone;
    }

    public static int getJoinGroupIcon(Context context) {
        return R.drawable.im_icon_add;
    }

    public static int getConversationTagBg(Context context) {
        return R.drawable.im_bg_tag;
    }

    public static int getVoiceImageBg() {
        return R.drawable.im_icon_voice;
    }

    /**
     * Same drawable as getBgRadius8.
     */
    public static int getBtnBgAnd8Radius() {
        return R.drawable.im_bg_theme_radius8;
    }

    public static int getChatMenuAddIcon(Context context) {
        return R.drawable.im_icon_add;
    }

    public static int getChatMenuSendIcon(Context context) {
        return R.drawable.im_icon_send;
    }

    public static int getChatCheckIcon(Context context) {
        return R.drawable.im_icon_check;
    }

    public static int getBgRadius8(Context context) {
        return R.drawable.im_bg_theme_radius8;
    }

    public static int getArrowIcon(Context context) {
        return R.drawable.im_icon_arrow;
    }
}
