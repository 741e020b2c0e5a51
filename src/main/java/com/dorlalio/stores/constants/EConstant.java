/*
 * Holds shared keys and codes used across the app: cache and preference keys, intent parameter
 * names, delivery types, order, distribution, payment and refund status codes, payment method
 * names, translation types and file folder names. Most values are compile-time constants.
 * FILE_PATH and IMAGE_PATH are computed when the class is first loaded, from the application
 * instance and the public Pictures directory. Status codes are strings, so they must be compared
 * with equals and not with ==.
 */
package com.dorlalio.stores.constants;

import android.os.Environment;

import com.dorlalio.stores.MyApplication;

import java.io.File;

public class EConstant {
    public static final String IS_FIRST_LOAD = "is_first_load";//是否第一次加载

    public static final String INPUT_LANGUAGE = "input_language";
    public static final String CHANGE_LANGUAGE = "chanage_language";

    public static final String PARAM_JUMP_CITYLIST = "cityList";


    /**
     * Delivery type codes; "2" has no constant here.
     */
    public static final String PEI_TYPE_SHOP = "0";//商家配送
    public static final String PEI_TYPE_PLATFORM = "1";//平台配送
    public static final String PEI_TYPE_SELF = "3";//到店自取

    //订单状态
    public static final String ORDER_WAIT_SHOP_ACCEPT = "0"; //待商家接单
    /**
     * Order status codes are not in workflow order: "1" is pre-accept and sits between waiting and
     * accepted.
     */
    public static final String ORDER_SHOP_ACCEPTED = "2";   //商家已接单
    public static final String ORDER_SENDING = "3"; //商家派单中
    public static final String ORDER_SEND_ALREADY = "4";    //已送达
    public static final String ORDER_ALL_COMPLETE = "8";    //全部完成
    public static final String ORDER_CANCEL = "-1"; //已关闭
    public static final String ORDER_ADMIN_CANCEL = "-2";   //管理员取消
    public static final String ORDER_PREVIEW_ORDER = "1";   //预接单

    /**
     * Distribution codes reuse values of order codes, such as "3", "4", "-1" and "8", so a value's
     * meaning depends on which field it was read from.
     */
    public static final String DISTRIBUTION_WAIT = "0"; //待接单
    public static final String DISTRIBUTION_STATION = "3";   //有取餐站点
    public static final String DISTRIBUTION_ACCEPT_ALREADY = "1";   //已接单
    public static final String DISTRIBUTION_SEND_ALREADY = "4";    //已送达
    public static final String DISTRIBUTION_CANCEL = "-1"; //已关闭
    public static final String DISTRIBUTION_COMPLETE = "8";

    //支付状态
    public static final String PAY_UNPAIED = "0"; //未支付
    /**
     * Payment status codes: "0" unpaid and "1" paid.
     */
    public static final String PAY_PAIED = "1";  //已支付

    //退款
    public static final String RUFUND_NORMAL = "-1"; //正常
    public static final String RUFUND_APPLY = "0";  //申请退单中
    public static final String RUFUND_ALREADY = "1";    //已退款
    public static final String RUFUND_SHOP_REFUSED = "2";   //商家拒绝
    public static final String RUFUND_CUSTOMER = "3";   //用户撤销


    public static final String PAYMENT_STR_ABA = "aba";//支付方式
    public static final String PAYMENT_STR_ALIPAY = "alipay";//支付方式
    public static final String PAYMENT_STR_WECHAT = "wxpay";//支付方式
    public static final String PAYMENT_STR_MPAY = "mpay";//支付方式
    public static final String PAYMENT_STR_PIPAY = "pipay";//支付方式
    public static final String PAYMENT_STR_MONEY = "money";//余额支付

    /**
     * Request code used to match the place picker result in onActivityResult.
     */
    public static final int PLACE_PICKER_REQUEST = 256;

    /**
     * Dialing prefixes are kept as strings so their leading zeros stay.
     */
    public static final String COUNTRY_CODE_CN = "0086";
    public static final String COUNTRY_CODE_KH = "00855";

    public static final String START_FOR_RESULT = "START_FOR_RESULT";

    public static final String SELECT_CITY_NEED_REFRESH = "SELECT_CITY_NEED_REFRESH";

    //缓存标记
    public static String CITY_NAME = "CITY_NAME";//城市名称
    /**
     * These two keys are not final, so any code can reassign them at runtime and every reader sees
     * the new value.
     */
    public static String CITY = "CITY";//城市ID
    public static final String LAST_CITY_ID = "LAST_CITY_ID";//最后定位成功的城市ID
    public static final String LAST_CITY_NAME = "LAST_CITY_NAME";//最后定位成功的城市名字
    public static final String LAST_GROUP_ID = "LAST_GROUP_ID";//最后定位成功的城市下属区域ID
    public static final String LAST_GROUP_NAME = "LAST_GROUP_NAME";//最后定位成功的城市下属区域名字
    public static final String LAST_LAT = "LAST_LAT";//最后定位成功的城市下属区域 纬度
    public static final String LAST_LNG = "LAST_LNG";//最后定位成功的城市 经度
    public static final String LAST_IS_DEFAULT_DATA = "is_default_data";//上次是否是默认加载数据
    public static final String FIRST_SELECT = "first_select";//首次不定位选择城市
    public static final String DISTANCE = "DISTANCE";

    public static final String REQUEST_PARAM_SELECTED_ADDRESS = "selectedAddress";

    public static final String REGISTER_ID = "REGISTER_ID";

    //####翻译类型####
    public static final String TRAN_TYPE_1 = "shop_delcare";
    /**
     * Translation type names sent with text to be translated.
     */
    public static final String TRAN_TYPE_2 = "pro_cate";
    public static final String TRAN_TYPE_3 = "pro_title";
    public static final String TRAN_TYPE_4 = "pro_attr";
    public static final String TRAN_TYPE_5 = "pro_spec";
    public static final String TRAN_TYPE_6 = "pro_intro";
    public static final String TRAN_TYPE_7 = "shop_title";
    public static final String TRAN_TYPE_8 = "shop_addr";
    public static final String TRAN_TYPE_9 = "waimai_title";

    //图片压缩路径
    public static final String COMPRESS_PATH = "Compress";

    //剪裁路径
    public static final String CROP_PATH = "Crop";

    /**
     * Resolved once at class load, so MyApplication.myApplication must be set before this class is
     * first used.
     */
    public static final String FILE_PATH = MyApplication.myApplication.getExternalFilesDir(null).getAbsolutePath() ;
    /**
     * Shared Pictures directory plus an "dorlalio" subfolder.
     */
    public static final String IMAGE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "dorlalio";

    /**
     * Bare folder names, not full paths.
     */
    public static final String CRASH_PATH = "Crash";
    public static final String DOWNLOAD_PATH = "Download";
    public static final String PRE_DOWNLOAD_PATH = "PreDownload";
    public static final String IMAGE_DOWNLOAD = "ImageDownload";

    /**
     * Intent extra keys for the start intent and the calling activity.
     */
    public static final String START_INTENT = "START_INTENT";
    public static final String TYPE_FROM_ACTIVITY = "from_activity";
}
