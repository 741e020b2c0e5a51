/*
 * Stand-in for the Sunmi built-in printer SDK's manager (com.sunmi.peripheral.printer, not served
 * by any registry; the printer is a device): binding hands the callback, on the main thread, a
 * SunmiPrinterService that keeps what is printed. The app itself decides whether the device is a
 * Sunmi (Build.BRAND) before it binds.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) throw new InnerPrinterException("context or callback is null");
        new Handler(Looper.getMainLooper()).post(() -> callback.connected(new SunmiPrinterService()));
        return true;
    }

    public boolean hasPrinter(SunmiPrinterService service) throws InnerPrinterException {
        if (service == null) throw new InnerPrinterException("service is null");
        return true;
    }
}
