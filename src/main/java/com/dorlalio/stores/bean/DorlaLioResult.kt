/*
 * Holds an optional error code and message for a result, treating a missing or zero code as
 * success. Both fields are written to a Parcel so the object can pass through Android Parcelable
 * APIs.
 */
package com.dorlalio.stores.bean

import android.os.Parcel
import android.os.Parcelable

@Suppress("MemberVisibilityCanBePrivate")
open class DorlaLioResult() : Parcelable {

    var errorCode: Int? = null
    var errorMessage: String? = null


    constructor(parcel: Parcel) : this() {
        // readValue mirrors writeValue, so a null code comes back as null rather than 0; fields
        // must be read in the same order writeToParcel writes them.
        errorCode = parcel.readValue(Int::class.java.classLoader) as? Int
        errorMessage = parcel.readString()
    }

    fun isSuccess(): Boolean {
        return errorCode == null || errorCode == 0
    }

    override fun toString(): String {
        return "{ errorCode = $errorCode, errorMessage = $errorMessage}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(errorCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DorlaLioResult> {

        override fun createFromParcel(parcel: Parcel): DorlaLioResult {
            return DorlaLioResult(parcel)
        }

        override fun newArray(size: Int): Array<DorlaLioResult?> {
            return arrayOfNulls(size)
        }

    }

}
