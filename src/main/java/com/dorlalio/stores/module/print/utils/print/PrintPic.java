package com.dorlalio.stores.module.print.utils.print;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into an ESC/POS raster image (GS v 0): one bit a dot, a dot set where the pixel
 * is opaque and dark, each row padded to whole bytes. init copies the pixels, so the bitmap may be
 * recycled before printDraw.
 */
public class PrintPic {

    private static final PrintPic instance = new PrintPic();

    private int rowBytes;
    private int height;
    private byte[] dots = new byte[0];

    public static PrintPic getInstance() {
        return instance;
    }

    public void init(Bitmap bitmap) {
        if (bitmap == null) {
            rowBytes = 0;
            height = 0;
            dots = new byte[0];
            return;
        }
        int width = bitmap.getWidth();
        height = bitmap.getHeight();
        rowBytes = (width + 7) / 8;
        dots = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                int luminance = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                if (Color.alpha(c) > 127 && luminance < 128) {
                    dots[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
    }

    public byte[] printDraw() {
        byte[] out = new byte[8 + dots.length];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0;
        out[4] = (byte) (rowBytes & 0xFF);
        out[5] = (byte) ((rowBytes >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);
        System.arraycopy(dots, 0, out, 8, dots.length);
        return out;
    }
}
