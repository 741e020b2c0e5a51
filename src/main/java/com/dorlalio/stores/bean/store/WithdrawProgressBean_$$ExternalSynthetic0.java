/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.dorlalio.stores.bean.store;

public class WithdrawProgressBean_$$ExternalSynthetic0 {
}
