/*
 * Turns text into a QR code bitmap with ZXing, optionally with a logo scaled into its centre. The
 * encoder's bit matrix is copied pixel by pixel into an ARGB_8888 bitmap, which then goes to
 * addLogo; addLogo returns it unchanged when there is no logo, or draws both onto a new bitmap.
 */
package com.dorlalio.stores.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object EGetSQRCodeUtils {

    fun createQRCodeBitmap(
        content: String?,
        width: Int,
        height: Int,
        color_black: Int = Color.BLACK,
        color_white: Int = Color.WHITE,
        character_set: String = "UTF-8",
        error_correction_level: String = "H",
        margin: Int = 0,
        logo: Bitmap? = null
    ): Bitmap? {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null
        }

        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null
        }

        // Only WriterException is caught; any other exception from encoding or bitmap creation
        // reaches the caller.
        try {
            /* 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            val hints = Hashtable<EncodeHintType, Any>()

            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                hints[EncodeHintType.CHARACTER_SET] = character_set
            }

            // 容错级别设置
            if (!TextUtils.isEmpty(error_correction_level)) {
                hints[EncodeHintType.ERROR_CORRECTION] = error_correction_level
            }

            // 空白边距设置
            hints[EncodeHintType.MARGIN] = margin.toString()

            // 生成BitMatrix位矩阵对象
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)

            /* 2.根据BitMatrix位矩阵对象生成对应的Bitmap对象 */
            //用于设置图像像素值(刷新展示区域二维码图像)
            val pixels = IntArray(width * height)
            for (i in 0 until height) {
                for (j in 0 until width) {
                    // The matrix is indexed x then y, and pixels are stored row by row, so for
                    // width 200 the module at x 3, y 2 lands at index 2 * 200 + 3 = 403.
                    if (bitMatrix[j, i]) {
                        // 获取位矩阵given位置的布尔值bit
                        pixels[i * width + j] = color_black
                    } else {
                        pixels[i * width + j] = color_white
                    }
                }
            }

            //创建一个指定宽高的bitmap对象  ARGB_8888 表示32位ARGB位图 即一个像素8bit
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals width because pixels holds the rows back to back with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)


            // 判断是否有Logo生成
            return addLogo(bitmap, logo)
        } catch (e: WriterException) {
            // 二维码生成失败返回空
            e.printStackTrace()
            LogUtils.e(e.message)
        }
        return null
    }

    /**
     * 给二维码添加Logo
     */
    private fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        src ?: return null;      // 生成的需要添加logo的二维码：二维码不能为空
        logo ?: return src       // 需要添加的logo：logo为空直接返回生成的二维码图片
        // 原二维码图片参数：宽、高
        val srcWidth = src.width
        val srcHeight = src.height

        // logo图片参数：宽、高
        val logoWidth = logo.width
        val logoHeight = logo.height
        // 原二维码图片宽高不能为0，否则返回空
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }

        // logo等不能为空，否则直接返回原二维码图片
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }

        // 创建一个和原始二维码相同大小的位图
        val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        // The scale below pivots on the centre, so the logo, drawn centred, shrinks toward the
        // middle to a quarter of each side; for a 400x400 code and a 100x50 logo the factors are 1
        // and 2, and the logo drawn at (150, 175) fills the square from 150 to 250 on both axes,
        // stretched to fit.
        val canvas = Canvas(bitmap)
        // 在位图上先画出原始的二维码
        canvas.drawBitmap(src, 0f, 0f, null)
        // 设置缩放logo大小，logo大小为二维码的0.25倍
        canvas.scale(srcWidth * 0.25f / logoWidth, 0.25f * srcHeight / logoHeight, srcWidth / 2f, srcHeight / 2f)
        // 在原始的二维码上的中心区域画出logo(进行了缩放操作)
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null)
        canvas.save()
        canvas.restore()
        // The source bitmap is left as it was; the result is a separate bitmap.
        return bitmap
    }

}
