/*
 * Stand-in for the Kotlin Android Extensions plugin (not served for this Kotlin): the synthetic
 * view properties it would generate for layout activity_successful_big, each a findViewById on
 * the activity.
 */
package kotlinx.android.synthetic.main.activity_successful_big

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dorlalio.stores.R

val Activity.title_back: ImageView get() = findViewById(R.id.title_back)
val Activity.title_name: TextView get() = findViewById(R.id.title_name)
val Activity.tvTips: TextView get() = findViewById(R.id.tvTips)
val Activity.btnBack: Button get() = findViewById(R.id.btnBack)
