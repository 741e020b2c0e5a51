/*
 * A wrapping flex row of text tags that the user can tap to select, in single or multiple mode.
 * The tag data lives in mTagInfoList, and each rebuild via setTags turns it into TextViews,
 * styling each by its checked flag and storing its bean in the view's tag. Old views are pushed
 * onto a scrap stack and reused, so creating many tags repeatedly avoids new allocations. The
 * styling setters only store values and take effect on the next rebuild, so they should be called
 * before setTagList or setTagInfoList.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.dorlalio.stores.utils.dp
import com.google.android.flexbox.FlexboxLayout
import java.util.Stack

class CommonTagsView : FlexboxLayout {
    /**
     * Sizes in dp; the dp extension converts them to pixels when a view is created.
     */
    private val defaultPaddingH = 8
    private val defaultPaddingV = 3
    private val mTagInfoList = mutableListOf<TagInfoBean>() //标签的内容
    private var multiple = false               //是否支持多选
    private var paddingH = defaultPaddingH           //标签水平间距
    private var paddingV = defaultPaddingV            //竖直间距
    /**
     * Color arrays follow one scheme: index 0 is for unchecked tags, index 1 for checked tags.
     */
    private var backgroundColor = arrayOf("#FFFFFF", "#47B47E")
    private var textColor = arrayOf("#A6000000", "#FFFFFF")
    private var borderColor = arrayOf("#33000000", "#47B47E")
    private var tagSelectListener: ((TagInfoBean) -> Unit)? = null
    private var tagClickable = true
    private var radius = 4f
    private var tagTextSize = 12f
    private var borderSize = 0.5f
    /**
     * Views removed by removeAllTags, waiting to be reused by createTagItemView.
     */
    private val scrapStack = Stack<View>()


    constructor(context: Context) : super(context) {
        setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP)
    }

    private fun createTagItemView(): TextView {
        // A recycled view is returned as is, so it keeps the padding, text size and click listener
        // it got when first created; later setter changes do not reach it.
        if (scrapStack.isNotEmpty()) return scrapStack.pop() as TextView
        val item = TextView(context)
        item.setPadding(paddingH.dp, paddingV.dp, paddingH.dp, paddingV.dp)
        item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tagTextSize)

        if (tagClickable)
            item.setOnClickListener {
                val info = it.tag as TagInfoBean
                // In multiple mode a tap toggles the tag.
                if (multiple) {
                    info.checked = !info.checked
                } else {
                    // In single mode a tap on an unchecked tag checks it and unchecks every other;
                    // a tap on the checked tag changes nothing, so one cannot deselect.
                    if (!info.checked) {
                        mTagInfoList.forEach { bean ->
                            bean.checked = bean == info
                        }
                    }
                }

                tagSelectListener?.invoke(info)
                // The listener fires even when nothing changed, then all views are rebuilt so
                // colors match the new flags.
                setTags()
            }
        return item
    }

    private fun removeAllTags() {
        if (childCount == 0) return
        for (i in 0 until childCount) {
            getChildAt(i).run {
                tag = null
                isSelected = false
                // The tag and selection are cleared before recycling so a reused view carries no
                // stale bean.
                scrapStack.push(this)
            }
        }
        removeAllViews()
    }

    /**
     * If the array for the requested state lacks its index, that fill or stroke is left unset; for
     * example a one-entry backgroundColor gives checked tags no fill.
     */
    private fun getDrawable(isSelect: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            if (isSelect) {
                if (backgroundColor.size > 1) setColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            backgroundColor[1]
                        )
                    )
                )
                if (borderColor.size > 1) setStroke(
                    borderSize.dp, Color.parseColor(
                        borderColor[1]
                    )
                )
            } else {
                if (backgroundColor.isNotEmpty()) setColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            backgroundColor[0]
                        )
                    )
                )
                if (borderColor.isNotEmpty()) setStroke(
                    borderSize.dp,
                    Color.parseColor(borderColor[0])
                )
            }
            // Both radius and border width are treated as dp and converted to pixels here.
            cornerRadius = radius.dp.toFloat()
        }
    }

    /**
     * Rebuilds every child from mTagInfoList in list order.
     */
    private fun setTags() {
        removeAllTags()
        mTagInfoList.forEach {
            val item = createTagItemView()
            item.background = getDrawable(it.checked)
            item.setTextColor(Color.parseColor(if (it.checked) textColor[1] else textColor[0]))
            item.text = it.tagName
            item.tag = it
            addView(item)
        }
    }

    /**
     * Returns this so setters can be chained.
     */
    fun setTagItemPadding(paddingH: Int, paddingV: Int): CommonTagsView {
        this.paddingH = paddingH
        this.paddingV = paddingV
        return this
    }

    fun setRadius(value: Float): CommonTagsView {
        this.radius = value
        return this
    }

    fun setBackgroundColor(colors: Array<String>) {
        this.backgroundColor = colors
    }

    fun setTextColor(colors: Array<String>) {
        this.textColor = colors
    }

    fun setTextSize(value: Float) {
        this.tagTextSize = value
    }

    fun setBorderColor(colors: Array<String>) {
        this.borderColor = colors
    }

    fun setBorderSize(value: Float) {
        this.borderSize = value
    }

    fun setOnTagSelectedListener(l: (TagInfoBean) -> Unit): CommonTagsView {
        tagSelectListener = l
        return this
    }

    fun setMultiple(): CommonTagsView {
        this.multiple = true
        return this
    }

    fun setTagClickable(v: Boolean): CommonTagsView {
        this.tagClickable = v
        return this
    }

    /**
     * Each string becomes an unchecked bean whose index is its position; a null list leaves the
     * view empty.
     */
    fun setTagList(list: MutableList<String>?) {
        mTagInfoList.clear()
        list?.forEachIndexed { index, s ->
            mTagInfoList.add(TagInfoBean(index, "", s, false))
        }
        setTags()
    }

    fun setTagInfoList(list: MutableList<TagInfoBean>?) {
        mTagInfoList.clear()
        list?.let {
            // The caller's bean objects are kept, so taps change their checked flags directly.
            mTagInfoList.addAll(it)
        }
        setTags()
    }

    /**
     * Returns checked beans in list order; the result is empty if none is checked.
     */
    fun getSelectedTagInfo(): ArrayList<TagInfoBean> {
        val infoList = arrayListOf<TagInfoBean>()
        mTagInfoList.forEach {
            if (it.checked) infoList.add(it)
        }
        return infoList
    }

    /**
     * 设置选中的条目index
     */
    fun setSelectedItems(array: IntArray) {
        array.forEach {
            // An index at or past the list size ends the method at once, skipping the remaining
            // indices and the rebuild.
            if (it >= mTagInfoList.size) return
            mTagInfoList[it].run {
                if (multiple) {
                    this.checked = true
                } else {
                    // In single mode each index in turn becomes the only checked tag, so the last
                    // valid index wins, e.g. [0, 2] leaves only tag 2 checked.
                    mTagInfoList.forEach { bean ->
                        bean.checked = bean == this
                    }
                }
                // The listener fires once per applied index, unlike a tap which fires once per
                // click.
                tagSelectListener?.invoke(this)
            }
        }
        setTags()
    }

    data class TagInfoBean(
        var index: Int,
        var id: String?,
        var tagName: String?,
        var checked: Boolean
    ) : Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them; the Boolean travels as one
         * byte, nonzero meaning checked.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(index)
            parcel.writeString(id)
            parcel.writeString(tagName)
            parcel.writeByte(if (checked) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Android Parcelable machinery can find it as the static creator
         * field.
         */
        companion object CREATOR : Parcelable.Creator<TagInfoBean> {
            override fun createFromParcel(parcel: Parcel): TagInfoBean {
                return TagInfoBean(parcel)
            }

            override fun newArray(size: Int): Array<TagInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
