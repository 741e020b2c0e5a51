/*
 * Stand-in for the Sunmi built-in printer SDK's connection callback (com.sunmi.peripheral.printer,
 * not served by any registry; the printer is a device).
 */
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();

    void connected(SunmiPrinterService service) {
        onConnected(service);
    }
}
