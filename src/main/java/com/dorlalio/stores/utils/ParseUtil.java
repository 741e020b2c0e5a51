/*
 * Turns server strings into numbers or display flags, treating empty input as zero or false.
 */
package com.dorlalio.stores.utils;

import android.text.TextUtils;

public class ParseUtil {
    public static double strToDouble(String str) {
        // Empty or null becomes 0; any other non-numeric string throws NumberFormatException.
        return Double.parseDouble(TextUtils.isEmpty(str) ? "0" : str);
    }

    /**
     * 增值税不为0.00的情况下显示
     *
     * @param vat
     * @return
     */
    public static boolean showVatView(String vat) {
        // Returns true only for a string that parses to a non-zero number, negatives included.
        // Empty, null, unparseable and any zero form such as "0.0" give false.
        if (TextUtils.isEmpty(vat)) {
            return false;
        } else {
            if (vat.equals("0")) {
                return false;
            } else if (vat.equals("0.00")) {
                return false;
            } else {
                double vatNum = 0;
                try {
                    vatNum = Double.parseDouble(vat);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                if (vatNum == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }


    /**
     * 值为1时返回true
     * @param isDelete
     * @return
     */
    public static boolean showLargeView(String isDelete) {
        if (TextUtils.isEmpty(isDelete)) {
            return false;
        }else{
            // Returns true for "1" and for any string that parses to exactly 1, such as "1.0".
            // Empty, null, unparseable and other values give false.
            if (isDelete.equals("1")) {
                return true;
            }
            double deletedNum = 0;
            try {
                deletedNum = Double.parseDouble(isDelete);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (deletedNum == 1) {
                return true;
            } else {
                return false;
            }
        }
    }
}
