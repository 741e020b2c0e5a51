/*
 * Scans a QR code that names an order and its redemption code, then opens verification for that
 * order. Camera and storage permissions are requested in initData, and the camera follows onStart
 * and onStop. A decoded result is split into order number and code, and the order detail is
 * fetched through OrderCommonPresenter. The screen then finishes either way: it opens
 * VerificationOrderActivity on success or shows a failure toast.
 */
package com.dorlalio.stores.module.scan

import android.Manifest
import android.content.Context
import android.content.Intent

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityScanBinding
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonPresenter
import com.dorlalio.stores.module.order.verification.VerificationOrderActivity
import com.dorlalio.stores.utils.showToast

class ScanActivity : DorlaLioActivity<ScanContract.Presenter, ActivityScanBinding>(),
    ScanContract.ScanView, PermissionListener, QRCodeView.Delegate,
    OrderCommonContract.OrderCommonBaseView {

    /**
     * Created on first use, which is the first decode that yields two parts.
     */
    private val orderCommonPresenter: OrderCommonPresenter by lazy { OrderCommonPresenter(this) }

    override fun createPresenter(): ScanPresenter {
        return ScanPresenter(this)
    }

    override fun createViewBinding(): ActivityScanBinding {
        return ActivityScanBinding.inflate(layoutInflater)
    }

    override fun resultCallBack(what: Int, obj: Any?, obj2: Any?) {
    }

    override fun initData() {
        setTitleValue(R.string.title_scan)
        // A grant calls startScan through onGranted; a denial is ignored.
        requestPermission(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), this
        )
        // Registers this activity to receive onScanQRCodeSuccess and the camera callbacks.
        viewBinding?.zxingview?.setDelegate(this)
    }

    override fun onGranted() {
        startScan()
    }

    override fun onDenied(permissions: MutableList<String>) {
    }

    override fun startScan() {
        viewBinding?.zxingview?.startSpot()
    }

    override fun scanStop() {
        viewBinding?.zxingview?.stopSpot()
    }

    override fun onStart() {
        super.onStart()
        // The camera is opened here and closed in onStop, so it is released while the screen is
        // hidden and reopened on return.
        viewBinding?.zxingview?.startCamera()
        viewBinding?.zxingview?.startSpotAndShowRect()
    }

    override fun onStop() {
        super.onStop()
        viewBinding?.zxingview?.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the destroy on to the scanner view.
        viewBinding?.zxingview?.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        LogUtils.d("-----scan result: $result")
        // 二维码格式：订单号-核销码
        result?.run {
            // Expects "orderNo-spendNo", e.g. "A123-9876" gives order A123 and code 9876. Text
            // without a hyphen restarts spotting, and parts after a second hyphen are dropped.
            val list = result.split("-")
            if (list.size > 1) {
                checkCode(list[0], list[1])
            } else {
                startScan()
            }
        }

    }

    /**
     * Success means code 0 and a non-null bean; spendNo goes to the verification screen unchanged.
     */
    private fun checkCode(orderNo: String, spendNo: String) {
        orderCommonPresenter.requestOrderDetail(orderNo, true) { code, bean ->
            if (code == 0 && bean != null) {
                VerificationOrderActivity.start(this, bean, spendNo)
                finish()
            } else {
                showToast(this, R.string.verify_fail_qr)
                // Because both branches finish, a failed lookup does not resume scanning, and the
                // user must open the screen again.
                finish()
            }
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanActivity::class.java))
        }

    }
}
