/*
 * Builds a receipt as a queue of ESC/POS command bytes and GBK-encoded text, then sends it to a
 * Bluetooth printer through BluetoothConnectService. The add and set methods append to the
 * contents list in the order they are called, so the order of calls is the layout of the receipt.
 * print() sends a centered logo read from assets, then the whole queue, then clears it and cuts
 * the paper. cutter() writes straight to the printer and does not wait in the queue. The text
 * methods share one scratch StringBuffer, and each clears it before use.
 */
package com.dorlalio.stores.module.print.utils.print;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;
import com.dorlalio.stores.app.DorlaLioApplication;
import com.dorlalio.stores.module.print.utils.BluetoothConnectService;
import com.dorlalio.stores.module.print.utils.OnPrintResultListener;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class BtPrintUtil {

    /**
     * In GBK an ASCII character takes one byte and a Chinese character takes two, which matters
     * wherever byte lengths are measured.
     */
    private static final String DEFAULT_CHARSET_GBK = "GBK";

    private StringBuffer sb = new StringBuffer();

    /**
     * Holds the pending bytes as boxed Bytes until print() turns them into a byte[]; the queue
     * lasts until a successful print() clears it.
     */
    private List<Byte> contents = new ArrayList<>();
    OnPrintResultListener onPrintResultListener;

    public void setOnPrintResultListener(OnPrintResultListener onPrintResultListener) {
        this.onPrintResultListener = onPrintResultListener;
    }


    public void print() {
        BufferedInputStream bis = null;
        try {
            // If the asset cannot be opened, the error is logged and the method returns, so
            // nothing is sent and the queue is kept.
            bis = new BufferedInputStream(DorlaLioApplication.application.getAssets().open("receipt_logo.png"));
        }catch (Exception exception) {
            LogUtils.d(exception.getLocalizedMessage());
            exception.printStackTrace();
            return;
        }
        Bitmap bt = BitmapFactory.decodeStream(bis);
        try {
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrintPic printPic = PrintPic.getInstance();
        // init must consume the bitmap before it is recycled on the next lines, so these steps
        // cannot be reordered.
        printPic.init(bt);
        if (bt != null && !bt.isRecycled()) {
            bt.recycle();
        }
        byte[] bitmap = printPic.printDraw();
        //居中
        List<Byte> align = new ArrayList<>();
        // ESC a 1 sets centered alignment for the logo that follows.
        align.add((byte) 0x1B);
        align.add((byte) 0x61);
        align.add((byte) 1);
        Byte[] to = align.toArray(new Byte[align.size()]);
        byte[] alignBytes = new byte[to.length];
        for (int i = 0; i < to.length; i++) {
            alignBytes[i] = to[i];
        }
        // With an empty queue nothing is written at all: no logo and no cut.
        if (contents.size() > 0) {
            Byte[] tos = contents.toArray(new Byte[contents.size()]);
            byte[] send = new byte[tos.length];
            for (int i = 0; i < tos.length; i++) {
                send[i] = tos[i];
            }
            // The order sent is center, logo, center again, then the queued bytes; the queue
            // usually sets its own alignment, since the add methods end with setAlign(0).
            BluetoothConnectService.INSTANCE.write(alignBytes);
            BluetoothConnectService.INSTANCE.write(bitmap);
            BluetoothConnectService.INSTANCE.write(alignBytes);
            BluetoothConnectService.INSTANCE.write(send);
            // The queue is cleared before the cut, so the same instance can build the next
            // receipt.
            this.contents.clear();
            cutter();
        }
    }

    /**
     * Recycles the caller's bitmap after converting it, so the caller must not use that bitmap
     * afterwards.
     */
    public void printBitmap(Bitmap bt) {
        PrintPic printPic = PrintPic.getInstance();
        printPic.init(bt);
        if (bt != null && !bt.isRecycled()) {
            bt.recycle();
        }
        // The image bytes are framed by center alignment before them and left alignment after
        // them.
        setAlign(1);
        byte[] bitmap = printPic.printDraw();
        for (byte b : bitmap) {
            contents.add(b);
        }
        setAlign(0);
    }

    public void addCenterTitle(String msg) {
        setAlign(1);
        // Resets the print mode to normal so styles left by earlier calls do not carry into this
        // line.
        setFonts(false, false, false, false);
        sb.delete(0, sb.length());
        sb.append(msg + "\n");
        addText(sb.toString());
        setAlign(0);
    }

    public void addText(String msg) {
        addText(msg, getDefaultCharsetName());
    }

    public void addText(String msg, String charset) {
        try {
            // An unsupported charset name prints a stack trace and adds nothing, and no exception
            // reaches the caller.
            byte[] data = msg.getBytes(charset);
            for (byte b : data) {
                contents.add(b);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void addTitle(String msg, boolean isSetFonts) {
        setAlign(1);
        // With isSetFonts true the line prints bold at double height and width, and the style is
        // reset afterwards.
        if (isSetFonts)
            setFonts(true, true, true, false);
        sb.delete(0, sb.length());
        sb.append(msg + "\n");
        addText(sb.toString());
        if (isSetFonts)
            setFonts(false, false, false, false);
        setAlign(0);
    }

    public void addName(String msg){
        setAlign(1);
        setFonts(false, false, false, false);
        sb.delete(0, sb.length());
        sb.append(msg + "\n");
        addText(sb.toString());
        setAlign(0);
    }

    public void addBoldContent(String msg, boolean isSetFonts) {
        // Left alignment is not restored at the end because this call already leaves it at 0.
        setAlign(0);
        if (isSetFonts)
            setFonts(true, true, true, false);
        sb.delete(0, sb.length());
        sb.append(msg + "\n");
        addText(sb.toString());
        if (isSetFonts)
            setFonts(false, false, false, false);
    }

    public void setFontSize(int size) {
        byte mCharFormat[] = new byte[3];
        mCharFormat[0] = 29;
        mCharFormat[1] = 33;
        // GS ! n sets the character size; for example size 0x11 sets both width and height to
        // double.
        mCharFormat[2] = (byte) size;
        for (byte b : mCharFormat) {
            contents.add(b);
        }
    }

    public void addLineText(String msg) {
        sb.delete(0, sb.length());
        sb.append(msg + "\n");
        addText(sb.toString());
    }

    /**
     * 按各段对应的编码依次写入文本，最后换行
     */
    public void addLineText2(String[] msg, String[] charset) {
        // Null, empty or mismatched arrays add nothing, not even the final newline.
        if (msg == null || msg.length <= 0 || charset == null || charset.length <= 0) {
            return;
        }
        if (msg.length != charset.length) {
            return;
        }
        for (int i = 0; i < msg.length; i++) {
            sb.delete(0, sb.length());
            String str = msg[i];
            String cs = charset[i];
            sb.append(str);
            // Each segment is encoded with its own charset; for example {"A","中"} with
            // {"US-ASCII","GBK"} gives one byte and then two.
            addText(str, cs);
        }
        sb.delete(0, sb.length());
        sb.append("\n");
        addText(sb.toString());
    }

    /**
     * 写入文本，不换行
     */
    public void addLineText2(String msg) {
        sb.delete(0, sb.length());
        sb.append(msg);
        addText(sb.toString());
    }

    private static final int LINE_BYTE_SIZE = 32;

    public void addSplitLine() {
        sb.delete(0, sb.length());
        // 32 repeats of "- " give 64 characters plus a newline.
        for (int i = 0; i < LINE_BYTE_SIZE; i++) {
            sb.append("- ");
        }
        sb.append("\n");
        addText(sb.toString());
    }

    public void addCustomSplitLine(int lineSize) {
        sb.delete(0, sb.length());
        // A lineSize of zero or below leaves only the newline.
        for (int i = 0; i < lineSize; i++) {
            sb.append("- ");
        }
        sb.append("\n");
        addText(sb.toString());
    }

    public void addSplitLine(String m) {
        sb.delete(0, sb.length());
        // Repeats m 32 times, so "=" gives a 32-character line and "-=" gives 64.
        for (int i = 0; i < LINE_BYTE_SIZE; i++) {
            sb.append(m);
        }
        sb.append("\n");
        addText(sb.toString());
    }

    public void addSeparate(int count) {
        sb.delete(0, sb.length());
        // A count of zero or below appends an empty string, which adds no bytes.
        for (int i = 0; i < count; i++) {
            sb.append("\n");
        }
        addText(sb.toString());
    }


    /**
     * 切纸
     */
    public void cutter() {
        // GS V cut command; it is written straight to the printer, so calling it before print()
        // cuts ahead of the queued content.
        byte[] cmd = {0x1d, 0x56, 0x01};
        BluetoothConnectService.INSTANCE.write(cmd);
    }


    /**
     * ESC a n: 0 is left, 1 is center and 2 is right.
     */
    public void setAlign(int position) {
        contents.add((byte) 0x1B);
        contents.add((byte) 0x61);
        contents.add((byte) position);
    }


    public void setFonts(boolean bold, boolean bigh, boolean bigw, boolean underline) {
        // The ESC ! mode bits combine; for example bold with double height and width gives 8|16|32
        // = 56.
        int n = 0;
        if (bold)
            n |= 8;
        if (bigh)
            n |= 16;
        if (bigw)
            n |= 32;
        if (underline)
            n |= 128;
        contents.add((byte) 0x1B);
        contents.add((byte) 33);
        contents.add((byte) n);
    }

    private int getMaxLength(Object[] s) {
        int size = 0;
        // Returns the largest GBK byte length among the elements' toString values; an empty array
        // gives 0 and a null element throws.
        for (Object anS : s) {
            int len = getBytesLength(anS.toString());
            if (len > size) {
                size = len;
            }
        }
        return size;
    }

    private int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName(getDefaultCharsetName())).length;
    }

    public static final String getDefaultCharsetName() {
        return DEFAULT_CHARSET_GBK;
    }
}
