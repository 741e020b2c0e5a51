/*
 * Keeps currency settings in EGetSSPUtils storage: Gson JSON under "currency_ALL",
 * "current_currency" and "primary_currency", and raw rate JSON under "currency_rate". The rate
 * JSON is parsed lazily into the shared map currencyRateList, which saveCurrencyRateList empties
 * and refills. A price passes through formatRateValue, which multiplies it by a rate looked up
 * under a "FROM2TO" key and rounds it through OperationUtils. addCurrencySymbol then formats it to
 * two decimals and puts the currency's symbol on the left or right. Missing codes, currencies or
 * rates fall back to rate 1.0 and an empty symbol.
 */
package com.dorlalio.stores.utils

import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.bean.mine.CurrencyRate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.NumberFormat
import java.util.Locale
import org.json.JSONObject

/**
 * Shared by every caller and keyed by the pair key, e.g. "USD2THB". Only getCurrencyRateList fills
 * it, and only saveCurrencyRateList empties it.
 */
private val currencyRateList = HashMap<String, CurrencyRate>()

/**
 * 保存所有可支持币种
 */
fun Any.saveAllCurrencyList(value: List<Currency>?) {
    val json = Gson().toJson(value)
    EGetSSPUtils.put("currency_ALL", json)
}

@JvmName("saveAllCurrencyListFor")
fun saveAllCurrencyList(any: Any, value: List<Currency>?) = any.saveAllCurrencyList(value)

/**
 * 获取所有可支持币种
 */
fun Any.getAllCurrencyList(): ArrayList<Currency>? {
    // Nothing stored yet gives null rather than an empty list.
    val json = EGetSSPUtils.getString("currency_ALL", null)
    if (json.isNullOrEmpty()) {
        return null
    }
    // For a List type token Gson builds an ArrayList, which is what lets this cast hold.
    return Gson().fromJson(json, object : TypeToken<List<Currency>>() {}.type) as ArrayList<Currency>
}

@JvmName("getAllCurrencyListFor")
fun getAllCurrencyList(any: Any): ArrayList<Currency>? = any.getAllCurrencyList()


/**
 * 币种汇率关系表
 * [currency_rate]    当前汇率
 */
const val CURRENCY_RATE_SYMBOL = "2"

/**
 * The cache must be cleared before rebuilding: getCurrencyRateList parses only when the map is
 * empty, so old rates would otherwise stay.
 */
fun Any.saveCurrencyRateList(value: String?) {
    EGetSSPUtils.put("currency_rate", value)
    currencyRateList.clear()
    getCurrencyRateList()
}

fun Any.getCurrencyRateList(): HashMap<String, CurrencyRate> {
    // The stored text is parsed only while the map is empty, so an empty or non-object value is
    // read again on every call.
    if (currencyRateList == null || currencyRateList.isEmpty()) {
        val currencyRate = EGetSSPUtils.getString("currency_rate", null)
        // Text that is not a JSON object leaves the map empty, and every lookup then falls back to
        // rate 1.0.
        if (!currencyRate.isNullOrEmpty() && currencyRate.startsWith("{")) {
            val jsonObj = JSONObject(currencyRate)//示例："USD2THB":29.33 币种关系标识为 “当前币种CURRENCY_RATE_SYMBOL目标兑换币种”
            val keys = jsonObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val rate = try {
                    // optDouble itself returns the 1.0 fallback for a value that cannot be read as
                    // a number.
                    jsonObj.optDouble(key, 1.0)
                } catch (e: Exception) {
                    1.0
                }
                val entity = CurrencyRate()
                // currency_code here holds the whole pair key such as "USD2THB", not a single
                // currency code.
                entity.currency_code = key
                entity.rate = rate
                currencyRateList[key] = entity
            }
        }
    }
    return currencyRateList
}

/**
 * 当前币种缓存
 */
fun Any.saveCurrentCurrency(currency: Currency?) {
    val json = Gson().toJson(currency)
    EGetSSPUtils.put("current_currency", json)
}

fun Any.getCurrentCurrency(): Currency? {
    val config = DorlaLioUtils.getConfig()
    // Only when config exists and multi-currency is off is the primary currency used; a null
    // config falls through to the stored choice.
    if (config != null && !config.supportCurrencySet()) {
        return getPrimaryCurrency()//不支持多币种返回主币种
    }
    val json = EGetSSPUtils.getString("current_currency", null)
    // Gson returns null for null input, so nothing stored gives a null currency.
    return Gson().fromJson(json, Currency::class.java)
}

fun Any.getCurrencyByCode(currencyCode: String?): Currency? {
    if (currencyCode == null) {
        return null
    }

    // Reads and parses the stored list on each call and returns the first currency whose code
    // matches exactly.
    getAllCurrencyList()?.forEach {
        if (it.currency_code == currencyCode) {
            return it
        }
    }
    return null
}

fun Any.getCurrentCurrencyCode(): String? {
    val currentCurrency = this.getCurrentCurrency()
    return currentCurrency?.currency_code
}

@JvmName("getCurrentCurrencyCodeFor")
fun getCurrentCurrencyCode(any: Any): String? = any.getCurrentCurrencyCode()

fun Any.getCurrentCurrencySymbol(): String? {
    val currentCurrency = this.getCurrentCurrency()
    return currentCurrency?.symbol
}


/**
 * 主币种缓存
 */
fun Any.savePrimaryCurrency(currency: Currency?) {
    val json = Gson().toJson(currency)
    EGetSSPUtils.put("primary_currency", json)
}

@JvmName("savePrimaryCurrencyFor")
fun savePrimaryCurrency(any: Any, currency: Currency?) = any.savePrimaryCurrency(currency)

fun Any.getPrimaryCurrency(): Currency? {
    val json = EGetSSPUtils.getString("primary_currency", null)
    return Gson().fromJson(json, Currency::class.java)
}

fun Any.getPrimaryCurrencyCode(): String {
    // Taken from store info, not from the stored primary currency, so the two can differ; "USD" is
    // used when store info is absent.
    return DorlaLioUtils.getStoreInfo()?.currency_code ?: "USD"
}

@JvmName("getPrimaryCurrencyCodeFor")
fun getPrimaryCurrencyCode(any: Any): String = any.getPrimaryCurrencyCode()

/**
 * 获取主币种货币符号
 */
fun Any.getPrimaryCurrencySymbol(): String {
    val currency = getPrimaryCurrency()
    val symbol = currency?.symbol
    // Falls back to the dollar string resource when no primary currency is stored or it has no
    // symbol.
    return symbol ?: R.string.dollar.toResString()
}

@JvmName("getPrimaryCurrencySymbolFor")
fun getPrimaryCurrencySymbol(any: Any): String = any.getPrimaryCurrencySymbol()
/**
 * 获取主币种货币符号（列印符号）
 */
fun Any.getPrimaryCurrencySymbolPrint(): String{
    val currency = getPrimaryCurrency()
    // The Lao kip prints as "(k)" instead of its symbol.
    if (currency?.currency_code == "LAK") {
        return "(k)" //老挝基普
    }
    val symbol = getPrimaryCurrency()?.symbol
    return symbol ?: R.string.dollar.toResString()
}


/**
 * 基础货币单位兑换  数值保留二位小数 带货币符号
 */
fun Double?.formatPrimaryPriceValue(needDollarSymbol: Boolean = true): String {
    // The value is treated as being in the primary currency and converted to the current one. For
    // example, 10.0 with a "USD2THB" rate of 29.33 and THB current gives 293.3 with THB's symbol.
    return this.formatRateSymbolValue(DorlaLioUtils.getPrimaryCurrencyCode(), needDollarSymbol)
}

@JvmName("formatPrimaryPriceValueFor")
fun formatPrimaryPriceValue(value: Double?, needDollarSymbol: Boolean): String = value.formatPrimaryPriceValue(needDollarSymbol)


/**
 * 获取货币符号
 */
fun Any?.getCurrencySymbol(currencyCode: String? = this?.getCurrentCurrencyCode()): String {
    if (currencyCode == null) {
        return ""
    }
    // A null receiver or an unknown code both give an empty symbol.
    this?.let { return getCurrencyByCode(currencyCode)?.symbol ?: "" } ?: return ""
}

/**
 * 货币符号是否靠左显示
 */
fun Any?.currencySymbolIsLeft(currencyCode: String? = this?.getCurrentCurrencyCode()): Boolean {
    if (currencyCode == null) {
        return true
    }
    // Defaults to a left-hand symbol when the code, receiver or currency is missing.
    this?.let { return getCurrencyByCode(currencyCode)?.isLeft() ?: true } ?: return true
}


/**
 * 当前币种 兑 指定币种 的汇率
 */
fun Any.getCurrentCurrencyAndTargetCurrencyRate(targetCurrencyCode: String?): Double? {
    val currencyCode = this.getCurrentCurrencyCode()
    return this.getCurrencyBetweenRate(currencyCode, targetCurrencyCode)
}


/**
 * 指定币种 兑 当前币种 的汇率
 */
fun Any.getTargetCurrencyAndCurrentCurrencyRate(targetCurrencyCode: String?): Double? {
    val currencyCode = this.getCurrentCurrencyCode()
    return this.getCurrencyBetweenRate(targetCurrencyCode, currencyCode)
}


/**
 * 获取汇率关系
 */
fun Any.getCurrencyBetweenRate(currencyCode1: String?, currencyCode2: String?): Double {
    // Any missing code or two equal codes give rate 1.0 without a lookup.
    if (currencyCode1.isNullOrEmpty()) {
        return 1.0
    }
    if (currencyCode2.isNullOrEmpty()) {
        return 1.0
    }
    if (currencyCode1 == currencyCode2) {
        return 1.0
    }
    // Only the direct key is read: "USD","THB" looks up "USD2THB". The reverse pair is not
    // inverted, and a missing key gives 1.0.
    return getCurrencyRateList()["${currencyCode1}${CURRENCY_RATE_SYMBOL}${currencyCode2}"]?.rate
        ?: 1.0
}


@JvmName("getCurrencyBetweenRateFor")
fun getCurrencyBetweenRate(any: Any, currencyCode1: String?, currencyCode2: String?): Double =
    any.getCurrencyBetweenRate(currencyCode1, currencyCode2)

/**
 * 汇率价格转换  数值保留指定位小数
 */
fun Double?.formatRateValue(
    targetRate: Double?, digits: Int = 2
): Double {
    // A null rate means no conversion.
    val target = if (targetRate != null) targetRate else 1.0
    val targetValue: Double = OperationUtils.multiply(this, target)
    return OperationUtils.formatDigits(targetValue, digits)  //当前币种下的金额
}

fun Double?.formatRateValue(
    currencyCode: String?,
    digits: Int = 2
): Double {
    // The target is the current currency; a null value gives a null target.
    return this.formatRateValue(currencyCode, this?.getCurrentCurrencyCode(), digits)
}

fun Double?.formatRateValue(
    currencyCode: String?,
    targetCurrencyCode: String?,
    digits: Int = 2
): Double {
    // Equal codes, including both null, skip the rate and only round; a null value becomes 0.0.
    if (currencyCode == targetCurrencyCode) {
        return OperationUtils.formatDigits(this ?: 0.0, digits)  //当前币种下的金额
    }
    // A null value yields a null rate here, which formatRateValue treats as 1.0.
    val currencyRate = this?.getCurrencyBetweenRate(currencyCode, targetCurrencyCode) //获取换算汇率
    return this.formatRateValue(currencyRate, digits)
}


/**
 * 汇率价格转换  数值保留二位小数 带货币符号
 */
fun Double?.formatRateSymbolValue(
    currencyCode: String?,
    symbol: Boolean = true
): String {
    return this.formatRateSymbolValue(currencyCode, this?.getCurrentCurrencyCode(), symbol)
}

@JvmName("formatRateSymbolValueFor")
fun formatRateSymbolValue(value: Double?, currencyCode: String?, symbol: Boolean): String = value.formatRateSymbolValue(currencyCode, symbol)

fun Double?.formatRateSymbolValue(
    currencyCode: String?,
    targetCurrencyCode: String?,
    symbol: Boolean = true
): String {
    //币种兑换
    val result = if (this == null) null else this.formatRateValue(currencyCode, targetCurrencyCode, 2)

    //添加本地币种符号
    return if (symbol) result.addCurrencySymbol(targetCurrencyCode, true) else result.toString()
}

fun Double?.formatRateSymbolValue(
    targetCurrencyCode: String?, targetCurrencyRate: Double, symbol: Boolean = true, digits: Int = 2
): String {
    // The caller supplies the rate, so no pair key is looked up.
    val result =  this.formatRateValue(targetCurrencyRate, digits)
    return if (symbol) result.addCurrencySymbol(targetCurrencyCode, true) else result.toString()
}


/**
 * 价格加币种符号
 */
fun Double?.addCurrencySymbol(currencyCode: String? = this?.getCurrentCurrencyCode(), formatValue: Boolean = true): String {
    // 12.5 becomes "12.50". A left-side currency gives symbol + "12.50", a right-side one "12.50"
    // + symbol, and an unknown code plain "12.50".
    val number = this ?: 0.0
    val numberStr = if (formatValue) number.formatPrice() else number.toString()
    val currency = if (this == null) null else this.getCurrencyByCode(currencyCode)
    return if (currency?.isLeft() == true) {
        currency?.symbol + numberStr //符号靠左
    } else{
        numberStr + (currency?.symbol ?: "") //符号靠右
    }
}

fun Double?.addPrimaryCurrencySymbol(formatValue: Boolean = true): String {
    // The code comes from store info, so no conversion happens, only the symbol is added.
    val currencyCode = this?.getPrimaryCurrencyCode()
    return this.addCurrencySymbol(currencyCode, formatValue)
}

@JvmName("addPrimaryCurrencySymbolFor")
fun addPrimaryCurrencySymbol(value: Double?): String = value.addPrimaryCurrencySymbol()


/**
 * 价格格式化保留2位小数
 */
fun Double?.formatPrice(): String {
    // English locale keeps "." as the decimal mark. NumberFormat rounds half-even to at most two
    // decimals, and the String overload pads: 3.5 → "3.5" → "3.50", 1234.0 → "1234" → "1234.00".
    val nf = NumberFormat.getInstance(Locale.ENGLISH)
    nf.isGroupingUsed = false//不以逗号区分
    nf.isGroupingUsed = false
    nf.maximumFractionDigits = 2//保留两位小数
    return nf.format(this ?: 0.0).formatPrice()
}

@JvmName("formatPriceFor")
fun formatPrice(value: Double?): String = value.formatPrice()

/**
 * Null gives "0.00". With no dot ".00" is appended, with one decimal "0" is appended, and with
 * more than two decimals the number is rounded half-up: "2.345" → "2.35".
 */
fun String?.formatPrice(): String {
    val string = this ?: return "0.00"
    val splits = string.split(".")
    if (splits.size <= 1) {
        return "$string.00"
    } else if (splits[1].length == 1) {
        return "${string}0"
    } else if (splits[1].length > 2) {
        return string.toDouble().toBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
    } else {
        return string
    }
}

/**
 * Price + profit and loss symbol
 */
fun Double?.formatPriceSgn(positive: Boolean): String {
    // Zero and null show the primary symbol with "0.00" and no conversion or sign.
    if (this == 0.0 || this == null) {
        return  (this ?: 0.0).getPrimaryCurrencySymbol() + "0.00"
    }
    // A negative value keeps its own minus sign. A positive one gets "+" or "-" from positive,
    // e.g. 5.0 with false gives "-" before the formatted price.
    return if (this < 0) {
        this.formatPrimaryPriceValue(true)
    } else {
        this.formatPrimaryPriceValue(true).formatPlusSgn(positive)
    }
}

fun String?.formatPlusSgn(positive: Boolean): String {
    // Empty input stays empty, so no bare sign is produced.
    if (this.isNullOrEmpty()) {
        return ""
    }
    return if (positive) {
        "+${this}"
    } else {
        "-${this}"
    }
}

/**
 * 数值保留指定位小数
 */
fun Double?.formatDigits(digits: Int): Double = OperationUtils.formatDigits(this ?: 0.0, digits)

/**
 * An amount as text, two decimals; grouped in thousands ("1,234.50") when grouping is set. Text
 * that is not a number stays as it is.
 */
fun String?.formatAmount(grouping: Boolean): String {
    // Text that is not a number, after trimming, is returned unchanged, and null gives "".
    // Rounding is half-even: "2.345" → "2.34", and " 1234.5 " with grouping gives "1,234.50".
    val number = this?.trim()?.toBigDecimalOrNull() ?: return this ?: ""
    val nf = NumberFormat.getInstance(Locale.ENGLISH)
    nf.isGroupingUsed = grouping
    nf.minimumFractionDigits = 2
    nf.maximumFractionDigits = 2
    return nf.format(number)
}

/**
 * At most the given decimals, without trailing zeros: 1.25 with 1 gives "1.3", 2.0 gives "2".
 */
fun Number?.formatDecimal(digits: Int): String {
    val nf = NumberFormat.getInstance(Locale.ENGLISH)
    nf.isGroupingUsed = false
    nf.maximumFractionDigits = digits
    nf.roundingMode = java.math.RoundingMode.HALF_UP
    // Going through toString means the printed decimal form is rounded, not the binary double, so
    // 1.25 rounds half-up to 1.3.
    return nf.format((this ?: 0).toString().toBigDecimal())
}

/**
 * A number without trailing zeros: 150.0 gives "150", 0.50 gives "0.5".
 */
fun Number?.stripZerosValue(): String {
    // toPlainString avoids exponent form: 1500.0 strips to 1.5E+3 but prints "1500". Zero is
    // returned as "0" directly.
    val value = (this ?: 0).toString().toBigDecimal().stripTrailingZeros()
    return if (value.signum() == 0) "0" else value.toPlainString()
}

/**
 * Drops the trailing zeros of the decimals and a dot left bare: "12.50" → "12.5", "$3.00" → "$3".
 */
fun String.subZeroAndDot(): String {
    // Without a dot nothing is stripped, which keeps "100" from becoming "1". With a dot, "3.00"
    // loses its zeros and then its bare dot.
    if (indexOf('.') < 0) return this
    return replace(Regex("0+$"), "").replace(Regex("\\.$"), "")
}

/**
 * Text is trimmed before parsing; null or unparsable text gives 0.
 */
fun CharSequence?.toDoubleValue(): Double = this?.toString()?.trim()?.toDoubleOrNull() ?: 0.0

/**
 * Out-of-range text such as "3000000000" fails toIntOrNull and gives 0.
 */
fun CharSequence?.toIntValue(): Int = this?.toString()?.trim()?.toIntOrNull() ?: 0

fun CharSequence?.toLongValue(): Long = this?.toString()?.trim()?.toLongOrNull() ?: 0L

/**
 * Digits only, at least one.
 */
fun isNumeric(str: CharSequence?): Boolean = !str.isNullOrEmpty() && str.all { it in '0'..'9' }

/**
 * Both this and the plain isNumeric compile to a static method taking a CharSequence, so the JVM
 * name must differ.
 */
@JvmName("isNumericOf")
fun CharSequence?.isNumeric(): Boolean = isNumeric(this)
