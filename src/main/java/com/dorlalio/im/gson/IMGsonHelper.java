/*
 * Holds one shared Gson, built with HTML escaping off so characters such as < and = stay as
 * written in the JSON.
 */
package com.dorlalio.im.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class IMGsonHelper {

    private static final Gson sGson = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return sGson;
    }
}
