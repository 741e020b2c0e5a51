/*
 * Gathers the store app's fixed values into one Kotlin object, so every screen and request reads
 * the same codes. These cover payment channels, storage and intent keys, order, refund, cancel and
 * delivery status flags, promotion and fund codes, image size suffixes, push types, server result
 * codes and language tags. Nearly every member is a const val, so its value is inlined at compile
 * time and no instance state is involved. The ArrayList fields are the exception: they are built
 * once, when the object is first touched, and every caller then shares the same mutable lists.
 */
package com.dorlalio.stores.app

import com.dorlalio.stores.bean.common.LanguageBean

object DorlaLioConstant {

    //支付宝，icbc微信，mapy，pipay，aba
    const val PAYMENT_CHANNEL_BALANCE = 99 //余额
    const val PAYMENT_CHANNEL_DELIVERY = 98 //配送费

    const val PAYMENT_CHANNEL_ALIPAY = 1 //支付宝
    const val PAYMENT_CHANNEL_ICBC_WECHAT = 2 //icbc微信
    const val PAYMENT_CHANNEL_MAPY = 3 // mapy
    const val PAYMENT_CHANNEL_PIPAY = 4 //pipay
    const val PAYMENT_CHANNEL_ABA = 5 //aba

    const val SYSTEM_OS = "Android"

    /**
     * Each key string must stay unique among the SP_KEY_ values, because two constants with the
     * same string would read and overwrite the same stored entry.
     */
    const val SP_KEY_LAST_MOBILE = "last_mobile"
    const val SP_KEY_AREA_CODE = "area_code"
    const val SP_KEY_LANGUAGE = "language"
    const val SP_KEY_LANGUAGE_LIST = "language_list" //支持的多语言列表
    const val SP_KEY_UUID = "uuid"
    const val SP_KEY_USER = "user"
    const val SP_KEY_CONFIG = "config" //系统参数
    const val SP_KEY_CONFIG_TAKEAWAY = "config_takeaway" //外卖系统参数
    const val SP_KEY_CURRENCY = "current_currency" //当前货币
    const val SP_KEY_CURRENCY_ALL = "currency_ALL" //支持的货币
    const val SP_KEY_CURRENCY_RATE = "currency_rate" //汇率
    const val SP_KEY_PRIMARY_CURRENCY = "primary_currency" //基础货币
    const val SP_KEY_STORE = "store_info"
    const val SP_KEY_STORE_APPLY = "store_apply" //入驻商家信息
    const val SP_KEY_REVIEW_STATUS = "review_status" //入驻商家审核状态

    const val SP_KEY_PUSH_INFO = "push_info" //推送
    const val SP_KEY_PUSH_INIT = "push_init"
    const val SP_KEY_LOCATION = "location" //位置信息
    const val SP_KEY_LOGIN = "login"
    const val SP_KEY_REQUEST_ID = "request_id" //请求id
    const val SP_KEY_ANDROID_ID = "android_id"
    const val SP_KEY_DEV_CONFIG = "dev_config" //检查版本
    const val SP_KEY_BIG_FONT = "big_text_font" //切换大字体
    const val SP_KEY_AUTOMATIC = "auto_order" //全局自动接单
    const val SP_KEY_AUTOMATIC_PRINT = "auto_print" //全局自动打印
    const val SP_KEY_NEW_ORDER_RECEIVED_TIME = "received_order_time"
    const val SP_KEY_UPDATE = "store_update" //是否可以享用新功能
    const val SP_KEY_RECEIVED_ORDERS = "received_orders"
    const val SP_KEY_HUAWEI_CONFIGURE = "huawei_configure " //华为推送配置
    const val SP_KEY_PRIVACY_POLICY = "privacy_policy" //隐私政策
    const val DOWNLOAD_APK_FILE_NAME = "app" //下载文件名称
    const val DOWNLOAD_FILE_NAME = "download" //下载文件名称
    const val CRASH_FILE_NAME = "crash" //崩溃文件名称
    const val IMAGE_FILE_NAME = "image" //图片文件名称


    /**
     * Payload tokens are plain strings matched by equality, and each one differs from the others,
     * so one token never stands for another.
     */
    const val PAYLOADS_CHECK = "check"

    const val PAYLOADS_CHECK2 = "check2"

    const val PAYLOADS_EDIT = "edit"

    const val PAYLOADS_SELECT = "select"

    const val PAYLOADS_INDEX = "index"

    const val PAYLOADS_ACTION1 = "action1"

    const val PAYLOADS_ACTION2 = "action2"

    /**
     * Payment status 1 and 2 reuse the numbers of ORDER_PENDING and ORDER_PAID, so a bare number
     * means nothing without the field it came from.
     */
    const val PAYMENT_STATUS_NO_PAY = 1//未支付
    const val PAYMENT_STATUS_PAY = 2 //已支付

    /**
     * Order flags are single bits, so they can be combined with or and tested with and. These two
     * reuse 0x1 and 0x2, as the comment flags below do. ORDER_CLOSED 0x4 and ORDER_COMPLETED 0x8
     * also equal ORDER_COMMENT_OVER and ORDER_COMMENT_ANSWER, so each group only has meaning
     * against its own field.
     */
    const val ORDER_PENDING = 0x1 //待支付
    const val ORDER_PAID = 0x2//已支付


    const val ORDER_COMMENTING = 0x1//服务商可以评论

    const val ORDER_COMMENTED = 0x2//服务商已评论

    const val ORDER_COMMENT_OVER = 0x4//关闭评论，失效评论

    const val ORDER_COMMENT_ANSWER = 0x8//允许商家回复评论


    /**
     * These flags are declared out of numeric order. Any new flag in this group needs a bit that
     * no other flag in the group already uses.
     */
    const val ORDER_TAKEN = 0x40//外卖接单

    const val ORDER_WAITING = 0x20 //外卖商家接单完成（说的是开始制作）

    const val ORDER_READY = 0x100 //备货完成status,状态（待取-用户自取）
    const val ORDER_PICKED = 0x1000 //备货完成status,已上门自取
    const val ORDER_PICKEDUP = 0x2000 //备货完成status,已取件
    const val ORDER_DELIVERIED = 0x10000 //备货完成status,已送达

    const val ORDER_PICKUP_WAITING = 0x200//待取件

    const val ORDER_PICKUP = 0x400//已取件，配送中

    /**
     * ORDER_PICKUP 0x400 and ORDER_PICKING 0x800 carry the same comment but are separate bits, so
     * a mask test for one never matches the other.
     */
    const val ORDER_PICKING = 0x800//已取件，配送中

    const val ORDER_PACKING = 0x80//等待产品打包


    const val ORDER_SERVICE = 0x4000 //售后，已退款

    const val ORDER_CANCELLED = 0x10//用户取消/过期系统取消

    const val ORDER_COMPLETED = 0x8//完成

    const val ORDER_CLOSED = 0x4//关闭

    const val ORDER_FAILED = 0x8000//配送失败

    /**
     * 0x10000, 0x20000 and 0x40000 exceed 0xFFFF, so a status holding them needs an Int, and a
     * Short would lose them.
     */
    const val ORDER_REFUNDING = 0x20000//退款中


    const val ORDER_REFUNDED = 0x40000//以退款，退款完成


    //    退款退货：
    const val ORDER_REFUND_STATUS_WAITING = 0x1//等待审核

    /**
     * Refund flags are single, distinct bits from 0x1 to 0x800, but their numeric order does not
     * follow their names: platform agree is 0x4 while store refuse is 0x8. A test must name the
     * flag rather than compare ranges.
     */
    const val ORDER_REFUND_STATUS_STORE_AGREE = 0x2 //商家同意退货，退款

    const val ORDER_REFUND_STATUS_STORE_REFUSE = 0x8//商家拒绝退货退款，需要平台审核

    const val ORDER_REFUND_STATUS_PLATFORM_AGREE = 0x4//商家拒绝，平台同意退货

    const val ORDER_REFUND_STATUS_PLATFORM_REFUSE = 0x10//商家拒绝，平台拒绝退货

    const val ORDER_REFUND_STATUS_USER_CANCEL = 0x20//用户取消退款流程

    const val ORDER_REFUND_STATUS_PLATFORM_CANCEL = 0x200//未接单超时，平台取消退款

    const val ORDER_REFUND_STATUS_SYSTEM_AGREE = 0x40 //已接单超时，系统自动同意退货，退款

    const val ORDER_REFUND_STATUS_SYSTEM_CANCEL = 0x80 //已接单超时，用户超时未反馈

    const val ORDER_REFUND_STATUS_USER_APPLY = 0x400//用户申请退款

    const val ORDER_REFUND_STATUS_PLATFORM_APPLY = 0x800//平台申请退款

    const val ORDER_REFUND_STATUS_PLATFORM_CHECK = 0x100//平台已接单


    const val ORDER_DELIVERY_SELF = 0x1//用户自取

    const val ORDER_DELIVERY_PLATFORM = 0x2//平台配送

    const val ORDER_DELIVERY_BUSINESS = 0x4//商家配送

    /**
     * BLEND is the two carrier bits together: 0x2 or 0x4 gives 0x6. BLEND and PLATFORM therefore
     * yields 0x2, which is non-zero, so a mask test for platform or business delivery passes on a
     * blended order, while an equality test does not.
     */
    const val ORDER_DELIVERY_BLEND = 0x6//混合


    /**
     * Several suffixes hold the same string as another: CDN_PRODUCT_LIST and CDN_180_180,
     * CDN_PRODUCT_LIST2 and CDN_144_144, CDN_PREVIEW and CDN_840, CDN_PRODUCT_AVATAR and
     * CDN_80_80, CDN_PRODUCT_BAR_CODE and CDN_768_180. Editing one of a pair leaves its twin
     * unchanged.
     */
    const val CDN_PRODUCT_LIST = "!180x180.jpg" //产品列表图片大小

    const val CDN_PRODUCT_LIST2 = "!144x144.jpg" //产品列表图片大小

    const val CDN_PREVIEW = "!840.jpg" //预览大图

    const val CDN_200_200 = "!200x200.jpg"

    const val CDN_180_180 = "!180x180.jpg"

    const val CDN_80_80 = "!80x80.jpg"

    const val CDN_326_220 = "!326x220.jpg"

    const val CDN_128_128 = "!128x128.jpg"

    const val CDN_112_112 = "!112x112.jpg"

    const val CDN_768_180 = "!768x180.jpg" //打印条形码

    const val CDN_768_358 = "!768x358.jpg"

    const val CDN_334_334 = "!334x334.jpg"

    const val CDN_144_144 = "!144x144.jpg"

    const val CDN_164_164 = "!164x164.jpg"

    const val CDN_270_104 = "!270x104.jpg"

    const val CDN_686_160 = "!686x160.jpg"

    const val CDN_336_160 = "!336x160.jpg"

    const val CDN_336_336 = "!336x336.jpg"

    const val CDN_840 = "!840.jpg"

    const val CDN_PRODUCT_AVATAR = "!80x80.jpg" //产品头像

    const val CDN_PRODUCT_BAR_CODE = "!768x180.jpg" //产品条形码

    const val CDN_840_840 = "!840x840.jpg"
    /**
     * Promotion codes are not contiguous (1 to 7, then 16, 17, 23, 24), so they cannot serve as
     * array indices or be walked as a range; match each one by equality.
     */
    const val PROMOTION_TYPE_FIST = 1 //满减
    const val PROMOTION_TYPE_FULL_REDUCTION = 2 //满赠
    const val PROMOTION_TYPE_FULL_RETURN = 3 //每满返
    const val PROMOTION_TYPE_COUPON = 4 //优惠规则
    const val PROMOTION_TYPE_TIME_LIMIT = 5 //限时优惠
    const val PROMOTION_TYPE_REDUCTION_FEE = 6 // 减运费
    const val PROMOTION_TYPE_FREE_FEE = 7 //零元购-包运费
    const val PROMOTION_TYPE_FREIGHT_KM = 16 //公里梯度运费
    const val PROMOTION_TYPE_FREIGHT_FREE_KM = 17 //公里包运费
    const val PROMOTION_TYPE_ALLOWANCE = 24

    const val PROMOTION_TYPE_RETURN = 23


    /**
     * Fund codes have gaps too (1, 7 to 10, 14, 15), so a value outside this set is simply unnamed
     * here.
     */
    const val FUND_TYPE_INCOME = 1 //收入款项
    const val FUND_TYPE_REFUND = 7 //用户退款
    const val FUND_TYPE_STORE_WITHDRAW = 8 //购物商家提现
    const val FUND_TYPE_CONSOLE_WITHDRAW = 9 //控制台老板提现
    const val FUND_TYPE_WITHDRAW_REJECTED = 10 //提现驳回退回资金
    const val FUND_TYPE_ADVERTISEMENT_DEDUCTION = 14 // 广告扣款
    const val FUND_TYPE_OTHER_DEDUCTION = 15 // 其它扣款


    const val PAGE_SIZE = 20

    /**
     * The first page is numbered from zero, not one.
     */
    const val PAGE_START_INDEX_ID = 0


    /**
     * Intent extra keys must stay distinct, since putting two extras under the same key on one
     * Intent keeps only the last value.
     */
    const val INTENT_ACTION_DATA = "data"
    const val INTENT_ACTION_DATA2 = "data2"
    const val INTENT_ACTION_STATUS = "status"
    const val INTENT_ACTION_NAME = "name"
    const val INTENT_ACTION_LAT = "lat"
    const val INTENT_ACTION_VALUE = "value"
    const val INTENT_ACTION_PARAMS = "params"
    const val INTENT_ACTION_LNG = "lng"
    const val INTENT_ACTION_KEYWORD = "keyword"
    const val INTENT_ACTION_ID = "id"
    const val INTENT_ACTION_FROM = "from"
    const val INTENT_ACTION_TITLE = "title"
    const val INTENT_ACTION_TYPE = "type"
    const val INTENT_ACTION_UPDATE_LANGUAGE = "update_language"
    const val INTENT_ACTION_WEB_LOAD_CONTENT = "url_or_loadData"
    const val ROLE_CUSTOMER = 3 //店家
    const val BIG_TEXT_FONT = 1.2f

    const val PRINT_SYSTEM_OS = "SUNMI" // 打印机厂商

    const val BLUE_PRINT_STATUS = "blueStatus"
    const val CLOUD_PRINT_STATUS = "cloudStatus"

    const val PRINT_NUM = "print_num"


    /**
     * 推送 通知
     */
    const val PUSH_TYPE_NEW_ORDER = "newOrder" //新订单
    /**
     * Push type strings are matched case-sensitively and in full, so "newOrder" and
     * "newOrder_native" are different types.
     */
    const val PUSH_TYPE_NEW_ORDER_NA = "newOrder_native" //新订单提醒

    const val PUSH_TYPE_READY_ORDER = "readyOrder" //备货完成
    const val PUSH_TYPE_SELF_ORDER = "selfOrder"
    const val PUSH_TYPE_REFUND_ORDER = "refundOrder"
    const val PUSH_TYPE_APPLY_AUTH = "applyAuth" // 店铺(商户账号)审核通过
    const val PUSH_TYPE_PAI_ORDER = "paiOrder" // PAI单
    const val PUSH_TYPE_BOOKING_ORDER = "bookingOrder"
    const val PUSH_TYPE_ADMIN_CANCEL_ORDER = "adminCancelOrder"
    const val PUSH_TYPE_USER_CANCEL_ORDER = "userCancelOrder"
    const val PUSH_TYPE_BOOKING_TIME_END_ORDER = "bookingTimeEndOrder"
    const val PUSH_TYPE_SELF_BOOKING_ORDER = "selfBookingOrder"
    const val PUSH_TYPE_URGE_ORDER = "urgeOrder"

    const val PUSH_TYPE_RESET_PWD = "resetPwd"
    const val PUSH_TYPE_RESET_ACCOUNT = "changeAccount"

    /**
     * 取消理由类型
     */
    const val REASON_TYPE_UNNORMAL_CHECK = 1 //异常单复查
    /**
     * Reason type codes run from 1 to 8 without gaps.
     */
    const val REASON_TYPE_USER_REFUND = 2 //用户申请退款
    const val REASON_TYPE_USER_COMPLAINT = 3//用户投诉
    const val REASON_TYPE_STORE_CANCEL_ORDER = 4//商家取消订单
    const val REASON_TYPE_STORE_ANSWER_URGE = 5//商家回复催单
    const val REASON_TYPE_STORE_REFUND = 6//商家同意退款
    const val REASON_TYPE_STORE_REFUSE_USER_REFUND = 7//商家拒绝用户的退款申请
    const val REASON_TYPE_UNNORMAL = 8//异常单

    /**
     * 10000 is an id rather than a type and lies far outside the 1 to 8 type range, so it never
     * clashes with a reason type code.
     */
    const val REASON_ID_OTHER = 10000//其它原因

    /**
     *   是否审核状态 0：待审核 1：通过 2：驳回 3: 资料不完整
     */
    const val STORE_APPLY_WAIT = "0"
    /**
     * Review states are Strings "0" to "3", not Ints, so comparing the Int 1 with
     * STORE_APPLY_COMPLETE never matches.
     */
    const val STORE_APPLY_COMPLETE = "1"
    const val STORE_APPLY_FAIL = "2"
    const val STORE_APPLY_IMPERFECT = "3"
    /**
     * 弹出toast 终止请求返回码
     */
    const val TOKEN_INVALID = 100401//认证无效
    /**
     * Result codes are distinct, and their leading digits group them as 100xxx, 200xxx and 400xxx.
     */
    const val TOKEN_CAPTCHA_NOW = 100115//图形验证码必填
    const val TOKEN_CAPTCHA_LIMIT = 100114
    const val TOKEN_STORE_INVALID = 400500//店铺已失效
    const val TOKEN_STORE_CLOSE = 400501//没有正常营业
    const val TOKEN_CHAIN_STORE_CLOSE = 400503//没有绑定供应商
    const val TOKEN_NEW_USER = 200401//新用户，请注册
    const val TOKEN_DISABLE_USER = 200403//用户已停用


    //various delivery status constant definition
    const val STATUS_CANCELLED_BY_USER = 0x0002//用户直接取消
    /**
     * Together with BY_USER 0x2, these cancel sources are single bits: 0x8, 0x10 and 0x20.
     */
    const val STATUS_CANCELLED_BY_PLATFORM = 0x0008//平台控制台取消
    const val STATUS_CANCELLED_BY_SYSTEM = 0x0010//系统取消
    const val STATUS_CANCELLED_BY_REFUND = 0x0020//退款取消

    /**
     * Refund initiator types are single bits 1, 2 and 4, so they can be combined and masked.
     */
    const val ORDER_REFUND_USER_TYPE_USER = 1
    const val ORDER_REFUND_USER_TYPE_SHORE = 2
    const val ORDER_REFUND_USER_TYPE_PLAT = 4
    const val ORDER_REFUND_TYPE_ALL = 0x1//全部退款
    const val ORDER_REFUND_TYPE_PART = 0x2 //部分退款

    //自取
    const val STATUS_CANCELLED_BY_EXPIRED = 0x0001//直接取消
    const val STATUS_CANCELLED_BY_BUSINESS = 0x0004//商家自己取消
    /**
     * 0x3 is 0x1 or 0x2, and 0x5 is 0x1 or 0x4, so these values overlap the single-bit cancel
     * codes. A mask test for 0x2 also passes on 0x3, so cancel codes must be compared by equality.
     */
    const val STATUS_CANCELLED_BY_EXPIRED_USER = 0x0003//用户自取订单超时系统直接取消
    const val STATUS_CANCELLED_BY_EXPIRED_BUSINESS = 0x0005//商家自取订单超时系统直接取消


    const val INTERVAL_BANNER = 5000 //轮播自动切换时长

    /**
     * The list is built from LANGUAGE_ constants declared below it. That works because const vals
     * are inlined at compile time. Its order (EN, KM, CN, VI, LO) differs from
     * defaultLanguageList, so code that uses list positions gets different results from the two
     * lists.
     */
    val supportLanguage = arrayListOf(LANGUAGE_EN, LANGUAGE_KM, LANGUAGE_CN,LANGUAGE_VI,LANGUAGE_LO)
    /**
     * Tags are a lower-case language and region joined by an underscore, such as "zh_cn".
     */
    const val LANGUAGE_VI = "vi_vn" //"vi", "VN" 越南语

    const val LANGUAGE_LO = "lo_la" //"lo", "LA" 老挝语

    const val LANGUAGE_KM = "km_kh" //"km", "KH" 高棉

    const val LANGUAGE_CN = "zh_cn" //"zh", "CN" 简

    const val LANGUAGE_EN = "en_us" //"en", "US" 英文

    /**
     * Like supportLanguage, this is one mutable ArrayList shared by all callers, so adding or
     * removing an entry changes it for every later reader.
     */
    val defaultLanguageList = arrayListOf(
            LanguageBean(LANGUAGE_EN),LanguageBean(LANGUAGE_CN),LanguageBean(LANGUAGE_KM),
            LanguageBean(LANGUAGE_LO),LanguageBean(LANGUAGE_VI))

    /**
     * 上传图片地址
     */

    val IMAGE_OSS_BUCKET = arrayListOf("img-bucket-a.example", "img-bucket-b.example","bucket-b.example", "bucket-a.example")
    val IMAGE_DNS = arrayListOf("images-a.example", "images-b.example")

    /**
     * Every upload prefix ends with a slash, so appending a file name gives a path directly: "p/"
     * + "a.jpg" gives "p/a.jpg". UPLOAD_STORE and UPLOAD_INFO share the "s/" root.
     */
    const val UPLOAD_STORE = "s/i/"
    const val UPLOAD_PRODUCT = "p/"
    const val UPLOAD_EAT_OUT = "o/"
    const val UPLOAD_INFO = "s/q/"

    /**
     * 图片选择
     */
    const val ALBUM = 1
    const val CAMERA = 2
    /**
     * Up to 6 images per selection.
     */
    const val CAMERA_SELECT_MAX = 6

    /**
     * 86400 is 24 × 3600 and 3600 is 60 × 60. They are Long, so multiplying them by an Int count
     * stays in Long arithmetic.
     */
    const val SECOND_DAY = 86400L
    const val SECOND_HOUR = 3600L
    const val SECOND_MINUTE = 60L

    /**
     * 30 * 1000L evaluates to the Long 30000, while POLLING_PERIOD_RIDER is a bare 15 with no
     * multiplier. The two periods are not on the same scale and must not be swapped.
     */
    const val POLLING_PERIOD = 30 * 1000L
    const val POLLING_PERIOD_RIDER = 15L

    /**
     * 手机地址
     */
    const val COUNTRY_CODE_CN ="0086"
    /**
     * Country codes are Strings so their leading zeros survive; as an Int, "00855" would become
     * 855.
     */
    const val COUNTRY_CODE_KM ="00855"
    const val COUNTRY_CODE_LA ="00856"

    /**
     * 关于链接
     */
    const val LINK_TYPE_ABOUT_US = 0x15
    /**
     * In decimal, 0x15 to 0x1a are 21 to 26, and LINK_TYPE_BATTERY 0x2a is 42, outside that run.
     */
    const val LINK_TYPE_BATTERY = 0x2a
    const val LINK_TYPE_DELIVERY_HELP = 0x16
    const val LINK_TYPE_REGISTER = 0x17
    const val LINK_TYPE_PRIVACY = 0x18
    const val LINK_TYPE_DESTROY = 0x19
    const val LINK_TYPE_PROMO_RULE = 0x1a


    const val SELECTED_SHARE_CONTENT = "selected_share_content"

    /**
     * Keys for the remembered Bluetooth connection, kept apart from the SP_KEY_ group but holding
     * strings unlike any of its keys.
     */
    const val BLUE_CONNECT_ADDRESS = "blue_connect_address"
    const val BLUE_CONNECT_DEVICE = "blue_connect_device"

    /**
     * 权限申请
     */
    const val BLUETOOTH_REQUEST_ENBLE_BT = 101

    /**
     * Two string type tags matched by equality.
     */
    const val TYPE_HOT = "hot"
    const val TYPE_MUST = "must"
}
