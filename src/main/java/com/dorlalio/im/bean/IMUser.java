/*
 * Holds one chat participant's identity, role and display data, and lets it be passed between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with a presence byte ahead of the nullable im_id. The is* helpers
 * classify the user. A service user_type wins over client_type, so the three platform checks are
 * false for any service user.
 */
package com.dorlalio.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dorlalio.im.base.IMConstant;

/**
 * IMUser Data
 */
public class IMUser implements Parcelable {
    /**
     * 此用户在IM系统中的ID
     */
    public Long im_id;

    /**
     * 此用户在IM系统中群主的用户IM ID
     */
    public String im_owner;
    /**
     * 来源业务系统的用户ID
     */
    public String user_id;
    /**
     * 是否是群主
     */
    public boolean is_owner;
    /**
     * 来源用户类型  1-普通用户  2-客服  与client_type同时存在 当前字段优先级高
     */
    public int user_type = IMConstant.USER_TYPE_NORMAL;
    /**
     * 用户头像地址
     */
    public String avatar;

    /**
     * 用户昵称
     */
    public String user_name;

    /**
     * 此用户在IM系统中所属的群组id
     */
    public String group_id;

    /**
     * 此用户在IM系统中的创建时间
     */
    public long create_time;

    public String uid;

    /**
     * 来源用户平台类型 CLIENT STORE RIDER
     */
    public String client_type = "CLIENT";

    /**
     * 来源用户平台类型固定名称 用户 商家
     */
    public String user_client_type_name = "";


    /**
     * No-argument constructor used by clone and by callers that fill fields one at a time; fields
     * keep their declared defaults, such as client_type CLIENT and an empty user_client_type_name.
     */
    public IMUser() {
    }

    /**
     * Must read the same types in the same order as writeToParcel. A field added on one side must
     * be added at the same position on the other, or every later field is read from the wrong
     * offset.
     */
    protected IMUser(Parcel in) {
        // A zero flag byte means im_id was null when written, so no long follows it.
        if (in.readByte() == 0) {
            im_id = null;
        } else {
            im_id = in.readLong();
        }
        im_owner = in.readString();
        user_id = in.readString();
        is_owner = in.readByte() != 0;
        user_type = in.readInt();
        avatar = in.readString();
        user_name = in.readString();
        group_id = in.readString();
        create_time = in.readLong();
        uid = in.readString();
        client_type = in.readString();
        user_client_type_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed Long can't be passed to writeLong, so a flag byte (0 absent, 1 present)
        // comes first; for im_id 42 the parcel gets byte 1, then long 42.
        if (im_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(im_id);
        }
        dest.writeString(im_owner);
        dest.writeString(user_id);
        // Booleans go in as a byte, 1 for true and 0 for false, which the reading constructor maps
        // back with != 0.
        dest.writeByte((byte) (is_owner ? 1 : 0));
        dest.writeInt(user_type);
        dest.writeString(avatar);
        dest.writeString(user_name);
        dest.writeString(group_id);
        dest.writeLong(create_time);
        dest.writeString(uid);
        dest.writeString(client_type);
        dest.writeString(user_client_type_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild IMUser objects from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<IMUser> CREATOR = new Creator<IMUser>() {
        @Override
        public IMUser createFromParcel(Parcel in) {
            return new IMUser(in);
        }

        @Override
        public IMUser[] newArray(int size) {
            return new IMUser[size];
        }
    };

    @Override
    public String toString() {
        return "IMUser{" +
                "id=" + im_id +
                ", im_owner='" + im_owner + '\'' +
                ", uid='" + user_id + '\'' +
                ", is_owner=" + is_owner +
                ", user_type=" + user_type +
                ", avatar='" + avatar + '\'' +
                ", user_name='" + user_name + '\'' +
                ", group_id='" + group_id + '\'' +
                ", create_time=" + create_time +
                ", user_client_type=" + client_type +
                ", user_client_type_name='" + user_client_type_name + '\'' +
                '}';
    }

    /**
     * Service users are identified by user_type alone; client_type is not consulted here.
     */
    public boolean isServiceUser() {
        return user_type == IMConstant.USER_TYPE_SERVICE;
    }
    /**
     * True only for a non-service user whose client_type equals CLIENT. TextUtils.equals gives
     * false for a null client_type. A user with the service user_type and client_type CLIENT
     * yields false.
     */
    public boolean isClientUser() {
        return !isServiceUser() && TextUtils.equals(client_type, "CLIENT");
    }
    public boolean isClientStore() {
        return !isServiceUser() && TextUtils.equals(client_type, "STORE");
    }
    public boolean isClientRider() {
        return !isServiceUser() && TextUtils.equals(client_type, "RIDER");
    }

    @Override
    public IMUser clone() {
        IMUser imUser = new IMUser();
        imUser.im_id = this.im_id;
        imUser.user_id = this.user_id;
        imUser.avatar = this.avatar;
        imUser.user_name = this.user_name;
        imUser.user_type = this.user_type;
        imUser.group_id = this.group_id;
        imUser.create_time = this.create_time;
        imUser.client_type = this.client_type;
        imUser.user_client_type_name = this.user_client_type_name;
        imUser.uid = this.uid;
        return imUser;
    }
}
