/*
 * Starts order printing when a printer is connected and manages the single prompt dialog that the
 * print flow shows. MainActivity.havePrinting guards printing, and the print job runs on
 * PrintThreadPoolManager. Both dialog helpers replace any dialog still showing, and each clears
 * the shared reference when its dialog is dismissed.
 */
package com.dorlalio.stores.module.print.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.utils.DorlaLioPrintUtils

object PrintUtils {
    var dialog: Dialog? = null


    fun print(activity: Activity,  data: OrderBean, l: OnPrintResultListener) {

        // If a print is already in progress, this call returns without notifying the listener.
        if (MainActivity.havePrinting) {
            LogUtils.d("其他语言，正在打印中...")
            return
        }
        if (BluetoothConnectService.isBluePrintStatus()) {
            val basePrint: IBasePrint = PrintManager.createPrintObject(activity)
            basePrint.setOnPrintResultListener(l)
            // The flag is set before the task is queued, so a second call that arrives before the
            // task starts is rejected.
            MainActivity.havePrinting = true
            PrintThreadPoolManager.instance.addTask("print", Runnable {
                // The copy count is looked up for the connected Bluetooth address, on the worker
                // thread.
                val printNum: Int =
                        DorlaLioPrintUtils.getPrintNum(DorlaLioPrintUtils.getBlueConnectAddress())
                basePrint.printOrder(data, printNum)
            })
        } else {
            l.end(false)
            showSetPrintDialog(activity)
        }
    }

    fun showSetPrintDialog(context: Context) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val newDialog = CommonConfirmDialog(context)
        newDialog.setTitleTips(R.string.dialog_tips)
        newDialog.setMsg(R.string.dialog_print_no_set)
        newDialog.setRightBtnText(context.getString(R.string.dialog_btn_set))
        newDialog.setRightClickListener(SetPrintDialogClickListener(context))
        newDialog.setOnDismissListener { if (dialog === newDialog) dialog = null }
        newDialog.show()
        dialog = newDialog
    }

    fun showToastDialog(context: Context, msg: String?) {
        // A null or empty message leaves any current dialog in place.
        if (msg == null || msg.isEmpty()) {
            return
        }
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val newDialog = CommonSingleBtnDialog(context)
        newDialog.setMsg(msg)
        newDialog.setOnDismissListener { if (dialog === newDialog) dialog = null }
        newDialog.show()
        dialog = newDialog
    }

    /** The old screens' order on their printer object, as many copies as set ("print_num"). */
    @JvmStatic fun Print(context: Context, print: com.dorlalio.stores.print.IBasePrint, orderId: String?, data: com.dorlalio.stores.net.model.Data?) {
        if (data != null) PrintThreadPoolManager.instance.addTask("print", Runnable { print.printOrder(data, com.orhanobut.hawk.Hawk.get("print_num", 1)) })
    }

    /** The same, once the user confirms. */
    @JvmStatic fun PrintDlg(context: Context, print: com.dorlalio.stores.print.IBasePrint, orderId: String?, data: com.dorlalio.stores.net.model.Data?) {
        CommonConfirmDialog(context).setMsg(R.string.打印订单).setRightClickListener { Print(context, print, orderId, data) }.show()
    }
}
