/*
 * Lets the user pick one first-level store category and any of its children, then returns them to
 * the caller. start packs the current primary id under "type" and the checked child ids under
 * "name". initData reads them back and seeds the list view before handing it the presenter. The
 * save button sends the selection back with RESULT_OK.
 */
package com.dorlalio.stores.module.mine.set

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityStoreCategoryBinding
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.PersonalPresenter
import java.io.Serializable

/**
 * desc 选择分类
 */
class StoreCategoryActivity  : DorlaLioActivity<PersonalContract.Presenter, ActivityStoreCategoryBinding>(), PersonalContract.PersonalBaseView {

    companion object {

        @JvmStatic
        fun start(context: Activity, requestCode: Int, categoryId:Int?, categoryIds:ArrayList<String>?) {
            val intent = Intent(context, StoreCategoryActivity::class.java)
            intent.putExtra("type", categoryId as Serializable?)
            intent.putExtra("name", categoryIds as Serializable?)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun createPresenter(): PersonalContract.Presenter {
        return PersonalPresenter(this)
    }

    override fun createViewBinding() = ActivityStoreCategoryBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.store_sort)
        setRightView(R.string.btn_save) {
            setIntentData()
        }
        // When the caller passes a null categoryId, no usable extra is stored, so the primary id
        // falls back to 0.
        val categoryId = intent.getIntExtra("type",0)
        val childIds = intent.getStringArrayListExtra("name")
        LogUtils.d("主分类${categoryId},${childIds}")
        // These ids must be set before setPersonPresenter, whose load callback reads them to
        // preselect rows.
        viewBinding?.listView?.setSelectId(categoryId,childIds?: arrayListOf())
        viewBinding?.listView?.setPersonPresenter(presenter)
    }

    private fun setIntentData() {
        val intent = Intent()
        val selectedCategory = viewBinding?.listView?.getSelectedCategory()
        // "id" holds the highlighted first-level category, or null when the loaded list is empty.
        // "data" holds only the checked children of that category.
        intent.putExtra("id",selectedCategory as Parcelable?)
        val list = viewBinding?.listView?.getSecondCategory()
        intent.putExtra("data",list as Serializable?)
        setResult(RESULT_OK,intent)
        finish()
    }
}
