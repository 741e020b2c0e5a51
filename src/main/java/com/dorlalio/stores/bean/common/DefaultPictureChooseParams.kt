/*
 * Default settings for picking pictures: crop is on, one picture is selected, and the aspect ratio
 * is 1:1. changeToPictureParams copies these values into the image library's builder.
 */
package com.dorlalio.stores.bean.common

import com.dorlalio.library.image2.album.bean.PictureSelectorParams

class DefaultPictureChooseParams {
    var isCrop: Boolean = true
    var selectNum: Int = 1
    var xRadio: Int = 1
    var yRadio: Int = 1

    /**
     * Uses this constructor to change only the count, so crop stays true.
     */
    constructor(num: Int) {
        selectNum = num
    }

    constructor(num: Int, isCrop: Boolean) {
        selectNum = num
        this.isCrop = isCrop
    }

    fun changeToPictureParams(): PictureSelectorParams {
        return PictureSelectorParams.Builder()
            .setCropValue(isCrop)
            .setSelectNumValue(selectNum)
            .setRadioValue(xRadio, yRadio)
            .build()
    }
}
