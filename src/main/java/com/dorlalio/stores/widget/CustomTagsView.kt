/*
 * Lays out tag views left to right and wraps them into rows, like a flow layout. A TagsAdapter
 * holds the data list and creates and binds one view per item. Any data change reaches the view
 * through a DataSetObserver, which then rebuilds every child. onMeasure and onLayout use the same
 * wrap rule: a child moves to a new row when it would cross the right padding. Each row is as tall
 * as its tallest child.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.dp
import kotlin.math.max

/**
 * description: 自定义标签布局
 */
class CustomTagsView<T> : ViewGroup {
    private var mAdapter: TagsAdapter<T>? = null

    /**
     * These defaults stay in place unless the XML constructor reads other values from attributes.
     */
    private var horizontalSpace = 8f.dp()
    private var verticalSpace = 4f.dp()

    private var dataChangeObserve: DataChangeObserve? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        onInit(attributeSet)
    }

    private fun onInit(attributeSet: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.CustomTagsView)

        // Indices 0 and 1 follow the attribute order in R.styleable.CustomTagsView: horizontal gap
        // first, then vertical gap.
        horizontalSpace = array.getDimensionPixelSize(0, horizontalSpace)

        verticalSpace = array.getDimensionPixelSize(1, verticalSpace)

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize with 0 gives the spec size under EXACTLY or AT_MOST, and 0 under
        // UNSPECIFIED. In that case every child after the first wraps onto its own row.
        val width = resolveSize(0, widthMeasureSpec)
        val leftPadding = paddingLeft
        val rightPadding = paddingRight
        val topPadding = paddingTop
        val bottomPadding = paddingBottom
        val childCount = childCount

        var lx = leftPadding
        //当前行的顶部位置
        var ly = topPadding
        var childMaxHeight = 0

        var childView: View
        var layoutParams: LayoutParams
        for (i in 0 until childCount) {
            childView = getChildAt(i)
            layoutParams = childView.layoutParams

            val childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                leftPadding + rightPadding,
                layoutParams.width)
            val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                topPadding + bottomPadding,
                layoutParams.height)
            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            val cHeight = childView.measuredHeight
            val cWidth = childView.measuredWidth

            //求出该行最高的child的高度
            childMaxHeight = max(cHeight, childMaxHeight)

            //子child宽度+lx超出剩余宽度
            if (lx + cWidth + rightPadding > width) {
                //换行后初始化开始lx
                lx = leftPadding
                // The row above advances by its tallest child (this one counted), as onLayout does.
                // Example: 30px tags with verticalSpace 4 and no padding give a second row at ly = 34.
                ly += childMaxHeight + verticalSpace
                //新的一行最大高度设置为当前child高度
                childMaxHeight = cHeight
                //lx增加width+horizontalSpace
                lx += cWidth + horizontalSpace
            } else {
                lx += cWidth + horizontalSpace
            }
        }

        // The height is the last row's top plus its tallest child and the bottom padding. The
        // parent's height spec then limits it.
        setMeasuredDimension(width,
            resolveSize(ly + childMaxHeight + bottomPadding, heightMeasureSpec)
        )

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val leftPadding = paddingLeft
        var topPadding = paddingTop
        val rightPadding = paddingRight
        val childCount = childCount
        var childMaxHeight = 0

        var lx = leftPadding
        var ly = topPadding

        //布局child
        for (i in 0 until childCount) {
            val childView = getChildAt(i)

            if (childView.visibility == View.GONE) continue

            val cWidth = childView.measuredWidth
            val cHeight = childView.measuredHeight
            //求出该行最高的child的高度
            childMaxHeight = max(cHeight, childMaxHeight)

            if (lx + cWidth + rightPadding > width) {
                // topPadding is used as the running top of the current row. It moves down by the
                // finished row's tallest child plus the vertical gap.
                topPadding += verticalSpace + childMaxHeight
                //换行后初始化开始lx
                lx = leftPadding
                //新的一行最大高度设置为当前child高度
                childMaxHeight = cHeight
            }

            ly = topPadding
            childView.layout(lx, ly, lx + cWidth, ly + cHeight)

            //lx增加child width+horizontalSpace
            lx += cWidth + horizontalSpace
        }
    }

    fun setAdapter(adapter: TagsAdapter<T>) {

        // Detach the old adapter's observer first, so a replaced adapter can no longer trigger
        // rebuilds of this view.
        mAdapter?.takeIf { dataChangeObserve != null }?.unregisterDataSetObserver(
            dataChangeObserve!!)

        mAdapter = adapter

        if (mAdapter == null) return

        dataChangeObserve = DataChangeObserve()

        // Registering does not build any views. Tags only appear after the adapter sends its first
        // change, for example through setTagList.
        mAdapter?.registerDataSetObserver(dataChangeObserve!!)
    }

    fun setTagList(dataList: List<T>?) {
        mAdapter?.setDataList(dataList)
    }

    /**
     * Every change rebuilds all tag views from scratch rather than updating them in place.
     */
    private fun addTagView() {
        if (mAdapter == null) return

        removeAllViews()

        val list = mAdapter!!.getDataList() ?: return

        for (element in list.withIndex()) {
            val v = mAdapter!!.onCreateView(element.index)

            addView(v)

            // onCreateView must return a view. A null result cannot be added or bound.
            mAdapter!!.onBindView(v!!, element.value, element.index)
        }
    }

    inner class DataChangeObserve : DataSetObserver() {
        override fun onChanged() {
            addTagView()
        }
    }

    abstract class TagsAdapter<T> {
        private var mDataList: List<T>? = null

        private val mDataSetObservable = DataSetObservable()

        open fun registerDataSetObserver(observer: DataSetObserver?) {
            mDataSetObservable.registerObserver(observer)
        }

        open fun unregisterDataSetObserver(observer: DataSetObserver?) {
            mDataSetObservable.unregisterObserver(observer)
        }

        open fun notifyDataSetChanged() {
            mDataSetObservable.notifyChanged()
        }

        open fun notifyDataSetInvalidated() {
            mDataSetObservable.notifyInvalidated()
        }

        fun setDataList(dataList: List<T>?) {
            mDataList = dataList
            notifyDataSetChanged()
        }

        fun getDataList(): List<T>? = mDataList

        /**
         * Returns a new list without the given index, then notifies observers. Example: [a, b, c]
         * with removeAt(1) gives [a, c]. An out-of-range index keeps the same items but still
         * notifies.
         */
        fun removeAt(position: Int) = setDataList(mDataList?.filterIndexed { index, _ -> index != position })

        /**
         * A null list is treated as empty, so the first addData gives [data].
         */
        fun addData(data: T) = setDataList(mDataList.orEmpty() + data)

        /**以下两个方法是我们需要实现的功能*/
        abstract fun onCreateView(position: Int): View?

        abstract fun onBindView(view: View, data: T, position: Int)
    }
}
