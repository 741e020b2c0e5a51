/*
 * Abstract set of hooks through which the chat module asks the host app for its language, toasts,
 * picture preview, album or camera picking, activity-result handling and order selection. The
 * methods that are not abstract have fixed defaults (region code 0, notify on every message, a
 * null UA string) or empty bodies, so a host overrides them only when needed. The notification
 * code checks notifyWhenReceiveChatMessage before posting and calls sendNotification after
 * posting.
 */
package com.dorlalio.im.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.callback.IMCallBack;

import java.util.List;
import java.util.Map;

public abstract class AdapterImpl {

    public abstract String getCurrentLang();

    public abstract Object dealOnActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    public abstract void openPreviewPicture(Activity activity, List<String> list, int index);

    public abstract void chooseOrderItem(Activity context, Map<String, String> map);

    public abstract void onClickInChatContentItem(Context context, int type, Object data);

    public abstract void startAlbumOrCamera(Activity activity, int type, IMCallBack callBack);

    /**
     * Only a type of exactly 1 counts as album; 0, 2 or any other value returns false.
     */
    protected boolean isAlbumType(int type) {
        return type == 1;
    }

    public abstract String getXLldValue();

    public abstract void showMessageToast(Context activity, String content);

    public long getRegionCode() {
        return 0;
    }

    public void receiveChatMessage(ChatMessage chatMessage, ChatConversationBean chatConversationBean) {
    }

    public void sendNotification(Context context, ChatMessage chatMessage) {
    }

    /**
     * Returning false here makes IMNotificationManager skip the system notification for this
     * message.
     */
    public boolean notifyWhenReceiveChatMessage(ChatMessage chatMessage) {
        return true;
    }

    public void quitChat(int quitType) {
    }

    public void executeCallBack(int action, Object obj, Object obj2) {
    }

    public void choosePosition(Activity activity, int requestCode) {
    }

    public void showMapForNavigation(Activity activity, ChatMessage chatMessage) {
    }

    public String getUAValueStr() {
        return null;
    }
}
