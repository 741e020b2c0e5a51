/*
 * Declares an empty class with no fields or methods.
 */
package com.dorlalio.stores.bean.print

class CloudResult {

}
