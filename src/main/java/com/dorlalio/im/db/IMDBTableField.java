/*
 * Holds the table and column names shared by the schema in IMDatabase and the SQL built by the
 * table managers. Several names, such as OWNER, ID, CREATE_TIME, CHAT_ID and USER_ID, are used in
 * more than one table. Changing a value renames the column only in newly created databases;
 * existing ones keep the old column unless an upgrade step in IMDatabase changes it.
 */
package com.dorlalio.im.db;

/**
 * 数据库表名及字段名
 */
public class IMDBTableField {

    /**
     * Every table created in IMDatabase has this column, and the record queries filter on it so
     * that rows stored for different owners stay apart.
     */
    public static final String OWNER               = "owner_id";
    /**
     * The autoincrement primary key of each table; record rows are read back into
     * ChatMessage.im_id and updated by this key.
     */
    public static final String ID                  = "im_id";

    //userTable
    public static final String USER_TABLE_NAME      = "im_user";
    public static final String USER_ID              = "user_id";
    public static final String USER_FIELD_TYPE      = "user_type";
    public static final String USER_FIELD_AVATAR    = "avatar";
    public static final String USER_FIELD_NAME      = "user_name";
    public static final String USER_FIELD_CLIENT_TYPE = "client_type";
    public static final String USER_FIELD_UID       = "uid";
    /**
     * Has the same value as USER_ID, so both constants name the same column.
     */
    public static final String USER_FIELD_USER_ID   = "user_id";
    /**
     * Although listed with the user table, this column exists in all three tables, and record
     * pages are sorted and bounded by it.
     */
    public static final String CREATE_TIME           = "create_time";

    //conversationTable
    public static final String CONVERSATION_LIST_TABLE_NAME = "im_conversation_list";
    public static final String CONVERSATION_LIST_FIELD_LAST_CONTENT = "last_content";
    public static final String CONVERSATION_LIST_FIELD_LAST_CONTENT_TYPE = "last_content_type";
    public static final String CONVERSATION_LIST_FIELD_LAST_MSG_ID = "last_msg_id";
    public static final String CONVERSATION_LIST_FIELD_LAST_MSG_TYPE = "last_msg_type";
    public static final String CONVERSATION_LIST_FIELD_LAST_TIME = "last_time";
    public static final String CONVERSATION_LIST_FIELD_LAST_USER_NAME = "last_user_name";
    public static final String CONVERSATION_LIST_FIELD_UNREAD_COUNT = "unread_count";
    public static final String CONVERSATION_LIST_FIELD_OFFLINE_COUNT = "offline_count";
    public static final String CONVERSATION_LIST_FIELD_OFFLINE_LAST_MSG_ID = "offline_last_msg_id";
    public static final String CONVERSATION_LIST_FIELD_TO_USER = "to_user_info";
    public static final String TO_AVATAR = "to_avatar";
    public static final String CONVERSATION_LIST_FIELD_GROUP_USER = "group_user";
    public static final String CONVERSATION_LIST_FIELD_LOAD_SHARE = "load_share";
    public static final String MODIFIED_TIME         = "modified_time";

    //conversationRecordTable
    public static final String CONVERSATION_RECORD_TABLE_NAME = "im_conversation_record";
    public static final String CONVERSATION_RECORD_FIELD_REQ_ID = "req_id";
    public static final String CONVERSATION_RECORD_FIELD_MSG_ID = "msg_id";
    public static final String CONVERSATION_RECORD_FIELD_CONVERSATION_ID = "conversation_id";
    public static final String CONVERSATION_RECORD_FIELD_HANG_UP_TIME = "hang_up_time";
    public static final String CONVERSATION_RECORD_FIELD_CONTENT = "content";
    public static final String CONVERSATION_RECORD_FIELD_TRANSLATE_TEXT = "translate_text";
    public static final String CONVERSATION_RECORD_FIELD_CONTENT_TYPE = "content_type";
    public static final String CONVERSATION_RECORD_FIELD_FILE_INFO = "file_info";
    public static final String CONVERSATION_RECORD_FIELD_MSG_TYPE = "msg_type";
    public static final String CONVERSATION_RECORD_FIELD_SEND_STATUS = "send_status";
    public static final String CONVERSATION_RECORD_FIELD_SERVICE_NOTE = "service_note";
    public static final String CONVERSATION_RECORD_FIELD_SERVICE_RESULT = "service_result";
    /**
     * CHAT_ID, CHAT_TYPE, FROM_ID, TO_ID, TO_NAME and EXTRA are also used as columns of the
     * conversation list table.
     */
    public static final String CHAT_ID                       = "chat_id";
    public static final String CHAT_TYPE                     = "chat_type";
    public static final String FROM_ID                       = "from_id";
    public static final String FROM_USER_TYPE                = "from_user_type";
    public static final String FROM_AVATAR                   = "from_avatar";
    public static final String FROM_NAME                     = "from_name";
    public static final String TO_ID                         = "to_id";
    public static final String TO_NAME                       = "to_name";
    public static final String EXTRA                         = "extra";
}
