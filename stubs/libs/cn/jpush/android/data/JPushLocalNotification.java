/*
 * Stand-in for JPush's local notification (cn.jpush.android, not served by any registry): what to
 * show and when (epoch milliseconds).
 */
package cn.jpush.android.data;

public class JPushLocalNotification {

    private long broadcastTime;
    private String title;
    private String content;
    private String extras;

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
