/*
 * Turns CommonConfirmDialog into a one-button dialog by hiding the cancel button and its divider
 * after the parent wires the buttons. outSide, which defaults to true, is returned by both
 * cancelable and canceledOnTouchOutside.
 */
package com.dorlalio.stores.module.common.dialog

import android.content.Context
import android.view.View

class CommonSingleBtnDialog @JvmOverloads constructor(context: Context, var outSide: Boolean = true) :
    CommonConfirmDialog(context) {

    override fun canceledOnTouchOutside(): Boolean {
        return outSide
    }

    override fun cancelable(): Boolean {
        return outSide
    }

    override fun initLogic() {
        super.initLogic()
        getCommonConfirmCancel().visibility = View.GONE
        getViewBinding().commonConfirmBtn.commonConfirmLine.visibility = View.GONE
    }
}
