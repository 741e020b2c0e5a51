/*
 * A text view that edits its value in StoreInputActivity and receives the result back over the
 * default EventBus. A tap starts the activity with a per-instance key, the source mode, both
 * current values, the title and the description. While attached to a window, the view listens for
 * a StoreInputEvent carrying that key, stores the returned data and passes it to the result
 * listeners. displayContent2 decides which of the two values is shown as text.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.common.StoreInputEvent
import com.dorlalio.stores.module.common.StoreInputActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreInputTextView : AppCompatTextView {

    /**
     * Shown as text only when displayContent2 is false, and only at assignment time. Call
     * displayContent2 before setting either value, because changing it later does not redraw the
     * text.
     */
    var multiText: MultiStringBean? = null
        set(value) {
            field = value
            if (!displayContent2) {
                text = field?.currentText
            }
        }
    var multiText2: MultiStringBean? = null
        set(value) {
            field = value
            if (displayContent2) {
                text = field?.currentText
            }
        }

    private var resultListener: ((MultiStringBean?) -> Unit)? = null
    private var resultListener2: ((MultiStringBean?, MultiStringBean?) -> Unit)? = null


    private var describe: String? = null
    /**
     * Built from the class name and the identity hash in hex, such as StoreInputTextView@1b2c3d,
     * and used as the key that matches events to this instance.
     */
    private val uniqueStr: String = getUniqueStr(this)
    /**
     * The setter gets a different JVM name so that it does not collide with the chained
     * setTitleName below.
     */
    var titleName: String? = null @JvmName("titleNameValue") set
    private var displayContent2: Boolean = false
    private var from = 0
    private var hasContent2 = false

    companion object {
        const val FROM_DEFAULT = 0
        const val FROM_PRODUCT_TITLE = 1
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        onInit(attrs)
    }

    private fun onInit(attrs: AttributeSet?) {
        if (hint.isNullOrEmpty()) {
            setHint(R.string.please_input)
        }
        setOnClickListener {
            StoreInputActivity.start(context, uniqueStr, from, multiText, multiText2, titleName, describe)
        }
    }


    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, paired with the unregister in onDetachedFromWindow, so a
        // result posted while the view is detached is not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }


    /**
     * MAIN delivers on the UI thread, so the text can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventResult(event: StoreInputEvent) {
        if (event.key == uniqueStr) {
            multiText = event.data
            resultListener?.invoke(event.data)
            // The second value is taken only in FROM_PRODUCT_TITLE mode and only when the event
            // carries one; otherwise multiText2 and resultListener2 are left untouched.
            if (hasContent2 && event.data2 != null) {
                multiText2 = event.data2
                resultListener2?.invoke(event.data, event.data2!!)
            }
        }
    }

    private fun getUniqueStr(obj: Any): String {
        return obj.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(obj))
    }

    fun setTitleName(name: String): StoreInputTextView {
        this.titleName = name
        return this
    }

    @JvmName("setMultiTextValue") fun setMultiText(value: MultiStringBean?) { multiText = value }

    fun setDescribe(des: String): StoreInputTextView {
        describe = des
        return this
    }

    fun setOnResultListener(
        listener: ((data: MultiStringBean?) -> Unit)?
    ) {
        this.resultListener = listener

    }

    fun setOnResultListener2(
        listener: ((data1: MultiStringBean?, data2: MultiStringBean?) -> Unit)?
    ) {
        this.resultListener2 = listener
    }

    fun setFrom(from: Int): StoreInputTextView {
        this.from = from
        // Only FROM_PRODUCT_TITLE turns on handling of the second value in onEventResult.
        this.hasContent2 = from == FROM_PRODUCT_TITLE
        return this
    }

    fun displayContent2(value: Boolean): StoreInputTextView {
        this.displayContent2 = value
        return this
    }

}
