/*
 * Holds an order remark made of free-typed text plus selected tags, and renders it as a list of
 * parts, a display string or a print string. The text and the tag bean are written to a Parcel in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.dorlalio.stores.bean.order

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.utils.getStringPrint
import com.dorlalio.stores.utils.toResString

class OrderRemarkMessage() : Parcelable {
    var message: String? = null //用户手输文字
    var message_tags: MultiStringBean? = null //用户选择的tag

    /**
     * Reads the text first and then the tag bean, matching the order that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this() {
        message = parcel.readString()
        message_tags = parcel.readParcelable(MultiStringBean::class.java.classLoader)
    }

    /**
     * Puts the untrimmed text first, then each non-empty comma-separated piece of the tags'
     * current text, so text "hot" with tags "a,,b" gives ["hot", "a", "b"].
     */
    fun getRemarksArray(): List<String> {
        val list = mutableListOf<String>()
        if (!message.isNullOrEmpty()) {
            list.add(message!!)
        }
        val tags = message_tags?.getCurrentText()?.split(",")
        if (!tags.isNullOrEmpty()) {
            tags.forEach {
                if (!it.isNullOrEmpty()) {
                    list.add(it)
                }
            }
        }

        return list
    }

    fun getRemark(): String {
        // Returns the placeholder only when the text is empty and there is no tag bean at all; a
        // tag bean whose current text is empty falls through and yields "" if the text is also
        // empty.
        if (message.isNullOrEmpty() && message_tags == null) {
            return R.string.nothing.toResString()
        } else {
            val sb = StringBuilder()
            if (!message.isNullOrEmpty()) {
                sb.append(message!!.trim())
            }
            val tag = message_tags?.getCurrentText()
            if (!tag.isNullOrEmpty()) {
                // Adds a comma only between the two parts, so " hi " with tags "a,b" gives
                // "hi,a,b".
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(tag.trim())
            }
            return sb.toString()
        }

    }

    /**
     * 打印
     */
    fun getPrintRemark(context: Context): String {
        // Builds the same string as getRemark, except that the placeholder is resolved through
        // getStringPrint with the given context.
        if (message.isNullOrEmpty() && message_tags == null) {
            return R.string.nothing.getStringPrint(context)
        } else {
            val sb = StringBuilder()
            if (!message.isNullOrEmpty()) {
                sb.append(message!!.trim())
            }
            val tag = message_tags?.getCurrentText()
            if (!tag.isNullOrEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(tag.trim())
            }
            return sb.toString()
        }

    }

    /**
     * Writes the text and then the tag bean; this must stay in step with the Parcel constructor's
     * read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeParcelable(message_tags, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRemarkMessage> {
        override fun createFromParcel(parcel: Parcel): OrderRemarkMessage {
            return OrderRemarkMessage(parcel)
        }

        override fun newArray(size: Int): Array<OrderRemarkMessage?> {
            return arrayOfNulls(size)
        }
    }
}
