/*
 * Passes requests to list, add, update and delete printers from the view to the model and back.
 * Each call takes the stream from mModel and binds it to the view through
 * bindEventAndSchedulersThread. It then subscribes an observer made for that operation. The write
 * operations hand their callback to that observer.
 */
package com.dorlalio.stores.module.print

import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

class PrintPresenter(v: PrintContract.PrintBaseView) : PrintContract.Presenter(v, PrintModel()) {
    /**
     * The list observer also receives the presenter itself, while the write operations receive
     * only their callback.
     */
    override fun getPrinterList() {
        mModel.getPrinterList()
                .bindEventAndSchedulersThread(mView)
                .subscribe(PrinterListObserver(this@PrintPresenter, mView))
    }

    override fun postPrinter(printer: CloudPrinter, callback: () -> Unit) {
        mModel.postPrinter(printer = printer)
                .bindEventAndSchedulersThread(mView)
                .subscribe(PostPrinterObserver(callback, mView))
    }

    override fun putPrinter(printer: CloudPrinter, callback: () -> Unit) {
        mModel.putPrinter(printer = printer)
                .bindEventAndSchedulersThread(mView)
                .subscribe(PutPrinterObserver(callback, mView))
    }

    override fun deletePrinter(printer: CloudPrinter, callback: () -> Unit) {
        mModel.deletePrinter(printer = printer)
                .bindEventAndSchedulersThread(mView)
                .subscribe(DeletePrinterObserver(callback, mView))
    }
}
