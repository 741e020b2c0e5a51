/*
 * Stand-in for iMin's printer SDK (com.imin.printerlib, not served by any registry; the printer is
 * a device): writes what is printed as text to the log, tag "IminPrinter" (one line per printText,
 * columns joined by two spaces, a bitmap as "[bitmap WxH]", a cut as "[cut]").
 */
package com.imin.printerlib;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;

public class IminPrintUtils {

    private static IminPrintUtils instance;
    private boolean ready;

    public static synchronized IminPrintUtils getInstance(Context context) {
        if (instance == null) instance = new IminPrintUtils();
        return instance;
    }

    private static void print(String text) {
        Log.i("IminPrinter", text);
    }

    public void initPrinter(BluetoothDevice device) throws IOException {
        if (device == null) throw new IOException("no printer device");
        ready = true;
    }

    /** 0 when the printer is ready, -1 before initPrinter. */
    public int getPrinterStatus() {
        return ready ? 0 : -1;
    }

    public void setAlignment(int alignment) {
    }

    public void setTextSize(int size) {
    }

    public void setTextStyle(int style) {
    }

    public void setTextTypeface(Typeface typeface) {
    }

    public void setTextWidth(int width) {
    }

    public void setLeftMargin(int margin) {
    }

    public void printText(String text) {
        print(text + "\n");
    }

    public void printText(String text, int type) {
        print(text + "\n");
    }

    public void printColumnsText(String[] texts, int[] widths, int[] aligns, int[] sizes) {
        print(String.join("  ", texts) + "\n");
    }

    public void printSingleBitmap(Bitmap bitmap, int alignment) {
        print("[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]\n");
    }

    public void printAndFeedPaper(int height) {
        print("\n");
    }

    public void partialCut() {
        print("[cut]\n");
    }
}
