/*
 * Stand-in for the Kotlin Android Extensions plugin (not served for this Kotlin): the synthetic
 * view properties it would generate for layout activity_advertising_space_auction, each a
 * findViewById on the activity.
 */
package kotlinx.android.synthetic.main.activity_advertising_space_auction

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dorlalio.stores.R
import com.google.android.material.tabs.TabLayout
import me.xdj.view.SimpleMultiStateView

val Activity.commonTabsLayout: TabLayout get() = findViewById(R.id.commonTabsLayout)
val Activity.title_back: ImageView get() = findViewById(R.id.title_back)
val Activity.title_name: TextView get() = findViewById(R.id.title_name)
val Activity.multiStateView: SimpleMultiStateView get() = findViewById(R.id.multiStateView)
val Activity.adAuctionVpContent: ViewPager2 get() = findViewById(R.id.adAuctionVpContent)
