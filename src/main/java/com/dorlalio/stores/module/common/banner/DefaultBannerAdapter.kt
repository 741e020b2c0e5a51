/*
 * Shows each banner in one ImageView per page and handles taps on it. When binding, it shows
 * either a local default drawable or an image loaded from a URL. On click it may first follow the
 * banner link through BusinessHelper, then tells every registered listener with ACTION_CLICK, the
 * item and its position. Subclasses can change the loaded URL by overriding getImageUrl.
 */
package com.dorlalio.stores.module.common.banner

import android.widget.ImageView
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.BannerBean
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.utils.load
import com.zhpan.bannerview.BaseViewHolder

open class DefaultBannerAdapter(
    layoutResId: Int,
    list: List<BannerBean>?,
    private var clickActionImpl: Boolean = false
) : DorlaLioBaseBannerAdapter<BannerBean>(layoutResId, list) {

    companion object {
        val ACTION_CLICK = 1
    }

    /**
     * Unlike the primary constructor, this one uses the default banner layout and defaults
     * clickActionImpl to true.
     */
    constructor(
        list: List<BannerBean>?,
        clickActionImpl: Boolean = true
    ) : this(R.layout.adapter_default_banner, list, clickActionImpl)

    override fun bindData(
        holder: BaseViewHolder<BannerBean>?,
        data: BannerBean?,
        position: Int,
        pageSize: Int
    ) {
        holder?.findViewById<ImageView>(R.id.defaultBannerItemImage)?.let {
            val icon = data?.getItemIcon()
            // For example, a blank icon with a nonzero default image shows that drawable, while a
            // non-blank icon loads the result of getImageUrl.
            if (icon.isNullOrBlank() && data?.getDefaultImg() != 0) {
                it.setImageResource(data?.getDefaultImg() ?: 0)
            } else {
                data?.let { bannerBean ->
                    it.load(getImageUrl(bannerBean))
                }
            }
            it.setOnClickListener {
                // Route handling runs before the listeners, and the listeners run whether or not
                // it happened.
                if (clickActionImpl) {
                    data?.let { bannerBean ->
                        BusinessHelper.dealRouteData(bannerBean.itemLink)
                    }
                }

                executeListener(ACTION_CLICK, data, position)
            }
        }
    }

    open fun getImageUrl(data: BannerBean?) : String ?{
        return data?.getImage()
    }

    private val listeners: ArrayList<DefaultBannerAdapterListener> = ArrayList()

    private fun executeListener(
        action: Int,
        data: BannerBean?,
        position: Int
    ) {
        for (listener in listeners) {
            listener.invoke(action, data, position)
        }
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is called once per
     * click.
     */
    fun registerListener(defaultBannerAdapterListener: DefaultBannerAdapterListener?) {
        defaultBannerAdapterListener ?: return
        if (!listeners.contains(defaultBannerAdapterListener)) {
            listeners.add(defaultBannerAdapterListener)
        }
    }

    interface DefaultBannerAdapterListener {
        fun invoke(
            action: Int,
            data: BannerBean?,
            position: Int
        )
    }
}
