/*
 * Plain field holder with no logic; ask_result starts false and nothing here changes it.
 */
package com.dorlalio.im.bean;

public class ChatQABean {
    public int id;
    public String label_name;
    public String title;
    public String content;
    public long modified_time;
    public long create_time;
    public int read_num;
    public int useful_num;
    public boolean ask_result = false;
}
