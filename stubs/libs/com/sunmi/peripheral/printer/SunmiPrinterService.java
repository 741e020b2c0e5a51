/*
 * Stand-in for the Sunmi built-in printer service (com.sunmi.peripheral.printer, not served by any
 * registry; the printer is a device): writes what is printed as text to the log, tag "SunmiPrinter"
 * (columns joined by two spaces, one line per row, a bitmap as "[bitmap WxH]").
 * The callback arguments the app passes are null and unused.
 */
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

public class SunmiPrinterService {

    private static void print(String text) {
        Log.i("SunmiPrinter", text);
    }

    public void printerInit(Object callback) throws RemoteException {
    }

    public void setAlignment(int alignment, Object callback) throws RemoteException {
    }

    public void setFontSize(float fontSize, Object callback) throws RemoteException {
    }

    public void setPrinterStyle(int key, int value) throws RemoteException {
    }

    public void printTextWithFont(String text, String typeface, float fontSize, Object callback) throws RemoteException {
        print(text);
    }

    public void printColumnsString(String[] texts, int[] widths, int[] aligns, Object callback) throws RemoteException {
        print(String.join("  ", texts) + "\n");
    }

    public void printBitmap(Bitmap bitmap, Object callback) throws RemoteException {
        print("[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
    }

    public void lineWrap(int lines, Object callback) throws RemoteException {
        for (int i = 0; i < lines; i++) print("\n");
    }
}
