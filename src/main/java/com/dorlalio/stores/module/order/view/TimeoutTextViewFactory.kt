/*
 * Builds a styled TextView for order timeout tips with the tips view's context, given as a
 * function object that another part can call whenever it needs a fresh label.
 */
package com.dorlalio.stores.module.order.view

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.dp

// Builds the text view that shows the order timeout tip
internal class TimeoutTextViewFactory(private val timeoutTipsView: OrderItemTimeoutTipsView) :
    () -> TextView {
    override fun invoke(): TextView {
        return TextView(timeoutTipsView.context).apply {
            // The icon goes at the start edge, which flips under right-to-left layouts; the zeros
            // leave the other three sides without a drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.order_item_timeout_icon,
                0,
                0,
                0
            )
            // dp converts 8 dp to pixels for the gap between icon and text.
            compoundDrawablePadding = dp(8f)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.white))
            // Sizing in SP makes the text follow the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }
}
