/*
 * A clickable settings row built in code from an optional icon, a single-line title, a
 * right-aligned description that takes the remaining width, and an optional trailing arrow. The
 * init block reads the SettingsItem styled attributes into fields and then calls initView, which
 * creates the child views and keeps tvTitle and tvDescribe for the setters. Colours held in fields
 * reach the text views only when initView, setItem_title or setEnabled runs. The dp and sp helpers
 * convert density-independent sizes to pixels and back.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dorlalio.stores.R

class SettingLinearItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val icon: Drawable?
    private val title: String?
    @ColorInt
    private var titleColor: Int
    private val titleSize: Float
    private val describe: String?
    @ColorInt
    private val desColor: Int
    private val desSize: Float
    private val showArrow: Boolean
    /**
     * Kotlin runs property initializers and init blocks in declaration order. These null defaults
     * and the singleLine default therefore run before the init block at the end of the class,
     * which assigns them. Moving that init block above these lines would reset tvTitle and
     * tvDescribe to null after initView.
     */
    private var tvTitle: TextView? = null
    private var tvDescribe: TextView? = null
    private var singleLine = true

    private fun initView() {
        orientation = HORIZONTAL
        isClickable = true
        weightSum = 1.0f
        val horizontalPadding: Int = dip2px(16f)
        val verticalPadding: Int = dip2px(12f)
        // Padding set in XML is kept on each side only when it is above 0; any side left at 0
        // falls back to 16dp horizontally or 12dp vertically.
        setPadding(
            if (paddingStart > 0) paddingStart else horizontalPadding,
            if (paddingTop > 0) paddingTop else verticalPadding,
            if (paddingEnd > 0) paddingEnd else horizontalPadding,
            if (paddingBottom > 0) paddingBottom else verticalPadding
        )
        if (icon != null) {
            val iconView = ImageView(getContext())
            iconView.setImageDrawable(icon)
            val lp =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            // This margin and the arrow's margin are raw pixels, not dp, so their on-screen size
            // varies with screen density.
            lp.rightMargin = 15
            addView(iconView, lp)
        }
        val title = TextView(getContext())
        title.setLines(1)
        title.setTextColor(titleColor)
        // titleSize is already in pixels from getDimension, so COMPLEX_UNIT_PX applies it without
        // scaling it a second time.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        title.text = if (TextUtils.isEmpty(
                this.title
            )
        ) "Title" else this.title
        val lp =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        addView(title, lp)
        tvTitle = title
        val describeTv = TextView(getContext())
        if (singleLine) {
            describeTv.setLines(1)
            describeTv.ellipsize = TextUtils.TruncateAt.END
        }
        describeTv.gravity = Gravity.END
        describeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, desSize)
        describeTv.setTextColor(desColor)
        describeTv.text = describe
        val lp2 =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        // With weightSum 1 and this weight of 1, the description takes all the width the other
        // children leave, and END gravity pushes its text to the right edge.
        lp2.weight = 1.0f
        lp2.leftMargin = dip2px(16f)
        addView(describeTv, lp2)
        tvDescribe = describeTv
        if (showArrow) {
            val arrow = ImageView(getContext())
            arrow.setImageResource(R.mipmap.icon_arrow_right_48)
            val lp3 =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            lp3.leftMargin = 4
            addView(arrow, lp3)
        }
    }

    fun setItem_title(title: String?) {
        tvTitle!!.setTextColor(titleColor)
        tvTitle!!.text = title
    }

    /**
     * Only stores the colour; it reaches the title on the next setItem_title or setEnabled(true)
     * call.
     */
    fun setItem_title_color(@ColorInt titleColor: Int) {
        this.titleColor = titleColor
    }

    fun setItem_describe(describe: Int) {
        setItem_describe(resources.getString(describe))
    }

    fun getItem_describe(): String? {
        return if (tvDescribe != null)
            tvDescribe!!.text.toString()
        else null
    }

    fun setItem_describe(describe: String?) {
        if (tvDescribe != null) {
            tvDescribe!!.text = describe
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled row shows both texts in colorTextInessential; enabling it restores the
        // current titleColor and the desColor read from attributes.
        tvTitle!!.setTextColor(if (enabled) titleColor else resources.getColor(R.color.colorTextInessential))
        tvDescribe!!.setTextColor(if (enabled) desColor else resources.getColor(R.color.colorTextInessential))
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel. At density 2.625,
     * 12dp gives 31.5 + 0.5 = 32.0, which becomes 32.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    /**
     * Divides by scaledDensity, which includes the user's font scale. At 3.0, 44px gives 14.67 +
     * 0.5, which truncates to 15.
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    @Suppress("unused")
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    init {
        val ta =
            getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItem)
        icon = ta.getDrawable(R.styleable.SettingsItem_hl_item_icon)
        title = ta.getString(R.styleable.SettingsItem_hl_item_title)
        // Each attribute that is absent falls back to an app colour or dimension resource.
        titleColor = ta.getColor(
            R.styleable.SettingsItem_hl_item_titleColor,
            resources.getColor(R.color.colorTextSecondary)
        )
        titleSize = ta.getDimension(
            R.styleable.SettingsItem_hl_item_titleSize,
            resources.getDimension(R.dimen.dimenTextSecondary)
        )
        describe = ta.getString(R.styleable.SettingsItem_hl_item_describe)
        desColor = ta.getColor(
            R.styleable.SettingsItem_hl_item_describeColor,
            resources.getColor(R.color.colorTextPrimary)
        )
        desSize = ta.getDimension(
            R.styleable.SettingsItem_hl_item_describeSize,
            resources.getDimension(R.dimen.dimenTextSecondary)
        )
        showArrow = ta.getBoolean(R.styleable.SettingsItem_hl_item_arrow, false)
        singleLine = ta.getBoolean(R.styleable.SettingsItem_hl_item_singleLine, true)
        // Recycled before initView, which only uses the values copied into fields above.
        ta.recycle()
        initView()
    }
}
