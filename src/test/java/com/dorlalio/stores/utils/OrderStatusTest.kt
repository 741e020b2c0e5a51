/*
 * Checks that isStatus matches when the status holds the asked-for bit (6 has 2, 8 lacks 4) and
 * fails on null, and that status 32 marks an order waiting and 128 readying.
 */
package com.dorlalio.stores.utils

import com.dorlalio.stores.bean.order.OrderBean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderStatusTest {

    @Test
    fun statusIsOneOfTheBits() {
        assertTrue(4.isStatus(4))
        assertTrue(isStatus(6, 2))
        assertFalse(isStatus(8, 4))
        assertFalse((null as Int?).isStatus(4))
    }

    @Test
    fun orderStateFollowsItsStatus() {
        val order = OrderBean().apply { status = 32 }
        assertTrue(order.isWaitOrder)
        assertFalse(order.isReadying)
        order.status = 128
        assertTrue(order.isReadying)
        assertFalse(order.isWaitOrder)
    }
}
