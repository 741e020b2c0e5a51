/*
 * Builds the picture selector's whole look in the init block. It sets the enter and exit window
 * animations, then the title bar, list and selection, and bottom bar styles. Each style is
 * configured on a fresh object with apply and handed to its setter. Colors, strings and drawables
 * come from the library's resources, and dp sizes are turned into pixels, all through the given
 * context. The style therefore reflects that context's resources and screen density at the time it
 * is built.
 */
package com.dorlalio.library.image2.album.style

import android.content.Context
import androidx.core.content.ContextCompat
import com.dorlalio.library.image2.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

/**
 * The context is kept as a public property and is also used during construction to resolve every
 * color, string and dp size.
 */
class CustomAlbumStyle(val context: Context): PictureSelectorStyle() {
    init {
        // The enter animation plays when the selector opens and the exit animation plays when it
        // closes.
        windowAnimationStyle = PictureWindowAnimationStyle(R.anim.ps_anim_enter, R.anim.ps_anim_exit)

        // 标题栏样式
        setTitleBarStyle(TitleBarStyle().apply {
            setTitleAlbumBackgroundResource(R.drawable.ps_album_bg) // 标题栏背景
            setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow) // 标题栏右侧图标
            setAlbumTitleRelativeLeft(true) // 设置标题居左
            setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back) // 预览界面时的关闭图标
            setHideCancelButton(true) // 是否隐藏取消按钮
        })

        // 列表的样式设置
        setSelectMainStyle(SelectMainStyle().apply {
            setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black)) // 列表背景色
            setSelectBackgroundResources(R.drawable.ps_select_complete_bg) // 选中时样式：无数字
            // This is the selected-state text and background. The normal-state counterparts are
            // set further down at the select-normal setters.
            setSelectText(context.getString(R.string.done_num)) // 选中时文本：无数字
            setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white))  // 选中时文本颜色：无数字
            setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector) // 预览界面选中时样式
            setSelectBackground(R.drawable.ps_default_num_selector) // 数字选中时样式
            setSelectNumberStyle(true) // 设置数字样式
            setPreviewSelectNumberStyle(false) // 预览界面是否设置数字样式
            setPreviewDisplaySelectGallery(true) // 预览界面是否显示已选选项列表
            // These three settings style the complete button before anything is chosen: grey text
            // on the normal background, reading the plain "done" string. The earlier select
            // settings cover the chosen state.
            setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e))
            setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
            setSelectNormalText(context.getString(R.string.done))
            setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg) // 已选预览列表的背景样式
             // dip2px scales by screen density, so 52 dp becomes 156 px at density 3.0 and 104 px
             // at 2.0.
             setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52f)) // 已选预览列表的每一个条目的宽度
            setPreviewSelectText(context.getString(R.string.select)) // 预览时文本
            setPreviewSelectTextSize(14) // 预览时文本大小
            setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white)) // 预览时文本颜色
            // The 6 dp margin is converted the same way, e.g. 18 px at density 3.0.
            setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6f)) // 预览时选项右边距
            setCompleteSelectRelativeTop(true) // 完成按钮相对选中选项居上
            setPreviewSelectRelativeBottom(true) // 预览中选中按钮相对已选预览居下
            setAdapterItemIncludeEdge(false)
        })

        // 底部栏样式设置
        setBottomBarStyle(BottomNavBarStyle().apply {
            setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey))// 底部预览条背景色
            setBottomPreviewNormalText(context.getString(R.string.preview)) // 底部预览按钮
            setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b)) // 底部预览按钮没有选中后预览字体颜色
            setBottomPreviewSelectText(context.getString(R.string.preview_num)) // 底部预览按钮选中后文本
            setCompleteCountTips(false) // 不在标题栏显示已选上限提示
            // This is the selected-state text color of the bottom preview button. It pairs with
            // the grey normal color set above, so the button reads white only once something is
            // chosen.
            setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white))
            // The normal preview text size here is 16, separate from the 14 used for the preview
            // select text in the list style.
            setBottomPreviewNormalTextSize(16)
        })
    }
}
