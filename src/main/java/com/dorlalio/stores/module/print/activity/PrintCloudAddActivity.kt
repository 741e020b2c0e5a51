/*
 * Lets the user add a cloud printer or edit an existing one, depending on the "type" extra passed
 * by start. initData sets the title and, in edit mode, a delete action, and fills the form from
 * the passed printer. It also wires the text watchers, the copy-count stepper and the submit
 * button. Submit builds a new CloudPrinter from the form and sends it through the presenter's post
 * or put call. Each successful presenter callback sets RESULT_OK and finishes, so the launching
 * screen learns of the change through its request code.
 */
package com.dorlalio.stores.module.print.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.stores.databinding.ActivityPrintCloudAddBinding
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.print.PrintContract
import com.dorlalio.stores.module.print.PrintPresenter

class PrintCloudAddActivity :
    DorlaLioActivity<PrintContract.Presenter, ActivityPrintCloudAddBinding>(),
    PrintContract.PrintBaseView, TextWatcher {

    companion object {

        const val type_new = 1
        const val type_edit = 2

        @JvmStatic
        fun start(context: Activity, type: Int, data : CloudPrinter?, requestCode: Int) {
            val intent = Intent(context, PrintCloudAddActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", data)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Holds the copy count shown in tvNum; the reduce button stops at 1, and the add button has no
     * upper limit.
     */
    var number = 1
    var cloudPrinter: CloudPrinter? = null

    override fun createPresenter(): PrintContract.Presenter {
        return PrintPresenter(this)
    }

    override fun createViewBinding(): ActivityPrintCloudAddBinding {
        return ActivityPrintCloudAddBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Any type value other than type_new takes the edit branch.
        val type = intent.getIntExtra("type", type_new)
        if (type == type_new) {
            setTitleValue(R.string.title_cloud_add)
        } else {
            setTitleValue(R.string.title_edit_cloud_device)
            setRightView(R.string.delete) {
                CommonConfirmDialog(this)
                    .setTitleTips(R.string.dialog_tips)
                    .setMsg(R.string.tips_del_printer)
                    .setRightClickListener {
                        // Delete only runs when a printer was passed in; otherwise confirming does
                        // nothing.
                        cloudPrinter?.let {
                            presenter.deletePrinter(it) {
                                setResult(RESULT_OK)
                                finish()
                            }
                        }
                    }
                    .show()
            }
            // The fields are filled before the text watchers are added below, so afterTextChanged
            // does not run here, which is why submit is enabled explicitly.
            intent.getParcelableExtra<CloudPrinter>("data")?.let {
                cloudPrinter = it
                initCloudDevice(it)
            }
            viewBinding?.tvSubmit?.isEnabled = true
        }

        viewBinding?.editName?.addTextChangedListener(this)
        viewBinding?.editTerminalID?.addTextChangedListener(this)
        viewBinding?.editTerminalKey?.addTextChangedListener(this)

        viewBinding?.ivAdd?.setOnClickListener {
            number++
            viewBinding?.tvNum?.text = number.toString()
        }
        viewBinding?.ivReduce?.setOnClickListener {
            if (number != 1) {
                number--
            }
            viewBinding?.tvNum?.text = number.toString()
        }

        viewBinding?.tvSubmit?.setOnClickListener {
            // A fresh object is built instead of changing cloudPrinter, so any field not set here
            // keeps its CloudPrinter default.
            var cp = CloudPrinter()
            cp.title = viewBinding?.editName?.text.toString()
            cp.machine_code = viewBinding?.editTerminalID?.text.toString()
            cp.key = viewBinding?.editTerminalKey?.text.toString()
            // The count is read back from tvNum's text, which always matches number.
            cp.num = viewBinding?.tvNum?.text.toString().toInt()

            val type = intent.getIntExtra("type", type_new)
            if (type == type_new) {
                presenter.postPrinter(cp) {
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                // Falls back to id 0 when no printer was passed.
                cp.id = cloudPrinter?.id ?: 0

                presenter.putPrinter(cp) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun initCloudDevice(device : CloudPrinter) {
        viewBinding?.editName?.setText(device.title)
        viewBinding?.editTerminalID?.setText(device.machine_code)
        viewBinding?.editTerminalKey?.setText(device.key)
        number = device.num
        viewBinding?.tvNum?.text = device.num.toString()
    }

    /**
     * Submit is enabled only when all three fields are non-empty; for example, name "A", ID "123"
     * and an empty key leave it disabled. Whitespace counts as content.
     */
    override fun afterTextChanged(s: Editable?) {
        viewBinding?.tvSubmit?.apply {
            val name = viewBinding?.editName?.text.toString()
            val machineId = viewBinding?.editTerminalID?.text.toString()
            val key = viewBinding?.editTerminalKey?.text.toString()
            isEnabled = name.isNotEmpty() && machineId.isNotEmpty() && key.isNotEmpty()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun setCloudPrinter(list: MutableList<CloudPrinter>) {

    }

}
