/*
 * The chat type decides which fields a page uses: getToId and getChatTitle take the group's id and
 * name for a group chat and the peer user's otherwise. Helpers create the peer user on demand and
 * add or remove a customer-service placeholder among the invitable users. Parcelling writes and
 * reads the whole object as one JSON string through the shared Gson.
 */
package com.dorlalio.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.gson.IMGsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * What a chat page opens with: the chat (id, type), the peer user or the group, and the users
 * that may be invited. It travels between pages as JSON in a Parcel.
 */
public class IMChatParams implements Parcelable {
    public String chat_id;
    public Integer chat_type;
    public IMUser user;
    public String group_id;
    public String group_name;
    public String service_phone;
    public String keyword;
    public int offline_count;
    public boolean needLineUpAfterCreateGroupSuccess;
    public List<IMUser> invitation_user;

    public IMChatParams() {
    }

    /**
     * A null chat_type matches none of these checks, so the getters below fall back to the user.
     */
    public boolean isChatCustomerService() {
        return chat_type != null && chat_type == IMConstant.CHAT_TYPE_SERVICE;
    }

    public boolean isChatGroup() {
        return chat_type != null && chat_type == IMConstant.CHAT_TYPE_GROUP;
    }

    public boolean isChatSingle() {
        return chat_type != null && chat_type == IMConstant.CHAT_TYPE_SINGLE;
    }

    public String getUserId() {
        return user == null ? null : user.user_id;
    }

    public String getToId() {
        return isChatGroup() ? group_id : getUserId();
    }

    public String getChatTitle() {
        return isChatGroup() ? group_name : (user == null ? null : user.user_name);
    }

    /**
     * Creates an empty IMUser when there is none, so the id can always be set.
     */
    public void updateChatUserId(String userId) {
        if (user == null) {
            user = new IMUser();
        }
        user.user_id = userId;
    }

    public void updateChatUserIdAndName(String userId, String userName) {
        updateChatUserId(userId);
        user.user_name = userName;
    }

    /**
     * Puts customer service among the invitable users; true when it was there already.
     */
    public boolean addServiceToInviteUser() {
        if (invitation_user == null) {
            invitation_user = new ArrayList<>();
        }
        // One service entry is enough: finding any stops here and nothing is added.
        for (IMUser imUser : invitation_user) {
            if (imUser.isServiceUser()) {
                return true;
            }
        }
        // Only user_type is set on the placeholder; its id and name stay null.
        IMUser service = new IMUser();
        service.user_type = IMConstant.USER_TYPE_SERVICE;
        invitation_user.add(service);
        return false;
    }

    public void removeServiceFormInviteUser() {
        if (invitation_user == null) {
            return;
        }
        // Walks backwards so a removal does not shift entries still to check; every service entry
        // is removed.
        for (int i = invitation_user.size() - 1; i >= 0; i--) {
            if (invitation_user.get(i).isServiceUser()) {
                invitation_user.remove(i);
            }
        }
    }

    @Override
    public String toString() {
        return IMGsonHelper.getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are ignored; createFromParcel reads back exactly this one string.
        dest.writeString(IMGsonHelper.getGson().toJson(this));
    }

    public static final Creator<IMChatParams> CREATOR = new Creator<IMChatParams>() {
        @Override
        public IMChatParams createFromParcel(Parcel in) {
            String json = in.readString();
            // A null or empty string yields a blank object instead of being handed to Gson.
            return TextUtils.isEmpty(json) ? new IMChatParams() : IMGsonHelper.getGson().fromJson(json, IMChatParams.class);
        }

        @Override
        public IMChatParams[] newArray(int size) {
            return new IMChatParams[size];
        }
    };
}
