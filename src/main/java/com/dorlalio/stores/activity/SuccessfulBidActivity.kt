package com.dorlalio.stores.activity

import android.os.Bundle
import com.dorlalio.stores.R
import com.dorlalio.stores.net.model.Data
import kotlinx.android.synthetic.main.activity_successful_big.*

/**
 * 竞拍成功页
 */
class SuccessfulBidActivity : BaseActivity() {

    // Shows the bid-success page: the Data extra and the price extra fill a formatted tip with the
    // price, bid end time and active period, and both back controls finish the screen. The lazy
    // cast throws if the BID_DATA extra is missing or is not a Data.
    val data: Data by lazy { intent.getSerializableExtra(AdvertisingSpaceAuctionActivity.BID_DATA) as Data }
    // Falls back to "0.0" when no price extra was passed.
    val price: String by lazy { intent.getStringExtra("price") ?: "0.0" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_successful_big)

        title_name.text = getString(R.string.竞拍成功)
        tvTips.text = String.format(
            getString(R.string.恭喜ss),
            price,
            data.bid_end_time,
            data.active_start_time,
            data.active_end_time
        )

        title_back.setOnClickListener {
            finish()
        }
        btnBack.setOnClickListener {
            finish()
        }
    }

}
