/*
 * Observers for the printer requests. The list result goes to the presenter's view. Add, edit and
 * delete share one class that runs its callback on success, so all three behave alike.
 */
package com.dorlalio.stores.module.print

import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.stores.http.DorlaLioCommonObserver2

/** The list goes to the presenter's view. */
class PrinterListObserver(private val presenter: PrintContract.Presenter, view: BaseView) :
    DorlaLioCommonObserver2<MutableList<CloudPrinter>>(true, true, view) {
    /**
     * A null list becomes an empty one, so setCloudPrinter always gets a list and an empty result
     * replaces the rows shown.
     */
    override fun onSuccess(t: MutableList<CloudPrinter>?) = presenter.mView.setCloudPrinter(t ?: mutableListOf())
}

/** A write (add, edit, delete) that succeeded runs the callback. */
open class PostPrinterObserver(private val callback: () -> Unit, view: BaseView) :
    DorlaLioCommonObserver2<Any>(true, true, view) {
    override fun onSuccess(t: Any?) = callback()
}

/**
 * This class and DeletePrinterObserver add nothing to PostPrinterObserver.
 */
class PutPrinterObserver(callback: () -> Unit, view: BaseView) : PostPrinterObserver(callback, view)

class DeletePrinterObserver(callback: () -> Unit, view: BaseView) : PostPrinterObserver(callback, view)
