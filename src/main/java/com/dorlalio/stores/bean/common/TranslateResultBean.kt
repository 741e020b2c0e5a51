/*
 * Gson fills translatedText from the reply's translated_text key.
 */
package com.dorlalio.stores.bean.common

import com.google.gson.annotations.SerializedName

class TranslateResultBean {
    @SerializedName("translated_text")
    var translatedText: String? = null
}
