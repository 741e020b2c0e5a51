package com.dorlalio.stores.module.store

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.ProductsManageContract
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.category.ProductsCategoryContract
import com.dorlalio.stores.module.store.product.category.detail.ProductCategoryDetailActivity
import com.dorlalio.stores.module.store.product.edit.EditProductActivity
import com.dorlalio.stores.standin.BackendStandIn
import com.dorlalio.stores.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The store tab's product and category jobs through their presenters and screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    private lateinit var products: ProductsManageContract.Presenter
    private lateinit var categories: ProductsCategoryContract.Presenter

    @Before
    fun setUp() {
        BackendStandIn.ensureStarted()
        BackendStandIn.reset()
        val c = URL("https://api.shop-user.example/1.0/user/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"mobile":"12345678","password":"123456","area_code":"855"}""".toByteArray()) }
        val token = Regex("\"token\":\"(\\w+)\"").find(c.inputStream.bufferedReader().readText())!!.groupValues[1]
        EGetSSPUtils.put("login", """{"token":"$token"}""")
        products = Robolectric.buildActivity(ProductsManageActivity::class.java).setup().get().getPresenter()
        categories = Robolectric.buildActivity(ProductsCategoryActivity::class.java).setup().get().getPresenter()
    }

    /** Saves through the edit screen as the program opens it; the screen closes once the save is done. */
    private fun save(id: Int?, params: HashMap<String, Any>) {
        val intent = Intent().apply { id?.let { putExtra("id", it) } }
        val screen = Robolectric.buildActivity(EditProductActivity::class.java, intent).setup().get()
        if (id == null) screen.getPresenter().addProduct(params) else screen.getPresenter().editProducts(params)
        assertTrue(Screens.await { screen.isFinishing })
    }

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
    }

    @Test
    fun aNewProductIsSavedAndListed() {
        save(null, hashMapOf("title" to hashMapOf("en_us" to "Fried rice"), "final_price" to "3.5",
            "base_inventory" to "10", "collection_id" to arrayListOf("2"), "unit" to "1"))
        assertTrue(list("collection_id" to "2").any { it.title?.getCurrentText("en_us") == "Fried rice" })
    }

    @Test
    fun anEditIsReadBack() {
        save(101, hashMapOf("id" to 101, "title" to hashMapOf("en_us" to "Beef soup"), "final_price" to "5"))
        assertEquals(5.0, info(101).final_price!!, 0.001)
        val screen = Robolectric.buildActivity(EditProductActivity::class.java, Intent().putExtra("id", 101)).setup().get()
        assertTrue(Screens.await { Screens.text(screen.window.decorView).contains("Beef soup") })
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
