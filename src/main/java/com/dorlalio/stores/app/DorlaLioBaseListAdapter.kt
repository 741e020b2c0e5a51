/*
 * Turns a SmartRefreshLayout's refresh and load-more gestures, and a MultipleStatusView's retry
 * button, into OnTaskListener.onTask calls. The caller passes each fetched page back through
 * setResult. Refresh resets the page counter first. setResult then picks the content, empty or
 * error view, replaces or appends the data, and advances the page.
 */
package com.dorlalio.stores.app

import com.classic.common.MultipleStatusView
import com.dorlalio.library.base.base.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class DorlaLioBaseListAdapter<T>(resLayoutId: Int) : BaseAdapter<T>(resLayoutId, null) {

    protected var mRefreshLayout: SmartRefreshLayout? = null
    protected var mMultipleStatusView: MultipleStatusView? = null
    private var mOnTaskListener: OnTaskListener? = null

    val defaultPageSize = 20
    val initialPage = 1
    val initialLastId = "0"

    private var mCurrentPage = initialPage
    private var mLastId = initialLastId

    open val currentPage: Int
        get() = mCurrentPage
    open val lastId: String
        get() = mLastId

    open fun autoRefresh() = false
    open fun enableLoadMore() = true

    fun setMultipleStatusView(multipleView: MultipleStatusView?) {
        this.mMultipleStatusView = multipleView
        multipleView?.setOnRetryClickListener { onRetry() }
    }

    fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        this.mRefreshLayout = refreshLayout
        refreshLayout?.let {
            if (autoRefresh()) it.autoRefresh()
            // Load-more stays off until setResult sees a full page, so an empty list cannot
            // trigger onLoadMore.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener {
                // A pull gesture is not a forced refresh; only swipeRefresh sets the flag that
                // isForceRefresh reports.
                forceRefresh = false
                onRefresh()
            }
            it.setOnLoadMoreListener { onLoadMore() }
        }
    }

    fun setOnTaskListener(listener: OnTaskListener?) {
        mOnTaskListener = listener
    }

    private var forceRefresh = false
    fun swipeRefresh(extra: Any? = null) {
        finishRefresh()
        forceRefresh = true
        onRefresh(extra)
    }

    fun finishRefresh() {
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()
    }

    /**
     * True only until a result is accepted after a reset, because the else branch of setResult
     * increments mCurrentPage.
     */
    fun isRefreshing() = (mCurrentPage == initialPage && mLastId == initialLastId)

    fun isForceRefresh() = forceRefresh

    private fun onRefresh(extra: Any? = null) {
        mCurrentPage = initialPage
        mLastId = initialLastId
        mOnTaskListener?.onTask(true, extra)
    }

    private fun onLoadMore() {
        forceRefresh = false
        mOnTaskListener?.onTask(false)
    }

    private fun onRetry() {
        swipeRefresh()
    }

    // A null list is shown as an error, an empty one as the empty state.
    open fun setResult(list: Collection<T>?) {
        finishRefresh()
        // Only a missing or empty first page changes the status view; an empty load-more page goes
        // to the else branch and appends nothing.
        if ((list == null || list.isEmpty()) && isRefreshing()) {
            if (list == null) {
                mMultipleStatusView?.showError()
            } else {
                mMultipleStatusView?.showEmpty()
            }
            mRefreshLayout?.setEnableLoadMore(false)
            setList(null)
            mCurrentPage = initialPage
            mLastId = initialLastId
        } else {
            mMultipleStatusView?.showContent();
            if (isRefreshing()) {
                setList(list)
            } else {
                list?.let { addData(it) }
            }
            // With a page size of 20, a 20-item page keeps load-more on, while a 5-item page turns
            // it off.
            mRefreshLayout?.setEnableLoadMore(enableLoadMore()
                    && (list?.size ?: 0) >= defaultPageSize)
            // After a refresh, page 1 becomes 2 here, so isRefreshing turns false and later
            // results are appended instead of replacing the list.
            ++mCurrentPage
        }
    }

    fun clear() {
        finishRefresh()
        setList(null)
        mCurrentPage = initialPage
        mLastId = initialLastId
    }

    override fun remove(data: T) {
        super.remove(data)
        if (this.data.isEmpty()) {
            mMultipleStatusView?.showEmpty()
        }
    }

    interface OnTaskListener {
        fun onTask(isRefresh: Boolean, extra: Any? = null)
    }

}
