/*
 * Binds each bid row of an advertising-space auction list. It highlights the row owned by the
 * logged-in shop, shows a bid button only to other shops while the activity is unfinished, and
 * switches between a won message and the current winner's name. The host sets the time, the hold
 * state, and the listener with the activity status before binding, because convert reads these
 * fields on every bind. Button enablement comes from auctionBtnCanUse, which uses the parsed hold
 * value first and otherwise scans the whole list for the current shop.
 */
package com.dorlalio.stores.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.model.BidDetail
import com.dorlalio.stores.net.model.IAuctionStatus
import com.dorlalio.stores.utils.Utils

class AdvertisingSpaceAuctionItemAdapter(data: MutableList<BidDetail>?) :
    BaseQuickAdapter<BidDetail, BaseViewHolder>(R.layout.adapter_advertising_space_auction_detail, data) {

    private var time: String? = null
    private var isHold: String? = null

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Defaults to "1" until setOnItemClickListener supplies the real status, and isFinish
     * re-evaluates it on every read.
     */
    private var activityStatus: String = "1"

    private val isFinish: Boolean
        get() {
            return IAuctionStatus.isFinish(activityStatus)
        }

    fun setTime(time: String?) {
        this.time = time
    }

    fun setIsHold(isHold: String?) {
        this.isHold = isHold
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?, activityStatus: String = "1") {
        this.onItemClickListener = onItemClickListener
        this.activityStatus = activityStatus
    }

    override fun convert(holder: BaseViewHolder, item: BidDetail) {
        val position = holder.bindingAdapterPosition
        // 是否是当前登录的商家
        val isMeStore = TextUtils.equals(item.shop_id, Utils.getShopId())
        // isSelect
        holder.getView<View>(R.id.advertisingSpaceAuctionItemLayout).isSelected = isMeStore

        // title
        val title = context.getString(R.string.第几位, item.rank)
        holder.setText(R.id.advertisingSpaceAuctionItemTitle, title)

        // line
        holder.setBackgroundColor(R.id.advertisingSpaceAuctionItemLine, ContextCompat.getColor(context, if (isMeStore) R.color.color_F0D07A else R.color.color_EEEEEE))
        // Deal
        holder.setVisible(R.id.advertisingSpaceAuctionItemDeal, isFinish && isMeStore)

        // 竞标按钮
        // 活动没结束的时候, 不是自己的商家就显示竞标按钮, 活动结束之后不需要展示按钮
        val showBtn = !isMeStore && !isFinish
        // 可用状态取决于竞标状态, 如果是已完成之类的改变到竞标按钮不可用状态
        val btn = holder.getView<View>(R.id.advertisingSpaceAuctionItemBtn)
        // The listener is cleared first because a recycled holder keeps the listener from an
        // earlier item; only a usable button gets a new one below.
        btn.setOnClickListener(null)
        btn.visibility = if (showBtn) View.VISIBLE else View.GONE
        if (showBtn) {
            val btnCanUse = auctionBtnCanUse(item)
            // Selected gives the usable look; an unusable button stays visible but has no click
            // listener.
            btn.isSelected = btnCanUse
            if (btnCanUse) {
                btn.setOnClickListener {
                    onItemClickListener?.click(item)
                }
            }
        }

        // msg
        val msg = holder.getView<TextView>(R.id.advertisingSpaceAuctionItemMsg)
        val msg2 = holder.getView<TextView>(R.id.advertisingSpaceAuctionItemMsg2)
        if (isMeStore && isFinish) {
            msg.visibility = View.VISIBLE
            msg2.visibility = View.GONE

            // time fills the won-message format and stays null unless setTime was called.
            msg.text = context.getString(R.string.您已成功竞得该位置, time)
        } else {
            msg.visibility = View.GONE
            msg2.visibility = View.VISIBLE

            val shopName = if (item.shop_name.isNullOrEmpty()) context.getString(R.string.暂无商家) else item.shop_name
            msg2.text = context.getString(R.string.当前竞得商家, shopName)
        }

        // price
        val price = context.getString(R.string.当前竞拍出价, "$" + item.amount)
        holder.setText(R.id.advertisingSpaceAuctionItemPrice, price)
    }

    /**
     * Example: isHold "0" returns true and "1" returns false, while null or "abc" parse to -1 and
     * fall through to the list scan.
     */
    private fun auctionBtnCanUse(item: BidDetail): Boolean {
        var result = true
        val status = try {
            isHold?.toInt() ?: -1
        } catch (e: Exception) {
            -1
        }
        if (status != -1) {
            // 非保持状态, 可以出价
            return status == 0
        }
        // 根据当前商家是否是竞标商家的列表, 竞标状态判断
        run out@ {
            // With no hold value, the button is usable only if the logged-in shop owns no row in
            // the list, so one own bid disables the button on every row.
            data.forEach {
                if (TextUtils.equals(Utils.getShopId(), it.shop_id)) {
                    result = false
                    return@out
                }
            }
        }

        return result
    }

    interface OnItemClickListener {
        fun click(item: BidDetail)
    }
}
