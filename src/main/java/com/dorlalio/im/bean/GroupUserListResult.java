/*
 * A list of a group's member users.
 */
package com.dorlalio.im.bean;

import java.util.List;

public class GroupUserListResult {
    public List<IMUser> group_user_list;
}
