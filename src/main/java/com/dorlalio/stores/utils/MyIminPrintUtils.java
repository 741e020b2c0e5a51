/*
 * Turns one order's data into a printed receipt by sending text, bitmap, column and paper-feed
 * commands to an IminPrintUtils printer object in a fixed top-to-bottom order. print is the main
 * path: it prints the logo and header, the order fields, the products grouped by bag, the other
 * fees, the discounts, the totals and the customer block, then feeds paper. requestEngDetail
 * fetches an order over HTTP and passes the response data to print. Size, style and alignment
 * settings carry over from one print call to the next, so each section sets the ones it needs
 * first. The string helpers measure width in GBK bytes so that centered titles and padded text
 * fill a 40-unit line.
 */
package com.dorlalio.stores.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.ProductInfo;
import com.imin.printerlib.IminPrintUtils;
import com.orhanobut.hawk.Hawk;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IminPrintUtils 打印工具
 */
public class MyIminPrintUtils {
    /**
     * 一行长度
     */
    public static final int lineSize = 40;
    public static final int endWeight = 6;
    public static final int centerWeight = 6;
    public static final int leftWeight = 20;


    /**
     * 请求订单详情
     */
    private static void requestEngDetail(final Context context, String url, String orderId, final IminPrintUtils printUtil) {
        // The request body is a JSON object whose only field is order_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply comes back through the callback. On success the response data goes straight to
        // print as a first print, not a reprint. On failure the progress dialog is only dismissed
        // and nothing is printed.
        HttpRequestUtil.httpEngRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse responses) {
                Data data = responses.data;
                print(context, printUtil, data, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * 设置小票打印内容
     */
    public static void print(final Context context, IminPrintUtils printUtil, Data data, boolean isReprint) {
        //默认商家logo
        printUtil.printSingleBitmap(BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.receipt_logo2), 1);

        //换行
        printUtil.printAndFeedPaper(40);
        // Header block. The code uses alignment 1 for centered headers and 0 for left-aligned body
        // text.
        printUtil.setTextSize(38);
        printUtil.setAlignment(1);
        printUtil.setTextTypeface(Typeface.DEFAULT);
        printUtil.setTextStyle(1);

        // A pei_time of "0" prints only the day number. Any other value adds the p预 string between
        // the left and right strings.
        if ("0".equals(data.pei_time)) {
            printUtil.printText(" #" + data.day_num, 1);
        } else {
            printUtil.printText(" #" + data.day_num + context.getString(R.string.left) + context.getString(R.string.p预) + context.getString(R.string.right), 1);
        }
        printUtil.setTextSize(26);
        printUtil.setTextStyle(0);
        printUtil.setAlignment(1);
        printUtil.printText(" #" + data.shop_title + "#", 1);

        printUtil.setTextSize(44);
        printUtil.setAlignment(1);
        printUtil.setTextStyle(1);
        // An online_pay of "0" prints the cash-on-delivery banner. Any other value, including
        // null, prints the online-payment banner.
        if ("0".equals(data.online_pay)) {
            printUtil.printText("--" + context.getString(R.string.p货到付款) + "--", 1);
        } else {
            printUtil.printText("--" + context.getString(R.string.p在线支付) + "--", 1);
        }
        //分割线
        printUtil.setTextSize(26);
        printUtil.setAlignment(1);
        printUtil.setTextStyle(0);
        printUtil.printText("-----------------------------------------------", 1);

        // These settings reset the bold large banner style to 26-point regular left-aligned text
        // for the order fields.
        printUtil.setTextSize(26);
        printUtil.setTextTypeface(Typeface.DEFAULT);
        printUtil.setAlignment(0);
        printUtil.setTextStyle(0);
        printUtil.printText(context.getString(R.string.订单号m) + data.order_id, 1);

        // The order time is printed in month-day hour:minute form, for example "03-07 18:45".
        String time = Utils.convertDate(data.dateline, "MM-dd HH:mm");
        printUtil.printText(context.getString(R.string.下单时间m) + time, 1);

        printUtil.printText(context.getString(R.string.配送方式m) + PeiTimeUtils.getPeiType2(context, data.pei_type), 1);

        String peiTime2 = PeiTimeUtils.getPeiTimeLabel2(context, data.pei_time, data.pei_type);
        printUtil.printText(context.getString(R.string.送达时间) + peiTime2, 1);

        // The remark is printed only when present, and it is printed bold. Nothing turns bold off
        // before the other-fees header, so the bag and product lines that follow are also bold.
        if (!Utils.isEmpty(data.intro)) {
            printUtil.setTextStyle(1);
            printUtil.printText(context.getString(R.string.备注m) + data.intro, 1);
        }

        printUtil.printAndFeedPaper(20);
        //按袋子分组
        if (JsonUtils.isMultiBags(data.products)){
            //组合每个袋子的数据
            List<List<ProductInfo>> newProductLists = JsonUtils.remakeProductList(data.products);
            for (int i = 0; i < newProductLists.size(); i++) {
                // Bag numbers start at 1, so the first inner list prints as bag 1.
                printBagNum(context, printUtil,i+1);
                List<ProductInfo> productInfos = newProductLists.get(i);
                //商品数据
                for (int j = 0; j < productInfos.size(); j++) {
                    printProduct(printUtil, productInfos.get(j));
                }
            }
        }else {
            //只有一个袋子的数据
            LogUtils.d("无打包袋数据处");
            // The single-bag case still prints a header for bag 1 before listing every product in
            // data.products.
            printBagNum(context, printUtil, 1);
            List<ProductInfo> productInfos = data.products;
            for (int i = 0; i < productInfos.size(); i++) {
                printProduct(printUtil, productInfos.get(i));
            }
        }

        printUtil.setAlignment(1);
        printUtil.setTextSize(26);
        printUtil.setTextStyle(0);
        // Only the section title is centered. The fee rows are reset to left alignment, and their
        // right-hand column is aligned separately inside printColumnsText.
        printUtil.printText(addDotText(context.getString(R.string.其他费用)), 1);
        printUtil.setAlignment(0);
        //费用项
        printOtherData(context, printUtil, data);
        //优惠项
        printOfferData(context, printUtil, data);

        //费用合计
        printUtil.setAlignment(1);
        printUtil.printText(addDotText(context.getString(R.string.费用)), 1);
        printUtil.setAlignment(0);
        printFeeData(context, printUtil, data);

        //顾客信息
        printUtil.setAlignment(1);
        printUtil.setTextSize(26);
        printUtil.setTextStyle(0);
        printUtil.printText(addDotText(context.getString(R.string.顾客)), 1);
        printUtil.setAlignment(0);
        printUtil.setTextSize(26);
        printUtil.setTextStyle(0);
        printUtil.printText(context.getString(R.string.顾客m) + data.contact, 1);
        printUtil.printText(context.getString(R.string.电话m) + data.mobile, 1);
        // A pei_type of "3" replaces the address with the in-store order line. Otherwise house is
        // appended to addr only when it is non-empty.
        if ("3".equals(data.pei_type)) {
            printUtil.printText(context.getString(R.string.到店订单), 1);
        } else {
            if (TextUtils.isEmpty(data.house)) {
                printUtil.printText(context.getString(R.string.地址m) + data.addr, 1);
            } else {
                printUtil.printText(context.getString(R.string.地址m) + data.addr + data.house, 1);
            }
        }
        // The long final feed moves the last printed lines past the paper cut area.
        printUtil.printAndFeedPaper(120);
    }

    /**
     * 设置标题或正文的文字样式
     *
     * @param isTitle 是否是标题
     */
    public static void setTextStyle(IminPrintUtils printUtil, boolean isTitle) {
        // A title is bold, 28-point and centered. Body text is regular, 26-point and left-aligned.
        if (isTitle) {
            printUtil.setTextStyle(1);
            printUtil.setTextSize(28);
            printUtil.setAlignment(1);
        } else {
            printUtil.setTextSize(26);
            printUtil.setTextStyle(0);
            printUtil.setAlignment(0);
        }
    }


    /**
     * 费用合计
     */
    private static void printFeeData(Context context, IminPrintUtils printUtil, Data data) {
        //原价
        String[] text = new String[]{context.getString(R.string.p原价2), NumberFormatUtils.getInstance().format(data.total_price) + ""};
        // Column widths are relative weights, so {5, 5} splits the line in half. The label is
        // left-aligned and the price right-aligned.
        int[] width = new int[]{5, 5};
        int[] align = new int[]{0, 2};
        printUtil.setTextSize(26);
        printUtil.setTextStyle(0);
        printUtil.printColumnsText(text, width, align, new int[]{26, 26});
        //实际支付
        String[] fee = new String[]{context.getString(R.string.p实际支付2), NumberFormatUtils.getInstance().format(data.amount) + ""};
        // The amount-paid row uses a 7:3 split and bold 44-point text so the final total stands
        // out.
        int[] widthExa = new int[]{7, 3};
        int[] alignExa = new int[]{0, 2};
        printUtil.setTextStyle(1);
        printUtil.printColumnsText(fee, widthExa, alignExa, new int[]{44, 44});
    }

    /**
     * 是否空或者不大于0，无法解析时视为有值
     **/
    private static boolean isNullOrZero(String value) {
        // Null, an empty string or a parsed value of zero or less counts as empty. A string that
        // does not parse as a float counts as having a value.
        if (TextUtils.isEmpty(value)) {
            return true;
        }

        try {
            // For example, "0.00" and "-1" return true, "1.5" returns false, and "abc" throws, is
            // caught and returns false.
            if (Float.parseFloat(value) <= 0) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 优惠项
     */
    private static void printOfferData(Context context, IminPrintUtils printUtil, Data data) {
        // The discount section, header included, is printed only when at least one of the six
        // discount fields holds a positive amount.
        if (isNullOrZero(data.hongbao) &&
                isNullOrZero(data.first_youhui) &&
                isNullOrZero(data.coupon) &&
                isNullOrZero(data.order_youhui) &&
                isNullOrZero(data.discount_youhui) &&
                isNullOrZero(data.payment_discount_amount)) {
            return;
        }

        printUtil.setAlignment(1);
        printUtil.printText(addDotText(context.getString(R.string.p优惠2)), 1);
        printUtil.setAlignment(0);
        //红包
        if (!TextUtils.isEmpty(data.hongbao) && Float.parseFloat(data.hongbao) > 0) {
            // Each discount row puts a minus sign before the formatted amount. For example, a
            // hongbao of "2.5" prints as the red-packet label on the left and "-" plus the
            // formatted value on the right, using the same 7:3 columns as the fee rows.
            String[] text = new String[]{context.getString(R.string.p红包2), "-" + NumberFormatUtils.getInstance().format(data.hongbao)};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }
        //首单优惠
        if (!TextUtils.isEmpty(data.first_youhui) && Float.parseFloat(data.first_youhui) > 0) {
            String[] text = new String[]{context.getString(R.string.p首单2), "-" + NumberFormatUtils.getInstance().format(data.first_youhui)};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }
        //优惠券
        if (!TextUtils.isEmpty(data.coupon) && Float.parseFloat(data.coupon) > 0) {
            String[] text = new String[]{context.getString(R.string.p优惠券2), "-" + NumberFormatUtils.getInstance().format(data.coupon)};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }
        //满减
        if (!TextUtils.isEmpty(data.order_youhui) && Float.parseFloat(data.order_youhui) > 0) {
            String[] text = new String[]{context.getString(R.string.p满减2), "-" + NumberFormatUtils.getInstance().format(data.order_youhui)};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }

        //折扣
        if (!TextUtils.isEmpty(data.discount_youhui) && Float.parseFloat(data.discount_youhui) > 0) {
            String[] text = new String[]{context.getString(R.string.p折扣2), "-" + NumberFormatUtils.getInstance().format(data.discount_youhui)};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }

        //支付优惠
        if (!TextUtils.isEmpty(data.payment_discount_amount) && Float.parseFloat(data.payment_discount_amount) > 0) {
            String[] text = new String[]{context.getString(R.string.p支付优惠2), "-" + NumberFormatUtils.getInstance().format(data.payment_discount_amount)};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }
    }

    /**
     * 其他费用项
     */
    private static void printOtherData(Context context, IminPrintUtils printUtil, Data data) {
        //打包费
        if (!TextUtils.isEmpty(data.package_price) && Float.parseFloat(data.package_price) > 0) {
            // The packaging fee row appears only when the value is non-empty and above zero. Fee
            // amounts are printed without a sign, unlike discounts.
            String[] text = new String[]{context.getString(R.string.p打包费2), NumberFormatUtils.getInstance().format(data.package_price) + ""};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }
        //增值税
        if (ParseUtil.showVatView(data.vat)) {
            // The VAT label takes the rate from getPercentNum as a format argument, and the amount
            // printed is vat_amount, not vat.
            String[] text = new String[]{context.getString(R.string.p增值税2, NumberFormatUtils.getPercentNum(data.vat)), NumberFormatUtils.getInstance().format(data.vat_amount) + ""};
            printUtil.printColumnsText(text, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }
        //配送费
        if (!TextUtils.isEmpty(data.freight) && Float.parseFloat(data.freight) > 0) {
            // Freight follows the same rule as the packaging fee: a row is printed only for a
            // positive value.
            String[] freight = new String[]{context.getString(R.string.p配送费2), NumberFormatUtils.getInstance().format(data.freight) + ""};
            printUtil.printColumnsText(freight, new int[]{7, 3}, new int[]{0, 2}, new int[]{26, 26});
        }
    }

    /**
     * 打印袋子的数据
     *
     * @param bagNumber 袋子序号
     */
    private static void printBagNum(Context context, IminPrintUtils printUtil, int bagNumber) {
        LogUtils.d("打包袋数据1");
        // The language setting is read from Hawk and defaults to 0. For 0 the bag number comes
        // before the label, and for other languages it comes after. For bag 2 that gives "2" +
        // label or label + "2", which addDotText then centers between dashes.
        int language = Hawk.get("language", 0);
        if (language == 0) {
            printUtil.printText(addDotText(bagNumber + context.getString(R.string.p号打包袋)), 1);
        } else {
            printUtil.printText(addDotText(context.getString(R.string.p号打包袋) + bagNumber), 1);
        }
    }

    /**
     * 打印产品的数据
     */
    private static void printProduct(IminPrintUtils printUtil, ProductInfo productInfo) {
        LogUtils.d("打包袋数据" + productInfo.toString());
        String product_number;
        // A quantity above 1 is wrapped in brackets, for example "[x3]". A quantity of 1 prints as
        // "x1", and an empty quantity prints as just "x".
        if (!TextUtils.isEmpty(productInfo.product_number) && Integer.parseInt(productInfo.product_number) > 1) {
            product_number = "[x" + productInfo.product_number + "]";
        } else {
            product_number = "x" + productInfo.product_number;
        }
        String price = NumberFormatUtils.getInstance().format(productInfo.prices_with_ingredients);

        int language = Hawk.get("language", 0);
        //菜品名称
        String productName;
        // Language 1 uses the English name and language 2 uses the ca name. Any other value falls
        // back to the cn name.
        if (language == 1) {
            productName = productInfo.en_product_name;
        } else if (language == 2) {
            productName = productInfo.ca_product_name;
        } else {
            productName = productInfo.cn_product_name;
        }

        String[] box = new String[]{productName, product_number, price};
        // The name takes 6 of 10 weight units and is left-aligned. Quantity and price take 2 each
        // and are right-aligned, all in 28-point text.
        printUtil.printColumnsText(box, new int[]{6, 2, 2}, new int[]{0, 2, 2}, new int[]{28, 28, 28});

        // Specification values are joined with "+", so "Large" and "Spicy" become "Large+Spicy".
        // The result is printed on its own line only when non-empty.
        StringBuilder specStr = new StringBuilder();
        if (productInfo.specification != null && productInfo.specification.size() > 0) {
            specStr = new StringBuilder(productInfo.specification.get(0).val);
            if (productInfo.specification.size() > 1) {
                for (int i1 = 1; i1 < productInfo.specification.size(); i1++) {
                    specStr.append("+");
                    specStr.append(productInfo.specification.get(i1).val);
                }
            }
        }
        if (!TextUtils.isEmpty(specStr)) {
            printUtil.printText(specStr.toString(), 1);
        }
    }

    /**
     * 字符串分行
     */
    private static void pringtSpecification(String text, IminPrintUtils printUtil) {
        // If GBK encoding fails, bytes stays empty, batch is 0 and nothing is printed.
        byte[] bytes = new byte[0];
        try {
            bytes = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int size = 20;  //字符分行的长度
        // The batch count is the byte length divided by 20, rounded up. For example, 45 bytes
        // gives 2 full batches plus 1 for the remainder, so 3 lines.
        int batch = bytes.length / size;

        if (bytes.length % size != 0) {
            batch += 1;
        }

        for (int i = 0; i < batch; i++) {
            // Each pass prints the longest prefix that fits in 20 GBK bytes, then drops that
            // prefix from text for the next pass.
            String childString = subStringByBytes(text, size);
            printUtil.printText(childString, 1);
            LogUtils.d(childString);
            text = replaceStr(text, childString);
        }
    }

    /**
     * 按GBK字节长度截取子串
     */
    private static String subStringByBytes(String text, int length) {
        if (null != text) {
            try {
                byte[] bytes = text.getBytes("GBK");
                if (bytes.length > length) {
                    // Decoding the first length bytes gives a character count. If the cut falls
                    // inside a two-byte GBK character, the stray lead byte decodes to one
                    // replacement character, so the count is one too high. Re-encoding then
                    // exceeds length and the last character is dropped. Example with length 3:
                    // "ab中" is 4 bytes, the decoded count is 3, and "ab中" is still 4 bytes, so the
                    // result is "ab".
                    int charLength = new String(bytes, 0, length, "GBK").length();
                    text = text.substring(0, charLength);
                    bytes = text.getBytes("GBK");
                    if (bytes.length > length) {
                        text = text.substring(0, charLength - 1);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * 去除已经分割的子串，返回剩余字符串
     */
    public static String replaceStr(String text, String childString) {
        StringBuilder sb = new StringBuilder(text);
        // Removal is by position, not by matching content: the first childString.length()
        // characters are cut. This relies on childString being a prefix of text.
        sb.replace(0, childString.length(), "");
        return sb.toString();
    }

    /**
     * 当字符串长度不足行长时，在字符串右边补齐空格
     */
    private static String fillRight(int lineSize, String text) {
        StringBuilder sb = new StringBuilder(text);
        try {
            // Padding counts GBK bytes, so a Chinese character takes two units. For example, "ab中"
            // padded to 10 gets 6 spaces. Text that is already longer gets none.
            int diff = lineSize - text.getBytes("GBK").length;
            for (int i = 0; i < diff; i++) {
                sb.append(" ");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 当字符串长度不足行长时，在字符串左边补齐空格
     */
    private static String fillLeft(int lineSize, String text) {
        StringBuilder sb = new StringBuilder();
        try {
            // If encoding fails, the exception is thrown before anything is added, so the result
            // is an empty string rather than the original text.
            int diff = lineSize - text.getBytes("GBK").length;
            for (int i = 0; i < diff; i++) {
                sb.append(" ");
            }
            sb.append(text);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 标题两边加上横线，补满一行
     */
    public static String addDotText(String title) {
        StringBuilder sb = new StringBuilder();
        try {
            // For example, "Fees" becomes " Fees ", which is 6 bytes, so diff is 34 and 17 dashes
            // go on each side, making 40. With an odd diff, integer halving leaves the line one
            // unit short. A title longer than 38 bytes gets no dashes.
            int diff = lineSize - (" " + title + " ").getBytes("GBK").length;
            int half = diff / 2;
            for (int i = 0; i < half; i++) {
                sb.append("-");
            }
            sb.append(" " + title + " ");
            for (int i = 0; i < half; i++) {
                sb.append("-");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 左右两段文字之间补齐空格，使其分居行的两端
     */
    public static String getFillCenterText(String title, String rightTitle, int lineSize) {
        StringBuilder sb = new StringBuilder(title);
        try {
            // The gap is filled so the whole line is lineSize GBK bytes wide. For example, "Total"
            // and "9.50" at 40 get 31 spaces between them. If the two texts together are too long,
            // no spaces are added and they run together.
            int diff = lineSize - (title + rightTitle).getBytes("GBK").length;
            for (int i = 0; i < diff; i++) {
                sb.append(" ");
            }
            sb.append(rightTitle);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
