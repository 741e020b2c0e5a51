/*
 * Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode, not served by any
 * registry; the camera is a device): the scanner view the layout names, with no camera.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
