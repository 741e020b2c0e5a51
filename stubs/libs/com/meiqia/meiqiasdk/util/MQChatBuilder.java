/*
 * Stand-in for the Meiqia customer-service SDK's chat window (com.meiqia.meiqiasdk, not served by
 * any registry; the chat service is not rebuilt): in place of the chat, a dialog shows what the app
 * handed over (the key, the agent, the language and the client's details).
 */
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Map;

public class MQChatBuilder {

    private final Activity activity;
    private String agentId;
    private String language;
    private Map<String, String> clientInfo;

    public MQChatBuilder(Activity activity) {
        this.activity = activity;
    }

    public MQChatBuilder setScheduledAgent(String agentId) {
        this.agentId = agentId;
        return this;
    }

    public MQChatBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public MQChatBuilder setClientInfo(Map<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public void start() {
        StringBuilder text = new StringBuilder("key: " + MQConfig.appKey + "\nagent: " + agentId + "\nlanguage: " + language);
        if (clientInfo != null) {
            for (Map.Entry<String, String> e : clientInfo.entrySet()) text.append('\n').append(e.getKey()).append(": ").append(e.getValue());
        }
        new AlertDialog.Builder(activity).setTitle("Meiqia").setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
