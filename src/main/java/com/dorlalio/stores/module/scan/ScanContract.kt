/*
 * Declares the scan screen's MVP roles. The view can start and stop spotting, the model has no
 * members, and the presenter must handle a scan result.
 */
package com.dorlalio.stores.module.scan

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

/**
 * 扫码
 */
interface ScanContract {

    interface ScanView : BaseView {
        fun startScan()
        fun scanStop()
    }

    interface ScanModel : BaseModel {

    }

    abstract class Presenter(v: ScanView, m: ScanModel) : BasePresenter<ScanView, ScanModel>(v, m) {

        abstract fun scanResult(result: String)

    }
}
