package com.dorlalio.im.bean;

/**
 * A text for the socket and whether a failed send queues it and reconnects.
 */
public class IMSendBean {
    public String text;
    public boolean reConnectWhenSendFail;

    public static IMSendBean build(String text) {
        return build(text, false);
    }

    public static IMSendBean build(String text, boolean reConnectWhenSendFail) {
        IMSendBean bean = new IMSendBean();
        bean.text = text;
        bean.reConnectWhenSendFail = reConnectWhenSendFail;
        return bean;
    }
}
