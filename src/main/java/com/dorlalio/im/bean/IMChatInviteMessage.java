/*
 * Holds an invitation: the inviter and the list of invited users, as ChatMessage parses it from a
 * message's extra. beInviteContains and isInvite check a given user or the current user against
 * the invitees and the inviter, and buildGroupName joins the names into one label.
 */
package com.dorlalio.im.bean;

import android.text.TextUtils;

import com.dorlalio.im.user.IMUserManager;

import java.util.List;

public class IMChatInviteMessage {
    public String invite_id;
    public String invite_name;
    public List<IMChatInviteItem> be_invite_list;

    /**
     * An empty userId always gives false, and null entries in the list are skipped.
     */
    public boolean beInviteContains(String userId){
        if (TextUtils.isEmpty(userId)){
            return false;
        }
        if (be_invite_list != null && be_invite_list.size() > 0){
            for (int i = 0; i < be_invite_list.size(); i++) {
                IMChatInviteItem item = be_invite_list.get(i);
                if (item != null){
                    if (TextUtils.equals(userId,item.be_invite_id)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isInvite(){
        if (TextUtils.isEmpty(invite_id)){
            return false;
        }
        return TextUtils.equals(IMUserManager.getInstance().getUserId(),invite_id);
    }

    public static class IMChatInviteItem{
        public String be_invite_id;
        public String be_invite_name;
    }

    /**
     * Starts with invite_name and appends each non-empty invited name, adding a comma only when
     * something precedes it: invite_name A with names B, null, empty and C gives A,B,C, while a
     * null invite_name with B and C gives B,C.
     */
    public String buildGroupName() {
        StringBuilder sb = new StringBuilder(invite_name == null ? "" : invite_name);
        if (be_invite_list != null && be_invite_list.size() > 0) {
            for (int i = 0; i < be_invite_list.size(); i++) {
                IMChatInviteItem item = be_invite_list.get(i);
                if (item != null && !TextUtils.isEmpty(item.be_invite_name)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(item.be_invite_name);
                }
            }
        }
        return sb.toString();
    }
}
