package com.dorlalio.library.image2.album.bean

/**
 * How the picture selector opens: how many to pick, crop and its x:y ratio, video limits (the _2 setters take minutes) and
 * the size (KB) under which pictures are not compressed.
 */
class PictureSelectorParams private constructor(val builder: Builder) {

    class Builder {
        var isCrop = false
        var selectNum = 1
        var xRadio = 1
        var yRadio = 1
        var selectVideoMaxMinutes = 0
        var recorderVideoMaxMinutes = 0
        var minimumCompressSize = 100

        fun setCropValue(crop: Boolean) = apply { isCrop = crop }
        fun setSelectNumValue(num: Int) = apply { selectNum = num }
        fun setRadioValue(x: Int, y: Int) = apply { xRadio = x; yRadio = y }
        fun setSelectVideoMaxSeconds_2(minutes: Int) = apply { selectVideoMaxMinutes = minutes }
        fun setRecorderVideoMaxSeconds_2(minutes: Int) = apply { recorderVideoMaxMinutes = minutes }
        fun build() = PictureSelectorParams(this)
    }
}
