/*
 * Scan presenter built with a new ScanModel; scanResult does nothing.
 */
package com.dorlalio.stores.module.scan

class ScanPresenter(v: ScanContract.ScanView) : ScanContract.Presenter(v, ScanModel()) {

    override fun scanResult(result: String) {
    }

}
