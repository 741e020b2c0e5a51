/*
 * Collects the request paths the app sends to its backend as compile-time string constants,
 * grouped by area: configuration and account, store setup, orders, funds, products, promotions,
 * messages, promoter, map and opening settings. Most begin with a version segment such as 1.0, 1.1
 * or 1.2. Segments in braces such as {os}, {id} or {order_no} are placeholders that a caller fills
 * before the request is sent. Because they are const, the strings can be used directly as
 * annotation arguments. Several names share one string and differ only in how callers use them.
 */
package com.dorlalio.stores.http

object DorlaLioApiUrl {
    const val CONFIG = "/1.0/config/appbase" //配置
    const val DEV_VERSION_INFO = "/1.0/config/version" //获取开发环境版本配置信息
    const val CAPTCHA = "/1.0/user/captcha/code/sms" //获取验证码
    const val LOGIN = "/1.0/user/login" //登录
    const val LOGOUT = "/1.0/user/logout" //退出
    const val REGISTER = "/1.0/user/register" //注册
    const val CUSTOMER_PASSWORD = "/1.0/user/password" //忘记密码
    const val CUSTOMER_INFO = "/1.0/user/users" //获取基础信息
    const val CURRENCY_LIST = "/1.0/config/currency" //币种
    /**
     * Same string as CURRENCY_LIST, so at the URL level the two names are interchangeable; which
     * request is made depends on the caller.
     */
    const val UPDATE_CURRENCY = "/1.0/config/currency" //更新币种
    const val CURRENCY_RATE_LIST = "1.0/user/currency" //时区和汇率
    const val CURRENCY_LIST_ALL = "/1.0/user/currency/all" //币种
    const val LANGUAGE_LIST = "/1.0/config/locale" //语言
    const val USER_CHANGE_LANGUAGE = "/1.0/user/lang" //切换语言
    const val CONFIG_TAKEAWAY = "/1.0/config/takeaway" //减免规则
    const val CONFIG_AREA_CODE = "/1.0/config/areacode" //区号列表
    const val REGISTER_DEVICE = "/1.0/user/devices" //注册device_token
    /**
     * {os} is filled by the caller; INIT_PUSH_INFO uses the same placeholder.
     */
    const val UPDATE_VERSION = "/1.0/config/appversion/{os}" //更新
    const val SYSTEM_REGION = "/1.0/system/region" //地区

    //注册门店
    const val STORE_APPLY = "/1.0/store/storeapply" //注册门店
    const val STORE_APPLY_INFO = "/1.0/store/storeapply/info/store" //注册门店回显
    const val QUALIFICATION = "/1.0/store/qualification" //获取门店资质
    /**
     * Adds an {id} segment under QUALIFICATION's path, addressing one entry.
     */
    const val QUALIFICATION_EDIT = "/1.0/store/qualification/{id}" //获取门店资质
    const val STORE_CATEGORY = "/1.0/store/category" //所有主营行业列表

    //我的
    const val NEWPROTECTION = "/1.0/store/store/info/new" //门店环境展示
    const val STORE_BASE_INFO = "/1.0/store/store" //获取门店基础信息
    const val STORE_INFO = "/1.0/store/store/info" //获取门店基础信息
    const val STORE_INFO_HEAD = "/1.0/store/store/info/head" //门店头像
    const val STORE_EXPAND = "/1.0/store/expand" //门店扩展信息
    const val AUTHORIZE_MANAGE = "/1.0/store/auth" //授权管理
    const val PRODUCT_SHELF = "1.2/product/products/info/status" //商品上架下架
    const val PRODUCT_UNSHELVE_LIST = "1.1/product/products/info/down" //下架商品信息
    const val STORE_MESSAGE = "/1.0/notice/message" //消息列表
    const val STORE_ACCOUNT = "/1.0/store/storesettlement/info"
    const val STORE_OPEN = "/1.0/store/storeopen" //营业设置
    const val STORE_DELIVERY_INFO = "/1.0/store/storedelivery/info" //配送参数配置
    const val STORE_DELIVERY_TIME = "/1.0/store/storedelivery/info/time" //营业时间设置
    /**
     * {patch} takes the last segment under /1.0/store/store/info, where NEWPROTECTION,
     * STORE_INFO_HEAD and BANNER_LIST use the fixed names new, head and banner.
     */
    const val STORE_ENVIRONMENT = "/1.0/store/store/info/{patch}" //门店环境展示图片
    const val BANNER_LIST = "/1.0/store/store/info/banner" //门店banner列表
    const val TOKEN_SWAP = "/1.0/user/tokenswap"
    const val TRANSLATE = "/1.0/user/translate"
    const val STORE_OPERATION_OVERVIEW = "/1.0/analysis/store/total/overview" //运营概览
    const val DESTROY_ACCOUNT = "/1.0/user/cancelled" //注销账号
    /**
     * Extends DESTROY_ACCOUNT with a fixed trailing 3 written into the string rather than a
     * placeholder, so the caller adds nothing.
     */
    const val DESTROY_ACCOUNT_ABLE = "/1.0/user/cancelled/3" //注销账号

    //评价
    const val STORE_EVALUATE_LIST = "1.0/comment/comment" //评价列表
    /**
     * {order_no} is substituted by the caller; the same name is used by COMPLAINT_DETAIL,
     * ORDER_INCOME_INFO and the refund paths.
     */
    const val STORE_EVALUATE_DETAIL = "1.0/comment/comment/{order_no}" //评价详情
    const val COMPLAINT_DETAIL = "/1.0/feedback/feedback/{order_no}" //投诉详情

    /**
     * The whole path is a placeholder; the ORDER_LIST_* values below have no leading slash, so
     * putting one in for {path} as plain text yields a rooted path such as
     * /1.1/order/order/list/waiting.
     */
    const val ORDER_LIST = "/{path}"
    const val ORDER_LIST_ALL = "1.0/order/order"
    const val ORDER_LIST_COUNT = "/1.1/order/order/list/total"
    const val ORDER_LIST_WAIT = "1.1/order/order/list/waiting"
    const val ORDER_LIST_REFUND = "1.1/order/order/list/refund"
    const val ORDER_LIST_ORDERING = "1.1/order/order/list/ordering"
    const val ORDER_LIST_PICK_WAIT = "1.1/order/order/list/pickwaiting"
    const val ORDER_LIST_DELIVERY_SELF = "1.1/order/order/list/deliveryself"
    const val ORDER_LIST_DELIVERED = "1.0/order/order/list/deliveried"
    const val ORDER_LIST_BOOKING = "1.1/order/order/list/booking"
    const val ORDER_LIST_URGE = "1.1/order/order/list/urge"
    const val ORDER_LIST_CANCEL = "1.0/order/order/list/cancel"
    const val ORDER_LIST_COMPLETE = "1.0/order/order/list/complete"
    const val ORDER_LIST_HISTORY = "1.0/order/order/list/history"
    const val ORDER_COUNT_CANCEL = "/1.0/order/order/get/ctotal"
    const val ORDER_COUNT_COMPLETE = "/1.0/order/order/get/ftotal"
    /**
     * The placeholder is spelled {orderNo} here and in ORDER_PROGRESS but {order_no} elsewhere;
     * the name supplied must match each string exactly.
     */
    const val ORDER_DETAIL = "/1.0/order/order/{orderNo}"
    const val ORDER_INCOME_INFO = "/1.0/order/order/{order_no}/incomedetail" //门店收入信息列表
    const val ORDER_VERIFY = "/1.0/order/verification"
    const val ORDER_READY = "/1.0/order/ready" //商品备货完成
    const val ORDER_TAKING = "/1.0/order/taking"
    const val ORDER_CONFIRM = "/1.0/order/deliveried"
    const val ORDER_CANCEL = "/1.0/order/cancel" //取消订单
    const val CLOUD_PRINT = "/1.0/order/print" //打印订单
    const val ORDER_PROGRESS = "/1.0/order/record/{orderNo}"
    const val ORDER_REFUND = "/1.0/order/refund" //创建退款
    const val ORDER_AFTER_SALE_COUNT = "/1.0/order/orderaftersalerefund/get/total" //售后 各个未处理数
    const val ORDER_AFTER_SALE = "/1.0/order/orderaftersalerefund" //售后工单列表
    /**
     * {order_after_sale_no} names one after-sale record under ORDER_AFTER_SALE.
     */
    const val ORDER_AFTER_SALE_DETAIL = "/1.0/order/orderaftersalerefund/{order_after_sale_no}" //售后工单明细
    const val REFUND_DETAIL = "/1.0/order/refund/{order_no}/info" //获取退款信息
    const val REFUND_DETAIL_USER = "/1.0/order/refund/{order_no}/user" //获取退款信息
    /**
     * AGREE_REFUND and REFUSE_REFUND share the {order_no} prefix of REFUND_DETAIL and differ only
     * in their last segment.
     */
    const val AGREE_REFUND = "/1.0/order/refund/{order_no}/agree" //同意退款
    const val REFUSE_REFUND = "/1.0/order/refund/{order_no}/refuse" //拒绝退款
    const val ORDER_REPLY = "/1.0/order/answer" //回复商家退款拒绝
    const val LIST_BALANCE_RECORD = "1.0/finance/balance/record" //余额变动记录
    /**
     * {id} names one record from the LIST_BALANCE_RECORD list.
     */
    const val LIST_BALANCE_RECORD_DETAIL = "1.0/finance/balance/{id}/detail" //余额变动详情
    const val INIT_PUSH_INFO = "/1.0/user/devices/{os}/pushinfo"

    //外卖聊天
    const val TALKOR_TOKEN = "/1.0/talkor/token" //外卖聊天token
    const val TALKOR_MESSAGE_LIST = "/1.0/talkor/message" //外卖聊天未读数量
    const val TALKOR_ORDER_LIST = "1.0/talkor/order/list/takeaway" //聊天客户列表
    /**
     * TALKOR_ORDER takes {order_no}, while the other chat paths take no parameters.
     */
    const val TALKOR_ORDER = "/1.0/talkor/order/{order_no}" //聊天客户详情

    //新订单
    const val ORDER_APPLY_ORDER = "/1.0/order/delivery" //申请配送
    const val ORDER_CHECK_NEW = "/1.0/order/delivery/neworder" //校验新订单


    const val FUNDS_TOTAL = "1.0/analysis/store/get/total" //资金 累计 昨天 本周本月
    /**
     * {month} and {date} are filled by the caller; their formats are not fixed by these strings.
     */
    const val FUNDS_MONTH = "1.0/analysis/store/{month}/month" //资金 月
    const val FUNDS_DAY = "1.0/analysis/store/{date}" //资金 日
    const val FUNDS_DEDUCTION = "1.0/finance/deduction" //抽成列表
    const val FUNDS_BILL_LIST = "1.0/finance/reconciliation" //对账记录列表
    /**
     * FUNDS_BILL_DETAIL_LIST and FUNDS_BILL_DETAIL share the {date} segment and differ by the
     * trailing detail segment.
     */
    const val FUNDS_BILL_DETAIL_LIST = "1.0/finance/reconciliation/{date}" //对账记录详情列表
    const val FUNDS_BILL_DETAIL = "1.0/finance/reconciliation/{date}/detail" //对账记录详情
    const val WITHDRAW_ACCOUNT_INFO = "1.0/finance/account/balance" //账户余额信息
    const val FUNDS_PREDICT_CREDITED_AMOUNT = "1.0/finance/reconciliation/get/amount" //预计入账金额信息
    const val WITHDRAW = "1.0/finance/withdraw" //提现
    /**
     * LIST_BALANCE_RECORD and LIST_BALANCE_RECORD_DETAIL extend this path.
     */
    const val STORE_BALANCE = "1.0/finance/balance" //账户余额信息


    //商品分类
    const val PRODUCT_CATE2 = "1.1/product/collections/info/level_list" //商品分类2 树结构
    const val PRODUCT_CATE_SECONDARY_LIST = "1.1/product/collections/info/sub_list" //二级商品分类列表
    const val PRODUCT_CATE_SECONDARY_INFO = "1.1/product/collections/{id}/sub_detail" //二级商品分类详情
    const val PRODUCT_CATE_SECONDARY = "1.1/product/collections/info/sub" //添加二级商品分类
    const val PRODUCT_CATE = "1.0/product/collections" //商品分类
    /**
     * Same base as PRODUCT_CATE with an {id} segment for one category.
     */
    const val PRODUCT_CATE_INFO = "1.0/product/collections/{id}" //商品分类-详情-比上面数据多一个products
    const val PRODUCT_CATE_PRO = "1.0/product/promotions" //查询一级分类的促销活动

    //商品
    const val PRODUCT_LIST = "1.0/product/products" //商品列表
    /**
     * PRODUCT_LIST, PRODUCT_LIST_1 and PRODUCT_LIST_2 differ only in the version segment 1.0, 1.1
     * or 1.2.
     */
    const val PRODUCT_LIST_1 = "1.1/product/products" //商品列表
    const val PRODUCT_LIST_2 = "1.2/product/products" //新商品列表
    const val PRODUCT_INFO = "1.2/product/products/{id}" //商品详情
    const val PRODUCT_TAGS = "1.2/product/products/info/label" //商品标签

    const val PRODUCT_ATTR_HISTORY = "1.0/product/products/history"
    const val PRODUCT_UNIT_LIST = "1.0/product/units" //商品单位列表

    const val PRODUCT_INGREDIENTS = "/1.0/product/appendages" //创建配料
    const val PRODUCT_INGREDIENTS_ALL = "/1.0/product/appendages/info/list" //所有配料列表
    /**
     * {id} addresses one ingredient under PRODUCT_INGREDIENTS.
     */
    const val PRODUCT_INGREDIENTS_INFO = "/1.0/product/appendages/{id}" //配料详情

    const val ADJUST_PRICE = "/1.1/product/products/info/price"

    //营销
    const val PROMOTION_BASE = "/1.0/promotion/promotion" //营销策略-消息中心
    /**
     * {group} here and {type} in PROMOTION_HISTORY are placeholders under PROMOTION_BASE.
     */
    const val PROMOTION_DETAILS = "/1.0/promotion/promotion/{group}" //营销操作详情
    const val PROMOTION_HISTORY = "/1.0/promotion/promotion/{type}/history" //营销历史

    const val PROMOTION_ALLOWANCE_DETAILS = "/1.0/promotion/allowance" //折返活动创建
    const val PROMOTION_ALLOWANCE_PRODUCT_MULTI = "/1.0/promotion/allowanceproduct/inventory" // 批量编辑商品折返
    const val PROMOTION_ALLOWANCE_PRODUCT_DETAILS = "/1.0/promotion/allowanceproduct" // 获取折返详情 / 编辑折返商品

    const val PROMOTION_KEY = "/1.0/promotion/discount" //有效促销key
    /**
     * Same string as PROMOTION_KEY, and PROMOTION_PRODUCT_LIST equals
     * PROMOTION_DISCOUNT_PRODUCT_DETAILS; each pair resolves to one URL.
     */
    const val PROMOTION_DISCOUNT_DETAILS = "/1.0/promotion/discount" //折扣活动详情
    const val PROMOTION_DISCOUNT_PRODUCT_DETAILS = "/1.0/promotion/discountproduct" //折扣活动商品详情
    /**
     * Adds an inventory segment to the discount product path, mirroring
     * PROMOTION_ALLOWANCE_PRODUCT_MULTI for allowance products.
     */
    const val PROMOTION_PRODUCT_MULTI = "/1.0/promotion/discountproduct/inventory"
    const val PROMOTION_PRODUCT_LIST = "/1.0/promotion/discountproduct"

    //webview
    const val MESSAGE_LIST = "/1.0/notice/message/list"
    /**
     * {message_id} names one message under the notice message paths.
     */
    const val MESSAGE_DETAIL = "/1.0/notice/message/{message_id}"
    const val MESSAGE_UN_READ = "/1.0/notice/message/unread"
    /**
     * Same path as STORE_MESSAGE but under version 1.1.
     */
    const val MESSAGE_UN_READ2 = "/1.1/notice/message"
    const val APPLY_AUTH = "/1.0/store/storeauth"

    //打印
    const val STORE_PRINTER = "/1.0/store/storeprinter"

    //促销员
    const val PROMO_INVITE_CODE = "promoter/store/code" //邀请码
    const val PROMO_REWARD_TOTAL = "promoter/store/rewardtotal" //累计奖励收入
    const val PROMO_REWARD_ITEMS = "promoter/store/rewarditem" //促销奖励收入明细列表
    const val PROMO_REWARD_WITHDRAW = "promoter/store/withdrawablecash" //是否可提现
    const val PROMO_WITHDRAW = "promoter/store/withdrawable" //申请提现
    const val PROMO_WITHDRAW_ITEMS =
        "promoter/store/withdrawablecashitem" //促销奖励提现明细列表
    const val PROMO_INDEX = "promoter/set/index" //首页数据

    //地图
    const val MAP_GEOCODE = "/1.0/common/map/geocode" //地图逆经纬度
    const val MAP_PLACE_DETAIL = "/1.0/common/map/placesdetails"
    const val MAP_SEARCH_NEARBY = "/1.0/common/map/placenearbysearch" //查找附近地点
    const val RIDER_LOCATION = "/1.0/rider/rider/info/location" //骑手位置
    const val RIDER_INFO = "/1.0/rider/rider" //骑手信息

    /**
     * {type} is filled by the caller.
     */
    const val REASONS = "/1.0/config/reason/{type}" //拒绝理由枚举
    /**
     * OPEN_STATUS_SET through CLOSING_BOOKING_TAKE_ORDER_SETTING all extend
     * /1.0/store/storeopen/info, which begins with STORE_OPEN's path.
     */
    const val OPEN_STATUS_SET = "/1.0/store/storeopen/info/status" //手动营业设置
    const val OPEN_AUTOMATIC = "/1.0/store/storeopen/info/automatic" //自动接单接单
    const val OPEN_ADVANCE_DATE = "/1.0/store/storeopen/info/booking" //提前预约下单天数(单位：天)
    const val OPEN_AUTOMATIC_PRINT = "/1.0/store/storeopen/info/automaticprint"
    const val CLOSING_BOOKING_SETTING =
        "/1.0/store/storeopen/info/closedbooking" //闭店是否允许预约下单(1允许/0不允许)
    const val CLOSING_BOOKING_TAKE_ORDER_SETTING =
        "/1.0/store/storeopen/info/automaticorder" //闭店是否允许预约下单(1自动接单/0手动接单)
    /**
     * Shares the /1.0/system prefix with SYSTEM_REGION.
     */
    const val API_RESULT = "/1.0/system/result" // 获取结果js
}
