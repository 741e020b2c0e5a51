/*
 * Describes an image by a local Uri, a remote URL or both, and can be passed through Parcel.
 * getFileName derives a name from imageUrl only and ignores imageUri.
 */
package com.dorlalio.stores.bean.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.utils.DorlaLioUtils

class ImageBean constructor() : Parcelable {
    /**
     * Reads imageUri and then imageUrl, the same order writeToParcel writes them. Changing one
     * order without the other would mismatch the data.
     */
    constructor(parcel: Parcel) : this() {
        imageUri = parcel.readParcelable(Uri::class.java.classLoader)
        imageUrl = parcel.readString()
    }

    var imageUri: Uri? = null
    var imageUrl: String? = null

    fun getFileName(): String? {
        return DorlaLioUtils.getFileName(imageUrl)
    }

    /** The picked file's name with its suffix (e.g. "a.jpg"), which the upload key keeps. */
    val fileSuffix: String?
        get() = DorlaLioUtils.getFileName(imageUri?.lastPathSegment ?: imageUrl)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
