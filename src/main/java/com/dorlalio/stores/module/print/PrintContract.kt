/*
 * The contract for cloud printers. The model returns raw response streams for listing, adding,
 * editing and deleting. The presenter's write methods take a no-argument callback, and the
 * settings screen uses that callback to reload the list, which reaches the view through
 * setCloudPrinter.
 */
package com.dorlalio.stores.module.print

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.print.CloudPrinter
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface PrintContract {

    interface PrintBaseView : BaseView {
        /** The store's cloud printers. */
        fun setCloudPrinter(list: MutableList<CloudPrinter>)
    }

    interface PrintBaseModel : BaseModel {
        /**
         * This returns the unparsed body; the observers receive typed values.
         */
        fun getPrinterList(): Observable<ResponseBody>

        fun postPrinter(printer: CloudPrinter): Observable<ResponseBody>

        fun putPrinter(printer: CloudPrinter): Observable<ResponseBody>

        fun deletePrinter(printer: CloudPrinter): Observable<ResponseBody>
    }

    abstract class Presenter(v: PrintBaseView, m: PrintBaseModel) :
        BasePresenter<PrintBaseView, PrintBaseModel>(v, m) {
        abstract fun getPrinterList()

        /**
         * The callback gets no data, so a caller that needs fresh state calls getPrinterList from
         * it.
         */
        abstract fun postPrinter(printer: CloudPrinter, callback: () -> Unit)

        abstract fun putPrinter(printer: CloudPrinter, callback: () -> Unit)

        abstract fun deletePrinter(printer: CloudPrinter, callback: () -> Unit)
    }
}
