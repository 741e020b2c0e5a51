/*
 * Builds each cloud-printer request. Every call creates a PrintApiService through
 * DorlaLioHttpManager and turns a map of the printer's fields into the request body. Adding sends
 * no id or status, editing sends all six fields through body, and deleting sends only the id.
 */
package com.dorlalio.stores.module.print

import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.print.api.PrintApiService
import com.dorlalio.stores.utils.toRequestBody
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/** @see PrintContract.PrintBaseModel */
class PrintModel : PrintContract.PrintBaseModel {

    /**
     * A new service is created on every call; nothing is cached in this class.
     */
    private fun api() = DorlaLioHttpManager.createService(PrintApiService::class.java)

    /** id (0 for a new printer), title, machine_code, key, num and status. */
    private fun body(printer: CloudPrinter) = toRequestBody(hashMapOf(
        "id" to printer.id, "title" to printer.title, "machine_code" to printer.machine_code,
        "key" to printer.key, "num" to printer.num, "status" to printer.status))

    override fun getPrinterList(): Observable<ResponseBody> = api().getPrinterList()

    override fun postPrinter(printer: CloudPrinter): Observable<ResponseBody> =
        api().postPrinter(toRequestBody(hashMapOf("title" to printer.title, "machine_code" to printer.machine_code,
            "key" to printer.key, "num" to printer.num)))

    override fun putPrinter(printer: CloudPrinter): Observable<ResponseBody> = api().putPrinter(body(printer))

    /**
     * The printer to delete is identified only by its id; no other field is sent.
     */
    override fun deletePrinter(printer: CloudPrinter): Observable<ResponseBody> =
        api().deletePrinter(toRequestBody(hashMapOf("id" to printer.id)))
}
