/*
 * Packs a region code into one Long, one byte each for country, province, city and district from
 * high to low, and reads each byte back with a mask and a shift.
 */
package com.dorlalio.library.base.utils

var AREA_KH:Int = 1
var AREA_CN:Int = 86
var AREA_LA:Int = 8
private val mask = 0xFFFFFFFFL
fun Long?.country (defaultValue:Long? = null):Long? = this!!.bitAnd(this, mask) shr 24

fun Long?.province (defaultValue:Long? = null):Long? = this!!.bitAnd(this, mask shr 8) shr 16

fun Long?.city (defaultValue:Long? = null):Long? = this!!.bitAnd(this, mask shr 16) shr 8

fun Long?.district (defaultValue:Long? = null):Long? = this!!.bitAnd(this, mask shr 24)

//柬埔寨
fun Long.isKh():Boolean{
    return isCountry(AREA_KH)
}

//中国
fun Long.isCn():Boolean{
    return isCountry(AREA_CN)
}

//老挝
fun Long.isLa():Boolean{
    return isCountry(AREA_LA)
}

private fun Long.isCountry(areaCode:Int):Boolean =  country() == areaCode.toLong()

fun Long?.bitAnd(bit1 :Long,bit2:Long):Long  = bit1 and bit2



/**
 * 构造地区码
 */
fun Any.buildAreaCode (country:Int,province:Int,city:Int,district:Int):Long{
    // Example: country 86, province 1, city 2, district 3 gives 86 times 16777216 plus 65536 plus
    // 512 plus 3, which is 1442906627, and country() on that returns 86.
    return   district.toLong() + (city shl 8) + (province shl 16) + (country shl 24)
}
