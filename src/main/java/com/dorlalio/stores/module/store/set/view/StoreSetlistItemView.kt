/*
 * Shows the store settings card over view_store_set_list_item, where each bound row opens its own
 * settings screen when tapped. Both constructors run the same setup, so a change to one has to be
 * copied to the other. The authorize row's status text stays untouched until a caller passes an
 * AuthorizeInfoBean to setAuthorizeInfo.
 */
package com.dorlalio.stores.module.store.set.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.store.AuthorizeInfoBean
import com.dorlalio.stores.databinding.ViewStoreSetListItemBinding
import com.dorlalio.stores.module.store.set.album.AlbumSetActivity
import com.dorlalio.stores.module.store.set.authentication.AuthenticationActivity
import com.dorlalio.stores.module.store.set.authorize.AuthorizeManageActivity
import com.dorlalio.stores.module.store.set.bank.BankSetActivity
import com.dorlalio.stores.module.store.set.head.StoreHeadActivity
import com.dorlalio.stores.module.store.set.license.ServiceLicenseActivity
import com.dorlalio.stores.utils.visible

class StoreSetlistItemView : LinearLayout {

    lateinit var bind: ViewStoreSetListItemBinding

    constructor(context: Context?) : super(context) {
        View.inflate(this.context, R.layout.view_store_set_list_item, this)
        this.setBackgroundResource(R.drawable.bg_16_white)

        bind = ViewStoreSetListItemBinding.bind(this.rootView)
        bind.authentication?.setOnClickListener {
            AuthenticationActivity.start(this.context)
        }
        // Both licence rows open ServiceLicenseActivity and differ only in the int passed: 0 here
        // and 1 for serviceLicense.
        bind.businessLicense?.setOnClickListener {
            ServiceLicenseActivity.start(this.context, 0)
        }
        bind.serviceLicense?.setOnClickListener {
            ServiceLicenseActivity.start(this.context, 1)
        }
        bind.bankSet?.setOnClickListener {
            BankSetActivity.start(this.context)
        }
        bind.album?.setOnClickListener {
            AlbumSetActivity.start(this.context)
        }
        bind.heardSet?.setOnClickListener {
            StoreHeadActivity.start(this.context)
        }
        // This listener starts the activity from the tapped view's context rather than from
        // this.context.
        bind.authorize.setOnClickListener {
            AuthorizeManageActivity.start(it.context)
        }
    }

    /**
     * Used when the view is inflated from XML; attrSet goes only to the superclass, and no custom
     * attributes are read.
     */
    constructor(context: Context?, attrSet: AttributeSet?) : super(context, attrSet) {
        View.inflate(this.context, R.layout.view_store_set_list_item, this)
        this.setBackgroundResource(R.drawable.bg_16_white)
        // The binding has to be created before the listeners below, since each one is attached
        // through bind.
        bind = ViewStoreSetListItemBinding.bind(this.rootView)
        bind.authentication?.setOnClickListener {
            AuthenticationActivity.start(this.context)
        }
        bind.businessLicense?.setOnClickListener {
            ServiceLicenseActivity.start(this.context, 0)
        }
        bind.serviceLicense?.setOnClickListener {
            ServiceLicenseActivity.start(this.context, 1)
        }
        bind.bankSet?.setOnClickListener {
            BankSetActivity.start(this.context)
        }
        bind.album?.setOnClickListener {
            AlbumSetActivity.start(this.context)
        }
        bind.heardSet?.setOnClickListener {
            StoreHeadActivity.start(this.context)
        }
        bind.authorize.setOnClickListener {
            AuthorizeManageActivity.start(it.context)
        }
    }


    /**
     * Makes the authorize row's right text visible, then shows status_on in the accent colour when
     * authorAllowed() is true, and status_off in the assist colour otherwise. Calling it again
     * with a changed bean overwrites both the text and the colour.
     */
    fun setAuthorizeInfo(authorizeInfoBean: AuthorizeInfoBean) {
        val rightTextView = bind.authorize.getRightTextView()
        rightTextView.visible(true)
        if (authorizeInfoBean.authorAllowed()) {
            rightTextView.setTextColor(
                ContextCompat.getColor(
                    rightTextView.context,
                    R.color.colorTextAccent
                )
            )
            rightTextView.setText(R.string.status_on)
        } else {
            rightTextView.setTextColor(
                ContextCompat.getColor(
                    rightTextView.context,
                    R.color.colorTextAssist
                )
            )
            rightTextView.setText(R.string.status_off)
        }
    }
}
