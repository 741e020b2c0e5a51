/*
 * Wraps the built-in Sunmi printer service behind one shared instance: initSunmiPrinterService
 * binds the service, and the callback stores it and records in sunmiPrinter whether a printer was
 * found, lost or absent. Every print method returns silently while no service is held, so calls
 * made before onConnected fires are dropped. The single-line text methods each set style,
 * alignment and font size, print, then feed one line, and these settings stay in effect for later
 * calls. RemoteExceptions are printed or handed to an empty handler, so printing failures never
 * reach callers.
 */
package com.dorlalio.stores.module.print.utils.upay;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

public class SunmiPrintHelper {
    /**
     * Set by onConnected and cleared by onDisconnected; while null, every print method does
     * nothing.
     */
    private SunmiPrinterService sunmiPrinterService;
    public static int NoSunmiPrinter = 0x00000000;
    public static int CheckSunmiPrinter = 0x00000001;
    public static int FoundSunmiPrinter = 0x00000002;
    public static int LostSunmiPrinter = 0x00000003;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static SunmiPrintHelper helper = new SunmiPrintHelper();
    /**
     * Starts as CheckSunmiPrinter and changes only when binding fails or a connection callback
     * runs; callers read it to decide whether printing is possible.
     */
    public int sunmiPrinter = CheckSunmiPrinter;

    private SunmiPrintHelper() {
    }

    /**
     * 单例
     */
    public static SunmiPrintHelper getInstance() {
        return helper;
    }

    /**
     * 初始化打印服务
     */
    public void initSunmiPrinterService(Context context) {
        try {
            // A false result means the service could not be bound, so the state becomes
            // NoSunmiPrinter; on true the state stays CheckSunmiPrinter until the callback runs,
            // and an InnerPrinterException leaves it unchanged.
            boolean ret = InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback);
            if (!ret) {
                sunmiPrinter = NoSunmiPrinter;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调方法
     */
    private InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(SunmiPrinterService service) {
            sunmiPrinterService = service;
            checkSunmiPrinterService(service);
        }

        @Override
        protected void onDisconnected() {
            sunmiPrinterService = null;
            sunmiPrinter = LostSunmiPrinter;
        }
    };

    /**
     * 检测服务状态
     */
    private void checkSunmiPrinterService(SunmiPrinterService service) {
        boolean ret = false;
        try {
            ret = InnerPrinterManager.getInstance().hasPrinter(service);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
        // If hasPrinter throws, ret stays false, so the state becomes NoSunmiPrinter even though
        // the service field remains set.
        sunmiPrinter = ret ? FoundSunmiPrinter : NoSunmiPrinter;
    }

    /**
     * 打印机初始化
     */
    public void initPrinter() {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.printerInit(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * 走纸换行
     */
    public void print3Line() {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.lineWrap(3, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * 设置对齐方式
     * <p>0--居左   1--居中  2--居右
     */
    public void setAlign(int alignment) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.setAlignment(alignment, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Font sizes passed to printTextWithFont and setFontSize: 0x18 is 24 and 0x28 is 40.
     */
    private static final int TEXT_STYLE_DEFAULT = 0x18;
    private static final int TEXT_STYLE_BOLD = 0x28;

    /**
     * 打印标题(居中 ,加粗)
     */
    public void addTitle(String msg, boolean isBiger) {
        if (sunmiPrinterService == null) {
            return;
        }
        // isBiger true gives style value 1 with font size 0x28; false gives value 2 with 0x18.
        int printTextType = isBiger ? 1 : 2;
        try {
            // The style and alignment set here persist on the service, so later calls that do not
            // set their own keep them.
            sunmiPrinterService.setPrinterStyle(1002, printTextType);
            sunmiPrinterService.setAlignment(1, null);
            sunmiPrinterService.printTextWithFont(msg, null,
                    isBiger ? TEXT_STYLE_BOLD : TEXT_STYLE_DEFAULT, null);
            sunmiPrinterService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印行文本(居左)
     */
    public void addLineText(String msg) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.setPrinterStyle(1002, 2);
            sunmiPrinterService.setAlignment(0, null);
            sunmiPrinterService.printTextWithFont(msg, null, TEXT_STYLE_DEFAULT, null);
            sunmiPrinterService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of times the separator string is repeated: a one-character string gives 32
     * characters, a two-character string 64.
     */
    private static final int LINE_BYTE_SIZE = 32;

    public void addSplitLine(String ch) {
        // The string is built before the null check, so it is built even when nothing will print.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < LINE_BYTE_SIZE; i++) {
            sb.append(ch);
        }
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            sunmiPrinterService.setPrinterStyle(1002, 2);
            sunmiPrinterService.setAlignment(0, null);
            sunmiPrinterService.printTextWithFont(sb.toString(), null, TEXT_STYLE_DEFAULT, null);
            sunmiPrinterService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印分割线
     */
    public void addSeparate(int lineWrap) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            // Only feeds blank lines; nothing is drawn.
            sunmiPrinterService.lineWrap(lineWrap, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印行文本(加粗)
     */
    public void addBoldContent(String msg, boolean boldWeigh, boolean isBiger) {
        // Defaults the alignment to 0, left.
        addBoldContent(msg, boldWeigh, isBiger, 0);
    }

    public void addBoldContent(String msg, boolean boldWeigh, boolean isBiger, int Alignment) {
        if (sunmiPrinterService == null) {
            return;
        }
        // boldWeigh picks the style value and isBiger picks the font size, independently of each
        // other.
        int printTextType = boldWeigh ? 1 : 2;
        try {
            sunmiPrinterService.setPrinterStyle(1002, printTextType);
            sunmiPrinterService.setAlignment(Alignment, null);
            sunmiPrinterService.printTextWithFont(msg, null,
                    isBiger ? TEXT_STYLE_BOLD : TEXT_STYLE_DEFAULT, null);
            sunmiPrinterService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印2列
     */
    public void printColumnsString(String[] columnTitle) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            // Two columns with equal width weights, the first left-aligned and the second
            // right-aligned; columnTitle needs one entry per column.
            sunmiPrinterService.printColumnsString(columnTitle,
                    new int[]{1, 1},
                    new int[]{0, 2},
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印表头
     */
    public void printColumnsBoldString(String[] columnTitle) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            // The style and font size are restored after the columns print, but an exception in
            // between skips the restore and leaves these settings active.
            sunmiPrinterService.setPrinterStyle(1002, 1);
            sunmiPrinterService.setFontSize(TEXT_STYLE_BOLD, null);
            sunmiPrinterService.printColumnsString(columnTitle,
                    new int[]{1, 1},
                    new int[]{0, 2},
                    null
            );
            sunmiPrinterService.setPrinterStyle(1002, 2);
            sunmiPrinterService.setFontSize(TEXT_STYLE_DEFAULT, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printColumnsProductString(String[] columnTitle) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            // Three columns weighted 3:1:1, so the first gets three fifths of the width and is
            // left-aligned while the other two are right-aligned.
            sunmiPrinterService.printColumnsString(columnTitle,
                    new int[]{3, 1, 1},
                    new int[]{0, 2, 2},
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printBitmap(Bitmap bitmap) {
        if (sunmiPrinterService == null) {
            return;
        }
        try {
            // Alignment is left centred after the image, affecting later calls that do not set
            // their own.
            sunmiPrinterService.setAlignment(1, null);
            sunmiPrinterService.printBitmap(bitmap, null);
            sunmiPrinterService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the RemoteExceptions from initPrinter, print3Line and setAlign and does nothing
     * with them.
     */
    private void handleRemoteException(RemoteException e) {
        //TODO process when get one exception
    }
}
