/*
 * Shows a store application passed in under the "data" extra. The base view and photo view are
 * filled from it, and the presenter reverse-geocodes its coordinates into the location text. Taps
 * on the photos open a picture preview, either from the whole list or for a single image.
 */
package com.dorlalio.stores.module.mine.personal.activity

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.databinding.ActivityPersonalDetailsBinding
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.PersonalPresenter

class PersonalDetailsActivity :
    DorlaLioActivity<PersonalContract.Presenter, ActivityPersonalDetailsBinding>(), PersonalContract.PersonalBaseView {
    override fun createPresenter(): PersonalContract.Presenter = PersonalPresenter(this)
    override fun createViewBinding(): ActivityPersonalDetailsBinding =
        ActivityPersonalDetailsBinding.inflate(layoutInflater)

    var storeApply: StoreApply? = null
    override fun initData() {
        setTitleValue(R.string.title_personal_details)
        storeApply = intent.getParcelableExtra("data")
        storeApply?.run {
            viewBinding?.baseView?.setData(this@run)
            // The !! operators throw if either lat or lng is null; a null geocoding result is
            // shown as an empty string.
            presenter.geocoding(lat!!, lng!!) {
                viewBinding?.baseView?.setLocation(it ?: "")
            }
            viewBinding?.storePhotoView?.setData(this@run)
        }
        viewBinding?.storePhotoView?.setImageClickListener { adapter, view, i ->
            val imageList = adapter.data.takeIf { it is MutableList<*> }?.map {
                ImageBean().apply { imageUrl = it as String }
            } as? MutableList<ImageBean>
            if (null != imageList) {
                BusinessHelper.openPreviewPicture(this@PersonalDetailsActivity, imageList, i)
            }
        }
        viewBinding?.storePhotoView?.setSingleImageClickListener {
           BusinessHelper.openPreviewPicture(this@PersonalDetailsActivity,it)
        }

    }


    companion object {
        @JvmStatic
        fun start(context: Context, storeApply: StoreApply) {
            val intent = Intent(context, PersonalDetailsActivity::class.java)
            // The key must match the one read in initData.
            intent.putExtra("data", storeApply)
            context.startActivity(intent)
        }
    }
}
