/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.dorlalio.stores.bean.common;

public class LatLngBean_$$ExternalSynthetic0 {
}
