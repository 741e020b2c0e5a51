/*
 * Does decimal arithmetic on Float and Double values through BigDecimal, treating null operands as
 * zero.
 */
package com.dorlalio.library.base.utils

import java.math.BigDecimal

/**
 * 解决数据运算的精度问题
 * 精度 默认保留四位小数
 */
object OperationUtils {

    fun sum(doubleValue1:Double?,doubleValue2:Double?): Double{
        // Each value passes through toString before BigDecimal, so 0.1 + 0.2 gives 0.3 instead of
        // the binary 0.30000000000000004; sum and sub do not round.
        return BigDecimal(doubleValue1?.toString()?:"0").add(BigDecimal(doubleValue2?.toString()?:"0")).toDouble()
    }

    fun sum(floatValue1:Float?,floatValue2:Float?): Float{
        return BigDecimal(floatValue1?.toString()?:"0").add(BigDecimal(floatValue2?.toString()?:"0")).toFloat()
    }

    fun sub(doubleValue1:Double?,doubleValue2:Double?): Double{
        return BigDecimal(doubleValue1?.toString()?:"0").subtract(BigDecimal(doubleValue2?.toString()?:"0")).toDouble()
    }

    fun sub(floatValue1:Float?,floatValue2:Float?): Float{
        return BigDecimal(floatValue1?.toString()?:"0").subtract(BigDecimal(floatValue2?.toString()?:"0")).toFloat()
    }

    fun divide(doubleValue1:Double?,doubleValue2:Double?,digits:Int = 4): Double{
        doubleValue2?:return 0.0
        // A null divisor returns 0.0, but a zero divisor reaches BigDecimal.divide and throws
        // ArithmeticException; the quotient is rounded half up to digits places, so 1 / 3 gives
        // 0.3333.
        return BigDecimal(doubleValue1?.toString()?:"0").divide(BigDecimal(doubleValue2.toString()),digits, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun divide(floatValue1:Float?,floatValue2:Float?,digits:Int = 4): Float{
        floatValue2?:return 0.0f
        return BigDecimal(floatValue1?.toString()?:"0").divide(BigDecimal(floatValue2.toString()),digits, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    fun multiply(doubleValue1:Double?,doubleValue2:Double?,digits:Int = 4): Double{
        // Rounding happens after the exact product, so 1.5 times 1.5 with digits 1 is 2.25 rounded
        // half up to 2.3.
        return BigDecimal(doubleValue1?.toString()?:"0").multiply(BigDecimal(doubleValue2?.toString()?:"0")).setScale(digits,BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun multiply(floatValue1:Float?,floatValue2:Float?,digits:Int = 4): Float{
        return BigDecimal(floatValue1?.toString()?:"0").multiply(BigDecimal(floatValue2?.toString()?:"0")).setScale(digits,BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * 保留小数
     */
    fun formatDigits(value: Float?,digits: Int):Float{
        value?:return 0.0f
        // Going through the string keeps the printed digits, so 2.345 at two places becomes 2.35
        // rather than following the slightly smaller binary value.
        return BigDecimal(value.toString()).setScale(digits,BigDecimal.ROUND_HALF_UP).toFloat()
    }

    fun formatDigits(value: Double?,digits: Int):Double{
        value?:return 0.0
        return BigDecimal(value.toString()).setScale(digits,BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 将 BigDecimal 转化为 float
     */
    fun bigDecimalToFloat(bigDecimal: BigDecimal?):Float{
        if (bigDecimal == null) return 0.0f
        return bigDecimal.toFloat()
    }

    /**
     * 将 BigDecimal 转化为 double
     */
    fun bigDecimalToDouble(bigDecimal: BigDecimal?):Double{
        if (bigDecimal == null) return 0.0
        return bigDecimal.toDouble()
    }
}
