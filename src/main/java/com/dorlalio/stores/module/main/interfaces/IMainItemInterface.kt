/*
 * Callback for a selected item, identified by an int code plus optional data.
 */
package com.dorlalio.stores.module.main.interfaces

interface IMainItemInterface {

    fun onSelect(what: Int, obj: Any?)

}
