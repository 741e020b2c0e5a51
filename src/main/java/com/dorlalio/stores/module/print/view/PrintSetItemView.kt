/*
 * Shows one print setting as a white card with a label, a hint, a switch and a collapsible bottom
 * area. That area holds a vertically listed RecyclerView and an add view. Callers supply the
 * adapter through getRecycler and react to the switch through setSwitchListener.
 */
package com.dorlalio.stores.module.print.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewPrintSetItemBinding
import com.dorlalio.stores.utils.visible
import com.google.android.material.switchmaterial.SwitchMaterial

class PrintSetItemView : ConstraintLayout {

    lateinit var bind: ViewPrintSetItemBinding

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_print_set_item, this)
        bind = ViewPrintSetItemBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
        bind.recyclerView.layoutManager = LinearLayoutManager(bind.recyclerView.context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_print_set_item, this)
        bind = ViewPrintSetItemBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
        bind.recyclerView.layoutManager = LinearLayoutManager(bind.recyclerView.context)
    }

    fun setText(left: String, hint: String) {
        bind.tvLeft?.text = left
        bind.tvHint?.text = hint
    }

    fun setSwitchListener(l: CompoundButton.OnCheckedChangeListener) {
        bind.switchView.setOnCheckedChangeListener(l)
    }

    fun isChecked(): Boolean {
        return bind.switchView.isChecked
    }

    /**
     * Updates the switch and the bottom area together. If a listener is already registered and the
     * state changes, the switch notifies it, so set the initial state first when that call is
     * unwanted.
     */
    fun setChecked(checked: Boolean) {
        bind.switchView.isChecked = checked
        setBottomViewVisible(checked)
    }

    /**
     * The switch listener does not call this, so a caller who wants the bottom area to follow user
     * toggles must call it from their own listener.
     */
    fun setBottomViewVisible(checked: Boolean) {
        bind.bottomLayout?.visible(checked)
    }

    fun setAddViewVisible(checked: Boolean) {
        bind.tvAdd?.visible(checked)
    }

    fun getSwitchView(): SwitchMaterial = bind.switchView

    fun getRecycler(): RecyclerView = bind.recyclerView

}
