package com.dorlalio.stores.module.store

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.common.MultiTitleBean
import com.dorlalio.stores.bean.product.AdditionalItemsBean
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.stores.bean.product.ProductAttrBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.module.common.StoreInputActivity
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.ProductsManageContract
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.category.ProductsCategoryContract
import com.dorlalio.stores.module.store.product.category.detail.ProductCategoryDetailActivity
import com.dorlalio.stores.module.store.product.edit.EditProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The store tab's product and category jobs through their presenters and screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    private lateinit var products: ProductsManageContract.Presenter
    private lateinit var categories: ProductsCategoryContract.Presenter

    @Before
    fun setUp() {
        Screens.logIn()
        products = Robolectric.buildActivity(ProductsManageActivity::class.java).setup().get().getPresenter()
        categories = Robolectric.buildActivity(ProductsCategoryActivity::class.java).setup().get().getPresenter()
    }

    /** Opens what the view opens for a result, and hands back what that screen would. */
    private fun reply(screen: Activity, opens: View, data: Intent.() -> Unit) {
        opens.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply(data))
    }

    private fun en(text: String) = MultiStringBean().apply { enUS = text }

    private fun list(vararg params: Pair<String, String?>, unshelved: Boolean = false): List<ProductBean> {
        var result: List<ProductBean>? = null
        if (unshelved) products.listUnshelveProducts(false, hashMapOf(*params)) { result = it }
        else products.listProducts(false, hashMapOf(*params)) { result = it }
        assertTrue(Screens.await { result != null })
        return result!!
    }

    private fun info(id: Int): ProductBean {
        var bean: ProductBean? = null
        Robolectric.buildActivity(EditProductActivity::class.java).setup().get().getPresenter().getProductInfo(id) { bean = it }
        assertTrue(Screens.await { bean != null })
        return bean!!
    }

    private fun cates(): List<ProductCategoryBean> {
        var result: List<ProductCategoryBean>? = null
        categories.listProductCategory(false, hashMapOf()) { result = it }
        assertTrue(Screens.await { result != null })
        return result!!
    }

    @Test
    fun storeTabOpensTheProductsWhichListTheSeededProductsByCategory() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StoreManagerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.storeManagerContentList)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ProductsManageActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(ProductsManageActivity::class.java, next).setup().get()
        assertTrue(Screens.await { screen.productAdapter.data.isNotEmpty() })
        assertEquals("1", screen.currentCateId())
        assertTrue(screen.productAdapter.data.all { it.collection_id!!.contains("1") && it.isShelf() })
        // the arrow of a category not chosen chooses it and shows its sub-categories
        val cates = screen.get().recyclerViewCate.apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        val drinks = cates.findViewHolderForAdapterPosition(screen.cateAdapter.data.indexOfFirst { it.id == 2 } + screen.cateAdapter.headCount)!!.itemView
        drinks.findViewById<View>(R.id.ivExpand).performClick()
        assertEquals("2", screen.currentCateId())
    }

    @Test
    fun aNewProductWithPhotoUnitSkusAttributesAndIngredientsIsSavedAndListed() {
        val screen = Robolectric.buildActivity(EditProductActivity::class.java).setup().get()
        val v = screen.get()
        v.tvName.multiText = en("Fried rice"); v.tvName.multiText2 = en("With egg")
        v.tvName.performClick()
        (Screens.next(screen) as StoreInputActivity).getRightView().performClick()
        v.pvPrice.setPrice("3.5")
        v.tvUnit.performClick()
        assertTrue(Screens.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSubmit) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        // a photo picked from the album and uploaded
        Screens.pickPhoto(screen) { v.pictureLayout.getChildAt(v.pictureLayout.childCount - 1).performClick() }
        assertTrue(Screens.await { v.pictureLayout.pictureUrlList.size == 1 })
        val photo = v.pictureLayout.pictureUrlList[0]
        assertTrue(URL(photo).readBytes().isNotEmpty())
        reply(screen, v.tvCategory) { putStringArrayListExtra("data", arrayListOf("2")) }
        // the attribute and add-on cards open from their arrows
        for (card in listOf(v.attrView, v.additionView)) card.findViewById<View>(R.id.ivCollapse).apply { assertTrue(isShown) }.performClick()
        assertTrue(v.attrView.findViewById<View>(R.id.tvAdd).isShown && v.additionView.findViewById<View>(R.id.tvAdd).isShown)
        reply(screen, v.attrView.findViewById(R.id.tvAdd)) { putParcelableArrayListExtra("data", arrayListOf(ProductAttrBean().apply {
            option = en("Size"); value = arrayListOf(MultiTitleBean("-1", en("Small")), MultiTitleBean("-2", en("Large"))) })) }
        reply(screen, v.additionView.findViewById(R.id.tvAdd)) { putParcelableArrayListExtra("data", arrayListOf(ProductAdditionalBean().apply {
            group_id = 1; items = arrayListOf(AdditionalItemsBean().apply { item_id = 11 }) })) }
        assertTrue(v.tvConfirm.isEnabled)
        v.tvConfirm.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast()?.toString(), Screens.await { screen.isFinishing })

        val saved = list("collection_id" to "2").first { it.title?.getCurrentText("en_us") == "Fried rice" }
        assertEquals(listOf(photo), saved.pictureUrlList)
        assertEquals("1", saved.unit)
        val values = saved.options!![0].value!!
        assertEquals(listOf("Small", "Large"), values.map { it.title?.getCurrentText("en_us") })
        assertEquals(values.map { it.id }, saved.variants!!.map { it.builtin_sku })
        assertEquals(11, saved.appendages!![0].items!![0].item_id)
    }

    @Test
    fun anEditIsReadBack() {
        val screen = Robolectric.buildActivity(EditProductActivity::class.java, Intent().putExtra("id", 101)).setup().get()
        assertTrue(Screens.await { Screens.text(screen.window.decorView).contains("Beef noodles") })
        screen.get().pvPrice.setPrice("5")
        assertTrue(screen.get().tvConfirm.isEnabled)
        screen.get().tvConfirm.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast()?.toString(), Screens.await { screen.isFinishing })
        val read = info(101)
        assertEquals(5.0, read.final_price!!, 0.001)
        assertEquals(listOf("1"), read.variants!!.map { it.builtin_sku })
        assertEquals(listOf("https://img.shop.example/seed/beef.png"), read.pictureUrlList)
    }

    @Test
    fun shelvingMovesAProductOffTheShelfList() {
        var done = false
        products.shelfProducts(hashMapOf<String, Any?>("ids" to listOf(101), "status" to 0)) { done = true }
        assertTrue(Screens.await { done })
        assertFalse(list("status" to "1").any { it.id == 101 })
        assertTrue(list(unshelved = true).any { it.id == 101 })
    }

    @Test
    fun searchFindsByName() {
        val found = list("keyword" to "beef")
        assertTrue(found.any { it.id == 101 })
        assertTrue(found.all { it.title?.getCurrentText("en_us")!!.contains("Beef") })
    }

    @Test
    fun categoriesAndSubCategoriesAreAddedEditedDeleted() {
        var done = 0
        categories.addProductCategory(hashMapOf<String, Any>("name" to hashMapOf("en_us" to "Desserts"), "priority" to "9",
            "start_time" to "0", "end_time" to "86400")) { done++ }
        assertTrue(Screens.await { done == 1 })
        val desserts = cates().first { it.name?.getCurrentText("en_us") == "Desserts" }
        categories.editProductCategory(hashMapOf<String, Any>("id" to desserts.id, "name" to hashMapOf("en_us" to "Sweets"))) { done++ }
        assertTrue(Screens.await { done == 2 })
        categories.addSecondaryCategory(hashMapOf<String, Any>("name" to hashMapOf("en_us" to "Ice cream"), "pid" to desserts.id)) { done++ }
        assertTrue(Screens.await { done == 3 })
        var subs: List<ProductCategoryBean>? = null
        categories.listSecondaryCategory(false, hashMapOf("pid" to desserts.id.toString())) { subs = it }
        assertTrue(Screens.await { subs != null })
        assertEquals(listOf("Ice cream"), subs!!.map { it.name?.getCurrentText("en_us") })
        assertEquals("Sweets", cates().first { it.id == desserts.id }.name?.getCurrentText("en_us"))
        categories.deleteProductCategory(hashMapOf<String, Any>("id" to desserts.id)) { done++ }
        assertTrue(Screens.await { done == 4 })
        assertFalse(cates().any { it.id == desserts.id })
    }

    @Test
    fun aTagIsSaved() {
        var done = false
        products.saveProductTags(hashMapOf<String, Any>("ids" to listOf(101), "label_id" to 2)) { done = true }
        assertTrue(Screens.await { done })
        assertEquals(2, info(101).label_id)
    }

    @Test
    fun aCategoryWithoutANameIsRefused() {
        val before = cates().size
        val screen = Robolectric.buildActivity(ProductCategoryDetailActivity::class.java).setup().get()
        screen.get().tvSave.performClick()
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.spec_name) })
        assertFalse(screen.isFinishing)
        assertEquals(before, cates().size)
    }
}
