/*
 * Shows whether the store is open and lets the user switch it after confirming in a dialog. A
 * release on the switch opens the dialog, and confirming it raises isMyPressed and calls
 * setChecked with the opposite of haveChecked. setChecked updates the labels and the switch.
 * Changing the switch fires the listener installed by setPresenter, which passes the new status to
 * the presenter only when the flag is up. setPresenter must be called before any confirmed change,
 * or nothing reaches the presenter.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewMineStatusBinding
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.mine.MineContract
import com.dorlalio.stores.utils.toResString

class MineStatusView : LinearLayout {

    lateinit var binding: ViewMineStatusBinding
    /**
     * Mirrors the last value passed to setChecked; the dialog text and the toggle target are both
     * read from it.
     */
    var haveChecked = false
    /**
     * Raised only by the dialog's confirm action and lowered by the checked-change listener on its
     * next call, so it marks exactly one switch change as user-made.
     */
    var isMyPressed = false

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_mine_status, this)
        binding = ViewMineStatusBinding.bind(rootView)
        // A tap on the switch asks for confirmation before the status is toggled
        binding.switchImage?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP){
                // A new dialog is built on every release; when the store is currently online it
                // shows the suspend message, otherwise the open message.
                CommonConfirmDialog(context).apply {
                    setMsg(
                        if (haveChecked) toResString(R.string.suspend_business_msg) else toResString(
                            R.string.open_business_msg
                        )
                    )
                    setRightClickListener {
                        isMyPressed = true
                        // For example, with haveChecked true this calls setChecked(false), the
                        // listener sees isChecked false, and the presenter gets patchStatus(0).
                        setChecked(!haveChecked)
                    }
                    show()
                }
                // Consuming the release keeps the switch from toggling itself, so it only moves
                // through setChecked.
                true
            } else
            super.onTouchEvent(event)
        }
    }


    fun setPresenter(p: MineContract.Presenter) {
        binding.switchImage?.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only changes confirmed through the dialog are sent to the presenter
            if (!isMyPressed) return@setOnCheckedChangeListener
            // The flag is lowered before the request, so the callback's own change to isChecked
            // and any later outside setChecked return early.
            isMyPressed = false
            val status = if (isChecked) 1 else 0
            p.patchStatus(status) {
                // Only the switch is set here; haveChecked and the labels keep whatever setChecked
                // last applied.
                buttonView.isChecked = status == 1
            }
        }
    }

    /**
     * Called from outside with the flag down, this only redraws the view and sends no request.
     */
    fun setChecked(checked: Boolean) {
        haveChecked = checked
        binding.statusLayout?.children?.forEach {
            it.isSelected = checked
        }
        binding.tvStatusTips?.text = if (checked) toResString(R.string.tv_online_tips) else toResString(R.string.tv_unline_tips)
        binding.tvStatus?.text =
            if(checked) toResString(R.string.mien_status_online)
            else toResString(R.string.mien_status_unline)
        binding.switchImage?.isChecked = checked
    }

}
