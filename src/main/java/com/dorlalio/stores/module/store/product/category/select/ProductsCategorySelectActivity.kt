/*
 * Lets the user build a list of selected product categories as removable tags, then returns their
 * ids as a string list under "data". The caller's id list arrives through startForResult, and
 * initData loads the category tree so that matching categories become the first tags. Tags are
 * then added through a second picker (request 1001) or removed with their delete button, and
 * selectedCateIdList is kept in step with those changes. On confirm the ids are read back from the
 * tag adapter, not from selectedCateIdList.
 */
package com.dorlalio.stores.module.store.product.category.select

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.databinding.ActivityProductsCategorySelectBinding
import com.dorlalio.stores.module.store.product.category.ProductsCategoryContract
import com.dorlalio.stores.module.store.product.category.ProductsCategoryPresenter
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.widget.CustomTagsView

class ProductsCategorySelectActivity
    :DorlaLioActivity<ProductsCategoryContract.Presenter
        ,ActivityProductsCategorySelectBinding>()
        ,ProductsCategoryContract.View{

    companion object{
        /**
         * The "data" extra is only put when selectedArray is non-null, so initLogic then reads
         * null and no category starts selected.
         */
        fun startForResult(activity: Activity, selectedArray: ArrayList<String>?, requestCode: Int){
            val intent = Intent(activity, ProductsCategorySelectActivity::class.java)

            if(selectedArray != null){
                intent.putStringArrayListExtra("data", selectedArray)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }


    // Ids of the chosen categories as strings, compared against each category id's toString(). If
    // the caller passed no list it stays null, so the later add and remove calls do nothing and
    // the second picker receives null.
    private var selectedCateIdList: ArrayList<String>? = null

    // Holds the current tags. onConfirm reads the result from here, so what the user sees is what
    // gets returned.
    private var tagsAdapter: CustomTagsView.TagsAdapter<ProductCategoryBean>? = null


    override fun createPresenter(): ProductsCategoryContract.Presenter = ProductsCategoryPresenter(this)

    override fun createViewBinding(): ActivityProductsCategorySelectBinding
            = ActivityProductsCategorySelectBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()

        setTitleValue(R.string.select_product_category)

        selectedCateIdList = intent.getStringArrayListExtra("data")


        getViewBinding()?.run {
            // Each tag inflates item_tag_category and shows the category's current-language name.
            tagsAdapter = object : CustomTagsView.TagsAdapter<ProductCategoryBean>(){
                override fun onCreateView(position: Int): View {
                    return LayoutInflater.from(this@ProductsCategorySelectActivity)
                        .inflate(R.layout.item_tag_category, null)
                }

                override fun onBindView(view: View, data: ProductCategoryBean, position: Int) {
                    view.findViewById<TextView>(R.id.tvName).text = data.name?.getCurrentText()

                    view.findViewById<View>(R.id.ivDelete).setOnClickListener {
                        tagsAdapter?.removeAt(position)
                        // the id list is not in tag order, so remove the deleted category by its id
                        selectedCateIdList?.remove(data.id.toString())
                    }
                }
            }

            // The non-null assertion holds because tagsAdapter was assigned just above.
            tagsView.setAdapter(tagsAdapter!!)


            // The current id list goes to the second picker, whose single chosen category comes
            // back in onActivityResult.
            tvAdd.setOnClickListener{
                ProductsCateSelect2Activity.startForResult(
                    this@ProductsCategorySelectActivity,
                    selectedCateIdList,
                    1001
                )
            }

            tvConfirm.setOnClickListener{onConfirm()}
        }



    }

    override fun initData() {
        val params = hashMapOf(
            "show_product_count" to "0"
        )

        // The category tree comes back through onListProductCategoryResult, which turns the
        // caller's ids into tags.
        presenter.listProductCategory(true, params){onListProductCategoryResult(it)}
    }

    /**
     * 获取商品分类回调
     */
    private fun onListProductCategoryResult(dataList: List<ProductCategoryBean>?) {
        // Tags follow the server's order, not the caller's. For example, ids ["7","3"] with parent
        // 3 holding child 7 give the tags [3, 7].
        val selectedCateList = arrayListOf<ProductCategoryBean>()

        dataList?.forEach{
            if(selectedCateIdList?.contains(it.id.toString()) == true){
                selectedCateList.add(it)
            }

            // Only one level of children is searched, so a deeper selected id gets no tag.
            it.children?.forEach{child ->
                if(selectedCateIdList?.contains(child.id.toString()) == true){
                    selectedCateList.add(child)
                }
            }
        }
        // The initial tag list is replaced wholesale by this call. If dataList is null or nothing
        // matches, the tag list is empty.
        getViewBinding()?.tagsView?.setTagList(selectedCateList)
    }

    /**
     * 确认按钮
     */
    private fun onConfirm(){
        val selectedCateList = tagsAdapter?.getDataList()
        // An empty selection shows a toast and keeps the screen open, so the caller never receives
        // an empty result.
        if(selectedCateList.isNullOrEmpty()){
            showToast(toResString(R.string.select_product_category))
            return
        }

        val selectedIdList = arrayListOf<String>()
        selectedCateList.forEach{
            selectedIdList.add(it.id.toString())
        }

        val intent = Intent()
        intent.putStringArrayListExtra("data", selectedIdList)
        // The result uses the same "data" key as startForResult, so the returned list can be
        // passed straight back in on the next visit.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 获取商品分类回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, another request code or a missing intent is ignored.
        if(requestCode == 1001 && resultCode == RESULT_OK && data != null){
            // A result without a parcelable category under "data" is dropped silently.
            val item = data.getParcelableExtra<ProductCategoryBean>("data") ?: return

            tagsAdapter?.addData(item)

            // The id is recorded so the next launch of the picker gets the updated list.
            selectedCateIdList?.add(item.id.toString())
        }
    }

}
