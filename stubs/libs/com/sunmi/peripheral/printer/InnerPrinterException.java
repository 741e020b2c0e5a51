/*
 * Stand-in for the Sunmi built-in printer SDK's exception (com.sunmi.peripheral.printer, not served
 * by any registry; the printer is a device).
 */
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
