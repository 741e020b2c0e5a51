/*
 * Formats money as "$" followed by the number in the device locale, with at most two decimals,
 * through one shared lazily created instance. getPercentNum turns a fraction string into a percent
 * with at most one decimal.
 */
package com.dorlalio.stores.utils;

import android.text.TextUtils;

import java.text.NumberFormat;

/**
 * 价格格式化类
 */
public class NumberFormatUtils {

    static NumberFormatUtils instance;
    private String symbol;
    private NumberFormat numberFormat;

    public NumberFormatUtils() {
        symbol = "$";
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * The instance is created lazily with double-checked locking on NumberFormat.class.
     */
    public static NumberFormatUtils getInstance() {
        if (instance == null) {
            synchronized (NumberFormat.class) {
                if (instance == null) {
                    instance = new NumberFormatUtils();
                }
            }
        }
        return instance;
    }

    public String format(double number) {
        // In an English locale 1234.5 gives "$1,234.5" and 3 gives "$3".
        return symbol + numberFormat.format(number);
    }

    /**
     * 传入金额为负值的情况
     * @param number
     * @return
     */
    public String formatNegative(String number) {
        // Empty or null gives "$0". A negative amount puts the minus before the symbol, so "-2.5"
        // gives "-$2.5". A non-numeric string makes parseDouble throw.
        if (TextUtils.isEmpty(number)){
            return format(Double.parseDouble("0"));
        }else{
            double aDouble = Double.parseDouble(number);
            if (aDouble < 0.00){
                return "-"+format((Math.abs(aDouble)));
            }else{
                return format(Double.parseDouble(number));
            }

        }
    }

    public String format(String number) {
        // Empty or null formats as zero; non-numeric input throws NumberFormatException.
        if (!TextUtils.isEmpty(number)) {
            return format(Double.parseDouble(number));
        } else {
            return format(Double.parseDouble("0"));
        }
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * 百分位数字的转换
     * @param number
     * @return
     */
    public static String getPercentNum(String number){
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMaximumFractionDigits(1);
        // The input is a fraction, so "0.125" gives "12.5%" in an English locale.
        return percentInstance.format(Double.valueOf(number));
    }
}
