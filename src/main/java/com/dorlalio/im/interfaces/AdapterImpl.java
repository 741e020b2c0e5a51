package com.dorlalio.im.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.callback.IMCallBack;

import java.util.List;
import java.util.Map;

/**
 * Only type 1 counts as the album in isAlbumType; any other value passed to startAlbumOrCamera is
 * treated as not the album.
 */
public abstract class AdapterImpl {

    public abstract String getCurrentLang();

    public abstract List<IMChatFileBean> dealOnActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    public abstract void openPreviewPicture(Activity activity, List<String> list, int index);

    public abstract void chooseOrderItem(Activity context, Map<String, String> map);

    public abstract void onClickInChatContentItem(Context context, int type, Object data);

    public abstract void startAlbumOrCamera(Activity activity, int type, IMCallBack callBack);

    /**
     * Callers branch on this, so adding another album code means changing this check too.
     */
    protected boolean isAlbumType(int type) {
        return type == 1;
    }

    public abstract String getXLldValue();

    public abstract void showMessageToast(Context activity, String content);
}
