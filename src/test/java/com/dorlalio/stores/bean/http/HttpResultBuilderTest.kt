/*
 * Checks how HttpResultBuilder turns a raw JSON reply into a result: a reply without error_code is
 * the data itself, whether an object or an array, and succeeds, while a nonzero error_code gives a
 * failure that carries the code and message and no data.
 */
package com.dorlalio.stores.bean.http

import com.dorlalio.stores.bean.common.CommonBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HttpResultBuilderTest {

    @Test
    fun replyIsTheDataItself() {
        val one = object : HttpResultBuilder<CommonBean>("""{"cid":"c1","count":3}""") {}.build()
        assertTrue(one.isSuccess)
        assertEquals("c1", one.data?.cid)
        assertEquals(3, one.data?.count)
        val list = object : HttpResultBuilder<List<CommonBean>>("""[{"count":1},{"count":2}]""") {}.build()
        assertEquals(listOf(1, 2), list.data?.map { it.count })
    }

    @Test
    fun errorCodeMakesAFailureWithoutData() {
        val result = object : HttpResultBuilder<CommonBean>("""{"error_code":400500,"error_message":"closed"}""") {}.build()
        assertFalse(result.isSuccess())
        assertEquals(400500, result.errorCode)
        assertEquals("closed", result.errorMessage)
        assertNull(result.data)
        // An error_code of 0 still counts as success, even with other fields beside it.
        assertTrue(object : HttpResultBuilder<CommonBean>("""{"error_code":0,"count":2}""") {}.build().isSuccess)
    }

    @Test(expected = Exception::class)
    fun replyOfAnotherShapeThrows() {
        // An array of numbers fits no CommonBean, so build throws instead of returning a result.
        object : HttpResultBuilder<CommonBean>("[1,2]") {}.build()
    }
}
