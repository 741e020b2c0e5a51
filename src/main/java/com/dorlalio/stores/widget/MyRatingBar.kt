/*
 * A horizontal row of star images whose fill state shows a rating that can be set in code or by
 * tapping. The constructor reads the styled attributes, adds starNum filled stars with no click
 * handling, then adds starCount empty stars that each turn a tap into a rating taken from the
 * child's index. setStar repaints the children and stores the value that score returns. A tap
 * calls setStar and then the listener with the same value, while a direct setStar call does not
 * notify the listener. Drawables, editability and half-star mode are read when they are used, so
 * later setter calls affect the next repaint or tap.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorlalio.stores.R
import java.math.BigDecimal

/**
 * 自定义RattingBar
 * 可以修改默认图标
 */
class MyRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Notified only from the tap handlers, after setStar has repainted, with the same value; when
     * null, taps update the stars without notifying anyone.
     */
    private var onRatingChangeListener: OnRatingChangeListener? = null
    //半星图片
    private var starHalfDrawable: Drawable? = null
    //空白图片
    private var starEmptyDrawable: Drawable? = null
    //点亮图片
    private var starFillDrawable: Drawable? = null
    //图片的宽高
    private var starImageSize: Float
    //图片的宽
    private var starImageWidth: Float
    //图片的高
    private var starImageHeight: Float
    //图片的间距
    private var starImagePadding: Float
    // star数量
    private var starCount: Int
    //默认第几个亮星星
    private val starNum: Int
    private var mEditable: Boolean
    // 是否支持半星操作
    private var halfstart: Boolean
    private var mScore = 0f
    /**
     * Holds the last value stored by setStar, and is 0 until setStar first runs, since the
     * constructor only builds the views.
     */
    val score: Float
        get() = mScore

    fun setOnRatingChangeListener(onRatingChangeListener: OnRatingChangeListener?) {
        this.onRatingChangeListener = onRatingChangeListener
    }

    /**
     * Takes effect on the next setStar call, which reads the drawable fields; stars already
     * painted keep their image until then.
     */
    fun setStarHalfDrawable(starHalfDrawable: Drawable?) {
        this.starHalfDrawable = starHalfDrawable
    }

    fun setStarFillDrawable(starFillDrawable: Drawable?) {
        this.starFillDrawable = starFillDrawable
    }

    fun setStarEmptyDrawable(starEmptyDrawable: Drawable?) {
        this.starEmptyDrawable = starEmptyDrawable
    }

    fun setStarImageSize(starImageSize: Float) {
        this.starImageSize = starImageSize
    }

    /**
     * Width, height and padding are read only by getStarImageView, which runs only in the
     * constructor, so later calls leave the size of existing stars unchanged.
     */
    fun setStarImageWidth(starImageWidth: Float) {
        this.starImageWidth = starImageWidth
    }

    fun setStarImageHeight(starImageHeight: Float) {
        this.starImageHeight = starImageHeight
    }

    /**
     * setStar loops over child indices up to starCount - 1, so this changes how many children it
     * repaints but adds or removes no views.
     */
    fun setStarCount(starCount: Int) {
        this.starCount = starCount
    }

    fun setImagePadding(mImagePadding: Float) {
        this.starImagePadding = mImagePadding
    }

    //设置是否可以进行评分
    fun setEditable(editable: Boolean) {
        // Checked inside each tap handler at tap time, so it applies to the next tap without
        // rebuilding the stars.
        mEditable = editable
    }

    fun halfStar(halfstart: Boolean) {
        this.halfstart = halfstart
    }

    /**
     * Parity of y picks the click mode when half stars are on: odd gives a half star, even a whole
     * one. It starts at 1, so the first click gives a half star. It is advanced on every click in
     * half-star mode.
     */
    private var y = 1
    private val isEmpty = true

    init {
        this.orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar)
        starHalfDrawable = array.getDrawable(R.styleable.MyRatingBar_srb_starHalf)
        starEmptyDrawable = array.getDrawable(R.styleable.MyRatingBar_srb_starEmpty)
        starFillDrawable = array.getDrawable(R.styleable.MyRatingBar_srb_starFill)
        starImageSize = array.getDimension(R.styleable.MyRatingBar_srb_starImageSize, 120f)
        starImageWidth = array.getDimension(R.styleable.MyRatingBar_srb_starImageWidth, 60f)
        starImageHeight = array.getDimension(R.styleable.MyRatingBar_srb_starImageHeight, 120f)
        starImagePadding = array.getDimension(R.styleable.MyRatingBar_srb_starImagePadding, 15f)
        starCount = array.getInteger(R.styleable.MyRatingBar_srb_starCount, 5)
        starNum = array.getInteger(R.styleable.MyRatingBar_srb_starNum, 0)
        mEditable = array.getBoolean(R.styleable.MyRatingBar_srb_clickable, true)
        halfstart = array.getBoolean(R.styleable.MyRatingBar_srb_halfstart, false)
        //默认添加满星操作
        for (i in 0 until this.starNum) {
            // !isEmpty is false, so these stars get the fill drawable and no click listener.
            this.addView(getStarImageView(context, !isEmpty))
        }
        for (i in 0 until this.starCount) {
            val imageView = getStarImageView(context, isEmpty)
            // The rating comes from indexOfChild at tap time, not from i. With starCount 5 and
            // starNum 0, a whole-star tap on the third star gives 3.0 and a half-star tap gives
            // 2.5.
            imageView.setOnClickListener { view ->
                if (mEditable) {
                    if (halfstart) {
                        //判断是整星还是半星
                        if (y % 2 == 0) {
                            setStar((indexOfChild(view) + 1).toFloat())
                        } else {
                            setStar(indexOfChild(view) + 0.5f)
                        }
                        // y is read here before the increment below, so the listener receives the
                        // same whole or half value that was just drawn.
                        if (null != onRatingChangeListener) {
                            //判断是整星还是半星操作
                            if (y % 2 == 0) {
                                onRatingChangeListener!!.onRatingChange((indexOfChild(view) + 1).toFloat())
                            } else {
                                onRatingChangeListener!!.onRatingChange(indexOfChild(view) + 0.5f)
                            }
                        }
                        y++
                    } else {
                        //不支持半星
                        setStar((indexOfChild(view) + 1).toFloat())
                        if (null != onRatingChangeListener) {
                            onRatingChangeListener!!.onRatingChange((indexOfChild(view) + 1).toFloat())
                        }
                    }
                }
            }
            this.addView(imageView)
        }
        // Every attribute has been read above, so the TypedArray can be handed back.
        array.recycle()
    }

    private fun getStarImageView(context: Context, isEmpty: Boolean): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                Math.round(starImageWidth),
                Math.round(starImageHeight)
        )
        // Only right padding is set, which spaces the stars apart inside their fixed width.
        imageView.setPadding(0, 0, Math.round(starImagePadding), 0)
        if (isEmpty) {
            imageView.setImageDrawable(starEmptyDrawable)
        } else {
            imageView.setImageDrawable(starFillDrawable)
        }
        return imageView
    }

    /**
     * 设置 star 数量，可以设置半星
     *
     * @param star star 数量
     */
    fun setStar(star: Float) {

        // The fraction is computed from the Float's string form, which keeps binary float noise
        // out of the subtraction. For 3.5 the strings are "3.5" and "3", giving exactly 0.5. A
        // negative input such as -0.5 yields a fraction below zero and is handled as a whole
        // value.
        var star_ = star

        //小数
        val decimal = BigDecimal(star_.toString()).subtract(BigDecimal(star_.toInt().toString())).toFloat()
        //整数
        val guess = star_.toInt()
        //限制整星数量
        if (guess > this.starCount) {
            star_ = starCount.toFloat()
        } else {
            star_ = guess.toFloat()
        }
        // With the cap to starCount above and this floor at 0, star_ is always a usable count of
        // stars to fill, while guess keeps the uncapped whole part for the half-star index.
        if (star_ < 0) {
            star_ = 0f
        }
        //点亮整星
        for (i in 0 until star_.toInt()) {
            (this.getChildAt(i) as ImageView).setImageDrawable(starFillDrawable)
        }
        // With starCount 5 and star 3.5, children 0 to 2 get the fill drawable, child 3 the half
        // drawable and child 4 the empty one. With 2.0, children 0 and 1 are filled and children 4
        // down to 2 are emptied.
        if (decimal > 0) {
            //点亮半星
            (this.getChildAt(guess) as ImageView).setImageDrawable(starHalfDrawable)
            //剩余空白
            for (i in this.starCount - 1 downTo 1 + star_.toInt()) {
                (this.getChildAt(i) as ImageView).setImageDrawable(starEmptyDrawable)
            }
        } else {
            //剩余空白
            for (i in this.starCount - 1 downTo star_.toInt()) {
                (this.getChildAt(i) as ImageView).setImageDrawable(starEmptyDrawable)
            }
        }
        // The clamped whole part plus any fraction is stored, so a rating of 3.5 is kept as 3.5.
        mScore = if (decimal > 0) star_ + decimal else star_
    }

    /**
     * Receives whole values, or values ending in .5 when half-star mode is on.
     */
    interface OnRatingChangeListener {
        /**
         * 当用户选中星星时回调
         *
         * @param ratingCount 当前选中的星星数
         */
        fun onRatingChange(ratingCount: Float)
    }

}
