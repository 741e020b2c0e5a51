/*
 * Collects and submits a user's bid on one auction item. The screen reads four serializable extras
 * placed by start, fills the prompts from the item's stored amount, then asks the server for the
 * latest amount and overwrites the current price and hint. Tapping the bid button checks the entry
 * against the latest amount plus one and the activity's bid limit, then opens a confirmation
 * dialog. The dialog's positive button posts the bid and hands off to SuccessfulBidActivity, while
 * a text watcher trims extra decimal places as the user types.
 */
package com.dorlalio.stores.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorlalio.stores.R
import com.dorlalio.stores.dialog.TipDialog
import com.dorlalio.stores.model.BidActivity
import com.dorlalio.stores.model.BidCateInfo
import com.dorlalio.stores.model.BidDetail
import com.dorlalio.stores.net.HttpRequestUtil
import com.dorlalio.stores.net.listener.HttpRequestCallback
import com.dorlalio.stores.net.model.BizResponse
import com.dorlalio.stores.net.model.Data
import com.dorlalio.stores.utils.ProgressDialogUtil
import com.dorlalio.stores.utils.ToastUtil
import com.dorlalio.stores.utils.Utils
import com.dorlalio.stores.widget.AutoScrollTextView

import org.json.JSONObject

/**
 * 温馨提示
 */
class WarmTipsActivity : BaseActivity() {
    /**
     * Read lazily from the launching intent, so these depend on start having put all four extras
     * under the matching keys.
     */
    val data: Data by lazy {
        intent.getSerializableExtra("BID_DATA") as Data
    }
    val item: BidDetail by lazy {
        intent.getSerializableExtra("BID_DETAIL") as BidDetail
    }
    private val bidCateInfo by lazy {
        intent.getSerializableExtra("BID_CATE_INFO_DATA") as BidCateInfo
    }
    private val bidActivity by lazy {
        intent.getSerializableExtra("BID_ACTIVITY_DATA") as BidActivity
    }
    private val tipDialog by lazy {
        TipDialog(this)
    }
    /**
     * Stays null until the latestAmount reply arrives; until then, bid validation falls back to
     * item.amount.
     */
    private var latestAmount: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warm_tips)
        findViewById<AutoScrollTextView>(R.id.title_name).text =getString(R.string.温馨提示)
        findViewById<ImageView>(R.id.title_back).setOnClickListener {
            finish()
        }
        // initData first shows item.amount, then the asynchronous request replaces those texts
        // once the server answers.
        initData()
        requestLatestAmount()
        findViewById<EditText>(R.id.editPrice).addTextChangedListener(textWatcher)
    }

    /**
     * Asks the server for the current top amount of this bid detail and refreshes the price text,
     * the minimum hint and latestAmount from the reply.
     */
    private fun requestLatestAmount() {
        val map = JSONObject()
        map.put("bid_detail_id", item.bid_detail_id)
        HttpRequestUtil.httpRequest(
            "biz/bid/latestAmount",
            map.toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    findViewById<TextView>(R.id.tvTips1).text = String.format(getString(R.string.当前竞拍价s),priceSet(response?.data?.amount!!))
                    // The minimum is one above the current amount, e.g. "12.5" gives 13.5, which
                    // priceSet shows as "13.50".
                    findViewById<EditText>(R.id.editPrice).hint = String.format(getString(R.string.至少s), priceSet((response?.data?.amount!!.toDouble() + 1).toString()))
                    latestAmount = response?.data?.amount
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }

                override fun goLogin() {
                    Utils.goLogin(this@WarmTipsActivity)
                }
            })
    }

    /**
     * Pads a price string to two decimals: "12" becomes "12.00", "12.5" becomes "12.50", and
     * "12.55" or any longer fraction is returned unchanged.
     */
    private fun priceSet(price:String):String{
        val split = price.split(".")
        if (split.size > 1){
            if (split[1].length == 1){
                // Appends a single "0" to a one-digit fraction.
                return "$price${0}"
            }
        }else{
            return "$price${".00"}"
        }
        return price
    }

    /**
     * Only reached from the dialog's positive button, after the click handler has checked the
     * entry, so the text already parses as a number.
     */
    fun requestBid() {
        val map = JSONObject()
        val price = findViewById<EditText>(R.id.editPrice).text.toString().toDouble()

        map.put("bid_activity_id", data.bid_activity_id)
        map.put("bid_detail_id", item.bid_detail_id)
        map.put("amount", price)

        ProgressDialogUtil.showProgressDialog(context)
        HttpRequestUtil.httpRequest(
            "biz/bid/add",
            map.toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    ProgressDialogUtil.dismiss()
                    // The form is closed before the success screen opens, so going back does not
                    // return here.
                    finish()
                    val intent = Intent(this@WarmTipsActivity, SuccessfulBidActivity::class.java)
                    // Prefers the amount confirmed by the server and falls back to the entered
                    // price.
                    intent.putExtra("price", response?.data?.amount?:price.toString())
                    intent.putExtra("BID_DATA", data)
                    startActivity(intent)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // On failure the form stays open, so the user can edit the amount and try
                    // again.
                    ProgressDialogUtil.dismiss()
                }

                override fun goLogin() {
                    Utils.goLogin(this@WarmTipsActivity)
                }
            })
    }

    /**
     * Fills the prompts from the intent's data and wires the bid button's validation and
     * confirmation flow.
     */
    private fun initData() {
        findViewById<TextView>(R.id.tvTopTip).text =
            String.format(getString(R.string.您正在参与s),bidCateInfo.name + "-" + String.format(getString(R.string.第几位),item.rank))
        findViewById<EditText>(R.id.editPrice).hint = String.format(getString(R.string.至少s),priceSet((item.amount.toDouble() + 1).toString()))

        Utils.countRemainingTime(data.bid_end_time)

        findViewById<TextView>(R.id.tvTips1).text = String.format(getString(R.string.当前竞拍价s),priceSet(item.amount))
        findViewById<TextView>(R.id.tvTips2).text = String.format(
            getString(R.string.tips2),
            data.bid_end_time, data.active_start_time, data.active_end_time
        )
        // The entry passes through the checks in this order: a lone dot, emptiness, the minimum,
        // then the upper limit, and only then does the dialog open.
        findViewById<Button>(R.id.btnBid).setOnClickListener {
            fun setNegativeClick(){
                tipDialog.setOnNegativeListener {
                    tipDialog.dismiss()
                }
            }
            // A lone "." cannot be parsed as a number, so it is rejected before any conversion.
            if (findViewById<EditText>(R.id.editPrice).text.toString() == "."){
                ToastUtil.show(this@WarmTipsActivity,getString(R.string.出价应至s))
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.editPrice).text.isNotEmpty()) {
                // For example, if latestAmount is "12.50", the minimum is 13.5, so "13.4" is
                // rejected and "13.5" passes.
                if (findViewById<EditText>(R.id.editPrice).text.toString().trim().toDouble() < (latestAmount ?: item.amount).toDouble() + 1) {
                    ToastUtil.show(this@WarmTipsActivity, getString(R.string.出价应至s))
                    return@setOnClickListener
                }else{
                    // Entries above the activity's bid_limit are refused, and the limit is shown
                    // in the message.
                    if (findViewById<EditText>(R.id.editPrice).text.toString().toDouble() > bidActivity.bid_limit.toDouble()){
                        ToastUtil.show(this@WarmTipsActivity,getString(R.string.单次出价不高于) + bidActivity.bid_limit)
                        return@setOnClickListener
                    }
                }
            }else{
                ToastUtil.show(this@WarmTipsActivity, getString(R.string.出价应至s))
                return@setOnClickListener
            }
            tipDialog.setTitle(getString(R.string.竞拍价))
            // The dialog body shows a literal "$" followed by the entered text.
            tipDialog.setContent("$${findViewById<EditText>(R.id.editPrice).text}")
            tipDialog.setText(getString(R.string.竞拍结束s))
            tipDialog.setPositiveButtonText(getString(R.string.出价))
            tipDialog.setPositiveButtonTextColor("#48B680")
            tipDialog.show()

            // The listeners are set again on every click, replacing the earlier ones on the single
            // lazily created dialog.
            tipDialog.setOnPositiveListener {
                requestBid()
                tipDialog.dismiss()
            }
            setNegativeClick()
        }
    }

    // Keeps at most two digits after the decimal point
    private val textWatcher: TextWatcher =
        object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Works on a copy with blank characters stripped from both ends, and finds the decimal
            // point in that copy.
            override fun afterTextChanged(editable: Editable) {
                val editableString = editable.toString()

                var i = editableString.length -1
                var j = 0
                var startFound = false

                // j first moves past leading characters at or below a space, then i moves back
                // past trailing ones, leaving j..i as the non-blank span. For empty text, i starts
                // at -1, so the loop never runs.
                while (j <= i){
                    val char = editableString[if (!startFound) j else i]
                    val isBlank = char <= ' '

                    if (!startFound){
                        if (!isBlank) startFound = true
                        else j++
                    }else{
                        if (!isBlank) break
                        else i--
                    }
                }

                val charSequence = editableString.subSequence(j,i+1).toString()

                val indexOfDot = charSequence.indexOf(".")
                // Text with no decimal point needs no trimming.
                if (indexOfDot < 0) return

                val digits = charSequence.length - indexOfDot - 1

                // Only the third decimal digit is removed, e.g. "1.234" (dot at 1, three digits)
                // deletes range 4..5 to give "1.23". Editing inside afterTextChanged fires the
                // watcher again, so longer pasted fractions shrink one digit per pass.
                if (digits>2){
                    editable.delete(indexOfDot+3,indexOfDot+4)
                }

            }

        }

    companion object {
        /**
         * Places the four objects under the same extra keys that the lazy properties read, then
         * starts the screen.
         */
        fun start(
            context: Context,
            data: Data,
            item: BidDetail,
            bidActivity: BidActivity,
            bidCateInfo: BidCateInfo,
        ) {
            val intent = Intent(context, WarmTipsActivity::class.java)
            intent.putExtra("BID_DATA", data)
            intent.putExtra("BID_DETAIL", item)
            intent.putExtra("BID_ACTIVITY_DATA", bidActivity)
            intent.putExtra("BID_CATE_INFO_DATA", bidCateInfo)
            context.startActivity(intent)
        }
    }
}
