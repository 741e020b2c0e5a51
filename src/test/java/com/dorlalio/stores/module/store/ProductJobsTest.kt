/*
 * Drives the store tab of a logged-in main screen through product management: listing by category,
 * creating a product with a photo, unit, category, attribute and SKUs, editing, shelving, the more
 * menu, search, categories, tags and add-on groups; it then reads the backend over HTTP to check
 * what was saved. Robolectric records started intents without starting them, so opened finds the
 * intent a screen started and builds the next activity from it, and back hands a finishing child's
 * result to its parent, the two paired as the app's result flow expects. Multi-language fields are
 * filled by setting their multiText and saving on StoreInputActivity, as type does.
 */
package com.dorlalio.stores.module.store

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.module.common.StoreInputActivity
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.store.product.ProductSearchActivity
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.attribute.ProductAttrListActivity
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.category.detail.ProductCategoryDetailActivity
import com.dorlalio.stores.module.store.product.category.select.ProductsCateSelect2Activity
import com.dorlalio.stores.module.store.product.category.select.ProductsCategorySelectActivity
import com.dorlalio.stores.module.store.product.edit.EditProductActivity
import com.dorlalio.stores.module.store.product.ingredients.ProductIngredientsDetailActivity
import com.dorlalio.stores.module.store.product.ingredients.ProductIngredientsListActivity
import com.dorlalio.stores.module.store.product.sku.ProductSkuListActivity
import com.dorlalio.stores.module.store.product.tags.ProductTagManageActivity
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.widget.CommonPriceInputView
import com.dorlalio.stores.widget.StoreInputTextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The store tab's product, category, tag, attribute and add-on jobs, from the main screen through each screen's own buttons, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    /**
     * Built fresh in setUp for every test; each storeMenu call starts from it.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        Screens.logIn()
        // Set before the main screen below is built.
        DorlaLioLanguageUtils.saveLanguage(RuntimeEnvironment.getApplication(), "en_us") // the owner reads English: the products' English names show
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The screen of class T that `from` started (what it started before is passed over), started in turn. */
    private inline fun <reified T : Activity> opened(from: Activity): T {
        // Set from inside the lambda, since await polls and only the matching poll finds the
        // intent.
        var intent: Intent? = null
        // Each poll drains the started intents and keeps the first of class T, losing any others
        // drained with it; a failure names the class that never started.
        assertTrue(T::class.java.name, Screens.await { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }?.also { intent = it } != null })
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Hands what the finishing screen set back to the screen that started it. */
    private fun back(child: Activity, parent: Activity) {
        // The latest toast is the failure message, so a save the screen refused shows why.
        assertTrue(ShadowToast.getTextOfLatestToast()?.toString(), Screens.await { child.isFinishing })
        // The child's own intent stands for the request, with the child's result code and result
        // data handed back.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Taps the store tab's menu item of that title; the screen it opens. */
    private inline fun <reified T : Activity> storeMenu(title: Int): T {
        // Taps the store tab, whose fragment is found under tag "2".
        main.get().mainTabStoreManagerView.performClick()
        val menu = main.supportFragmentManager.findFragmentByTag("2")!!.requireView().findViewById<RecyclerView>(R.id.storeManagerContentList)
        // measure(0, 0) passes unspecified specs; laying out 1000 by 3000 makes every menu row a
        // child to search.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 3000)
        // Picks the row one of whose text lines equals the title.
        menu.children.first { Screens.text(it).lines().contains(main.getString(title)) }.performClick()
        return opened(main)
    }

    /**
     * Opens the product list and waits until it holds products.
     */
    private fun products() = storeMenu<ProductsManageActivity>(R.string.product_manage).also { s -> assertTrue(Screens.await { s.productAdapter.data.isNotEmpty() }) }

    /** The list's row at that position, laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // Lays the list out 5000 tall so rows further down are bound too.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The row of the product with that id; if it is absent, indexOfFirst gives -1, no holder is
     * found and the !! throws.
     */
    private fun productRow(screen: ProductsManageActivity, id: Int) = row(screen.get().recyclerViewProduct, screen.productAdapter.data.indexOfFirst { it.id == id })

    /** The view and those under it, in layout order. */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: listOf())

    /** The multi-language fields under the view, in layout order. */
    private fun inputs(view: View) = views(view).filterIsInstance<StoreInputTextView>()

    /** Types the text into the field on its own input screen and saves it there. */
    private fun type(screen: Activity, field: StoreInputTextView, text: String) {
        // The English text is set directly, the tap opens the field's input screen, and its right
        // title button saves it back.
        field.multiText = MultiStringBean().apply { enUS = text }
        field.performClick()
        opened<StoreInputActivity>(screen).getRightView().performClick()
    }

    /** Taps the popup's choice of that text. */
    private fun choose(text: Int) {
        // The popup most recently shown is the menu the last tap opened.
        val popup = shadowOf(main.application).latestPopupWindow
        (popup.contentView as ViewGroup).children.first { (it as TextView).text.toString() == main.getString(text) }.performClick()
    }

    /** What the stand-in holds, read with the app's token. */
    private fun standIn(path: String): JsonElement {
        // Each read opens a new connection carrying the app's token.
        val c = URL("https://api.storeapp.example$path").openConnection() as HttpURLConnection
        c.setRequestProperty("x-token", DorlaLioUtils.getToken())
        return JsonParser.parseString(c.inputStream.bufferedReader().readText())
    }

    /**
     * Reads a single product and parses it into ProductBean.
     */
    private fun product(id: Int) = Gson().fromJson(standIn("/1.2/product/products/$id"), ProductBean::class.java)

    /**
     * English text of each name, null where the name is null.
     */
    private fun names(list: List<MultiStringBean?>) = list.map { it?.getCurrentText("en_us") }

    @Test
    fun storeTabOpensTheProductsWhichListTheSeededProductsByCategory() {
        val screen = products()
        assertEquals(main.getString(R.string.product_manage), screen.getTitleView().text.toString())
        // The first category, id "1", is chosen when the screen opens.
        assertEquals("1", screen.currentCateId())
        // Only products of that category on the shelf are listed.
        assertTrue(screen.productAdapter.data.all { it.collection_id!!.contains("1") && it.isShelf() })
        // the arrow of a category not chosen chooses it and shows its sub-categories
        val cates = screen.get().recyclerViewCate
        // headCount is added because header rows come before the data rows in the adapter.
        val cateRow = { id: Int -> cates.findViewHolderForAdapterPosition(screen.cateAdapter.data.indexOfFirst { it.id == id } + screen.cateAdapter.headCount)!!.itemView }
        Screens.tap(cateRow(2).findViewById(R.id.ivExpand))
        assertEquals("2", screen.currentCateId())
        // Drinks has nothing on the shelf: "No data" shows beside the categories, and another category is tapped
        val shown = { Screens.text(screen.get().multipleStatusView) }
        assertTrue(Screens.await { shown().contains("No data") })
        Screens.tap(cateRow(1))
        assertTrue(Screens.await { shown().contains("Beef noodles") })
        // The back button finishes the screen.
        screen.findViewById<View>(R.id.common_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aNewProductWithPhotoUnitAttributesAndSkusIsSavedAndListed() {
        val products = products()
        products.get().tvAddProduct.performClick()
        val screen = opened<EditProductActivity>(products)
        val v = screen.get()
        // Both texts of the name are set directly, then saved on its input screen below.
        v.tvName.multiText = MultiStringBean().apply { enUS = "Fried rice" }
        v.tvName.multiText2 = MultiStringBean().apply { enUS = "With egg" }
        Screens.tap(v.tvName)
        opened<StoreInputActivity>(screen).getRightView().performClick()
        // 3.5 reappears as $3.50 in the SKU row checked below.
        v.pvPrice.setPrice("3.5")
        Screens.tap(v.tvUnit)
        // The unit dialog opens asynchronously; its submit button is awaited, then tapped with its
        // first choice, saved as unit "1".
        assertTrue(Screens.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSubmit) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        // a photo picked from the album and uploaded
        Screens.pickPhoto(screen) { v.pictureLayout.getChildAt(v.pictureLayout.childCount - 1).performClick() }
        assertTrue(Screens.await { v.pictureLayout.pictureUrlList.size == 1 })
        val photo = v.pictureLayout.pictureUrlList[0]
        // The uploaded photo's URL serves bytes.
        assertTrue(URL(photo).readBytes().isNotEmpty())
        // Drinks chosen in the category picker reads whole, its cross beside it
        Screens.tap(v.tvCategory)
        val picker = opened<ProductsCategorySelectActivity>(screen)
        Screens.tap(picker.get().tvAdd)
        // The second picker, started from the first picker's add button.
        val cates = opened<ProductsCateSelect2Activity>(picker)
        assertTrue(Screens.await { cates.adapter.data.any { it.id == 2 } })
        // Tapping the row for Drinks, id 2, chooses it and finishes the second picker.
        row(cates.get().recyclerView, cates.adapter.data.indexOfFirst { it.id == 2 }).performClick()
        back(cates, picker)
        val tag = { id: Int -> picker.get().tagsView.getChildAt(0).findViewById<View>(id) }
        // One line, and wide enough to hold "Drinks" plus its padding, so the name is not cut.
        assertTrue(Screens.await { (tag(R.id.tvName) as TextView).run { text.toString() == "Drinks" && layout?.lineCount == 1 && width >= paint.measureText("Drinks") + totalPaddingLeft + totalPaddingRight } })
        // The delete cross starts at or after the name's right edge.
        assertTrue(tag(R.id.ivDelete).left >= tag(R.id.tvName).right)
        Screens.tap(picker.get().tvConfirm)
        back(picker, screen)
        // One category chosen shows as "1 selected".
        assertEquals("1 selected", v.tvCategory.text.toString())
        // an attribute with two values, saved on its screen's title bar, makes two SKUs
        for (card in listOf(v.attrView, v.skuView)) card.findViewById<View>(R.id.ivCollapse).apply { assertTrue(isShown) }.performClick()
        v.attrView.findViewById<View>(R.id.tvAdd).performClick()
        val attr = opened<ProductAttrListActivity>(screen)
        attr.get().tvAdd.performClick()
        row(attr.get().recyclerView, 0).findViewById<View>(R.id.tvAddItem).performClick()
        // The first field takes the attribute name and the next two its values; zip stops at the
        // shorter list, so any further fields stay untouched.
        inputs(row(attr.get().recyclerView, 0)).zip(listOf("Size", "Small", "Large")).forEach { (field, text) -> type(attr, field, text) }
        // The attribute screen saves from its title bar's right button.
        attr.getRightView().performClick()
        back(attr, screen)
        // The text of the whole SKU list, read through the parent of its first row.
        val skus = { row(v.skuView.findViewById(R.id.recyclerView), 0).let { Screens.text(it.parent as View) } }
        assertTrue(Screens.text(v.skuView), Screens.await { skus().let { it.contains("Small") && it.contains("Large") } })
        Screens.tap(v.skuView.findViewById(R.id.tvAction1))
        val skuList = opened<ProductSkuListActivity>(screen)
        // The first SKU reads its value, the price of 3.5 shown as $3.50, and unlimited stock.
        assertEquals("Small  $3.50  Stock: Unlimited", row(skuList.get().recyclerView, 0).findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(v.tvConfirm.isEnabled)
        Screens.tap(v.tvConfirm)
        assertTrue(ShadowToast.getTextOfLatestToast()?.toString(), Screens.await { screen.isFinishing })

        // Finds the new product by category 2 and its name, and takes the first match.
        val saved = Gson().fromJson(standIn("/1.2/product/products?collection_id=2&keyword=Fried%20rice").asJsonObject["list"].asJsonArray[0], ProductBean::class.java)
        assertEquals(listOf(photo), saved.pictureUrlList)
        assertEquals("1", saved.unit)
        val values = saved.options!![0].value!!
        assertEquals(listOf("Small", "Large"), names(values.map { it.title }))
        // Each variant's builtin_sku is the id of one option value, in the same order: two values,
        // two variants.
        assertEquals(values.map { it.id }, saved.variants!!.map { it.builtin_sku })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCategoryTagOfTwoLinesLeavesTheTagsAfterItWhole() {
        // Opened directly with Drinks, id "2", already chosen.
        val picker = Robolectric.buildActivity(ProductsCategorySelectActivity::class.java, Intent().putStringArrayListExtra("data", arrayListOf("2"))).setup().get()
        val tags = picker.get().tagsView
        assertTrue(Screens.await { tags.childCount == 1 }) // Drinks, chosen before
        // then, from the second picker, a category of a long name and Cold drinks
        val long = "Noodles, rice, dumplings and soups made by hand every morning in the kitchen of the house"
        // Each result is handed back as if the second picker had chosen it: ids 9 and 3.
        for ((id, name) in listOf(9 to long, 3 to "Cold drinks")) {
            Screens.tap(picker.get().tvAdd)
            // The request the add button started, answered at once with RESULT_OK.
            val request = shadowOf(picker).nextStartedActivityForResult
            shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", ProductCategoryBean().apply { this.id = id; this.name = MultiStringBean().apply { enUS = name } }))
        }
        // Waits until all three tags exist and the third has been measured.
        assertTrue(Screens.await { tags.childCount == 3 && tags.getChildAt(2).height > 0 })
        assertTrue(tags.getChildAt(1).height > tags.getChildAt(0).height) // the long name takes two lines
        // The message shows the third tag's bottom and the layout's height if it overflows.
        assertTrue("${tags.getChildAt(2).bottom} > ${tags.height}", tags.getChildAt(2).bottom <= tags.height)
    }

    @Test
    fun anEditIsReadBack() {
        val products = products()
        productRow(products, 101).findViewById<View>(R.id.tvEdit).performClick()
        val screen = opened<EditProductActivity>(products)
        assertTrue(Screens.await { Screens.text(screen.window.decorView).contains("Beef noodles") })
        // A new price of 5, read back below as 5.0.
        screen.get().pvPrice.setPrice("5")
        assertTrue(screen.get().tvConfirm.isEnabled)
        Screens.tap(screen.get().tvConfirm)
        assertTrue(ShadowToast.getTextOfLatestToast()?.toString(), Screens.await { screen.isFinishing })
        val read = product(101)
        assertEquals(5.0, read.final_price!!, 0.001)
        // The edit keeps the product's single variant and its photo.
        assertEquals(listOf("1"), read.variants!!.map { it.builtin_sku })
        assertEquals(listOf("https://img.shop.example/seed/beef.png"), read.pictureUrlList)
    }

    @Test
    fun shelvingMovesAProductOffTheShelfList() {
        val screen = products()
        productRow(screen, 101).findViewById<View>(R.id.tvUnShelf).performClick()
        assertTrue(Screens.await { screen.productAdapter.data.none { it.id == 101 } })
        // Taken off the shelf: status 0 at the backend, and the product then shows under the
        // second tab.
        assertEquals(0, product(101).status)
        screen.get().tabLayout.getTabAt(1)!!.select()
        assertTrue(Screens.await { screen.productAdapter.data.any { it.id == 101 } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMoreButtonSetsHotAndMustAndDeletes() {
        val screen = products()
        // Opens the row's menu afresh each time and picks the choice by its text.
        val more = { choice: Int -> productRow(screen, 102).findViewById<View>(R.id.ivMore).performClick(); choose(choice) }
        // the menu's text reads on its bubble: their luminances stand at a contrast of 3 or more
        productRow(screen, 102).findViewById<View>(R.id.ivMore).performClick()
        val popup = shadowOf(main.application).latestPopupWindow
        val menu = popup.contentView as ViewGroup
        // Samples the bubble's centre pixel, which needs native graphics to draw the drawable, and
        // the first item's text colour; each luminance gets 0.05 added, so white over black gives
        // 1.05 / 0.05 = 21.
        val luminances = listOf(menu.background.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) }, (menu.getChildAt(0) as TextView).currentTextColor).map { Color.luminance(it) + 0.05f }.sorted()
        // Lighter over darker: a ratio of at least 3 passes.
        assertTrue(luminances.toString(), luminances[1] / luminances[0] >= 3)
        // Dismissed so choose reads the popup each more call opens.
        popup.dismiss()
        more(R.string.set_hot)
        assertTrue(Screens.await { screen.productAdapter.data.first { it.id == 102 }.isHot() })
        assertEquals(1, product(102).hot)
        more(R.string.cancel_hot)
        assertTrue(Screens.await { !screen.productAdapter.data.first { it.id == 102 }.isHot() })
        more(R.string.set_must)
        assertTrue(Screens.await { screen.productAdapter.data.first { it.id == 102 }.isMust() })
        assertEquals(1, product(102).must)
        more(R.string.delete)
        assertTrue(Screens.await { screen.productAdapter.data.none { it.id == 102 } })
        // After the delete, Noodles counts one product.
        assertTrue(Screens.await { Screens.text(screen.get().recyclerViewCate).contains("Noodles(1)") })
        // Reading the deleted product from the backend fails.
        assertTrue(runCatching { product(102) }.isFailure)
    }

    @Test
    fun searchOnTheTitleBarFindsByName() {
        val products = products()
        products.getRightView().apply { assertTrue(isShown) }.performClick()
        val search = opened<ProductSearchActivity>(products)
        assertEquals(main.getString(R.string.商品搜索), search.getTitleView().text.toString())
        val input = search.findViewById<EditText>(R.id.commonSearchInput)
        // Results are compared sorted, so their order does not matter; "pizza" must find nothing.
        for ((keyword, found) in listOf("noodles" to listOf(101, 102), "beef" to listOf(101), "pizza" to listOf())) {
            Screens.tap(input)   // the box stays above the results of the search before
            input.setText(keyword)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(keyword, Screens.await { search.adapter.data.map { it.id }.sorted() == found })
            Screens.tap(search.findViewById(R.id.commonSearchInputClear))   // the word deleted: the screen stays for the next one
            assertFalse(search.isFinishing)
        }
    }

    @Test
    fun categoriesAreAddedRenamedAndDeletedAndListedOnce() {
        val screen = storeMenu<ProductsCategoryActivity>(R.string.manage_category)
        // English names of the listed categories, in list order.
        val shown = { names(screen.adapter.data.map { it.name }) }
        assertTrue(Screens.await { shown() == listOf("Noodles", "Drinks") })
        // a category without a name is refused
        screen.get().tvAdd.performClick()
        val unnamed = opened<ProductCategoryDetailActivity>(screen)
        // Cleared, so a toast after the tap comes from this save.
        ShadowToast.reset()
        Screens.tap(unnamed.get().tvSave)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertFalse(unnamed.isFinishing)
        // this store has no sub-categories to edit, and the times show only for a custom range
        assertFalse(unnamed.get().tvEditSecondary.isShown || unnamed.get().tvBeginTime.isShown)
        Screens.tap(unnamed.get().tvCustom)
        assertTrue(unnamed.get().tvBeginTime.isShown && unnamed.get().tvEndTime.isShown)

        screen.get().tvAdd.performClick()
        val added = opened<ProductCategoryDetailActivity>(screen)
        type(added, added.get().tvName, "Desserts")
        // Sort value 9 for the new category.
        added.get().etSort.setText("9")
        Screens.tap(added.get().tvCustom) // shown from 09:30 to 21:00
        // Each time field opens a wheel picker; its hour and minute wheels are set and submitted.
        for ((field, hour, minute) in listOf(Triple(added.get().tvBeginTime, 9, 30), Triple(added.get().tvEndTime, 21, 0))) {
            Screens.tap(field)
            val picker = ShadowDialog.getLatestDialog()
            picker.findViewById<WheelView>(R.id.hour).setCurrentItem(hour)
            picker.findViewById<WheelView>(R.id.min).setCurrentItem(minute)
            picker.findViewById<View>(R.id.btnSubmit).performClick()
        }
        val sortCaption = (added.get().etSort.parent as ViewGroup).getChildAt(0) as TextView // the sort field's caption, before it on its row
        // The caption's right edge lies between 1 and the field's left edge, so it shows before
        // the field on the same row.
        assertTrue(sortCaption.text.toString() == added.getString(R.string.product_sort) && sortCaption.right in 1..added.get().etSort.left)
        Screens.tap(added.get().tvSave)
        back(added, screen)
        assertTrue(Screens.await { shown() == listOf("Noodles", "Drinks", "Desserts") })

        // The third row is the new category.
        row(screen.get().recyclerView, 2).performClick()
        val renamed = opened<ProductCategoryDetailActivity>(screen)
        // Waits until the loaded category has filled the form before renaming.
        assertTrue(Screens.await { renamed.get().tvName.multiText != null })
        assertEquals("09:30", renamed.get().tvBeginTime.text.toString())
        type(renamed, renamed.get().tvName, "Sweets")
        renamed.get().tvSave.performClick()
        back(renamed, screen)
        assertTrue(Screens.await { shown() == listOf("Noodles", "Drinks", "Sweets") })
        val sweets = standIn("/1.0/product/collections").asJsonArray.map { it.asJsonObject }.first { it["name"].asJsonObject["en_us"].asString == "Sweets" }
        // Seconds from midnight: 9 x 3600 + 30 x 60 = 34200 for 09:30 and 21 x 3600 = 75600 for
        // 21:00.
        assertEquals(listOf(34200L, 75600L), listOf(sweets["start_time"].asLong, sweets["end_time"].asLong)) // the times it was shown in, kept by the rename

        // two deleted at once
        screen.get().tvManage.performClick()
        row(screen.get().recyclerView, 1).performClick()
        row(screen.get().recyclerView, 2).performClick()
        screen.get().tvDelete.performClick()
        assertTrue(Screens.await { shown() == listOf("Noodles") })
        // A plain one-second wait, after which the list must still hold only Noodles.
        Screens.await({ false }, 1000)
        assertEquals(listOf("Noodles"), shown())
        assertEquals(listOf("Noodles"), standIn("/1.0/product/collections").asJsonArray.map { it.asJsonObject["name"].asJsonObject["en_us"].asString })
    }

    @Test
    fun aTagTappedOnAProductIsSaved() {
        val screen = storeMenu<ProductTagManageActivity>(R.string.tag_manage)
        assertTrue(Screens.await { screen.productAdapter.data.any { it.id == 102 } })
        // headCount added for the header rows above the data.
        val row = row(screen.get().recyclerViewProduct, screen.productAdapter.data.indexOfFirst { it.id == 102 } + screen.productAdapter.headCount)
        // Tapping the "New" tag in the product's row saves it at once.
        views(row).filterIsInstance<TextView>().first { it.text.toString() == "New" }.performClick()
        // The backend then holds label 2 for the product.
        assertTrue(Screens.await { product(102).label_id == 2 })
    }

    @Test
    fun addOnGroupsAreAddedEditedAndDeletedAndAProductNamesTheirItems() {
        val products = products()
        productRow(products, 101).findViewById<View>(R.id.tvEdit).performClick()
        val edit = opened<EditProductActivity>(products)
        assertTrue(Screens.await { Screens.text(edit.window.decorView).contains("Beef noodles") })
        val card = edit.get().additionView
        card.findViewById<View>(R.id.ivCollapse).performClick()
        // Whichever button shows: add when the product has no group, the action button otherwise.
        listOf(R.id.tvAdd, R.id.tvAction1).map { card.findViewById<View>(it) }.first { it.isShown }.performClick()
        val list = opened<ProductIngredientsListActivity>(edit)
        val shown = { names(list.adapter.data.map { it.group_title }) }
        assertTrue(Screens.await { shown() == listOf("Extras") })

        list.getRightView().apply { assertTrue(isShown) }.performClick()
        val added = opened<ProductIngredientsDetailActivity>(list)
        // Save with nothing named leaves the screen open.
        added.get().tvSave.performClick()   // nothing named: refused
        assertFalse(added.isFinishing)
        repeat(2) { Screens.tap(added.get().itemView.viewBinding.tvAddItem) }   // four options: they scroll above Save
        // The first field takes the group name and the next four its options.
        inputs(added.get().itemView).zip(listOf("Sauces", "Chili", "Garlic", "Soy", "Mayo")).forEach { (field, text) -> type(added, field, text) }
        // Every option gets the price 0.2.
        views(added.get().itemView).filterIsInstance<CommonPriceInputView>().forEach { it.setPrice("0.2") }
        Screens.tap(added.get().tvSave)
        back(added, list)
        assertTrue(Screens.await { shown() == listOf("Extras", "Sauces") })

        Screens.tap(row(list.get().recyclerView, 0).findViewById(R.id.tvEdit))
        val edited = opened<ProductIngredientsDetailActivity>(list)
        // The first row's edit opens group id 1.
        assertEquals(1, edited.intent.getIntExtra("id", 0))
        assertTrue(Screens.await { edited.get().itemView.viewBinding.tvName.multiText != null })
        type(edited, edited.get().itemView.viewBinding.tvName, "Toppings")
        Screens.tap(edited.get().tvSave)
        back(edited, list)
        assertTrue(Screens.await { shown() == listOf("Toppings", "Sauces") })
        // The renamed group keeps its single item, id 11.
        assertEquals(listOf(11), list.adapter.data[0].items!!.map { it.item_id })

        // Deletes the renamed group's row, leaving only the new one.
        Screens.tap(row(list.get().recyclerView, 0).findViewById(R.id.tvDelete))
        assertTrue(Screens.await { shown() == listOf("Sauces") })
        // Chooses the remaining group for the product, and saving hands it back to the edit
        // screen.
        row(list.get().recyclerView, 0).performClick()
        list.get().tvSave.performClick()
        back(list, edit)
        Screens.tap(edit.get().tvConfirm)
        assertTrue(ShadowToast.getTextOfLatestToast()?.toString(), Screens.await { edit.isFinishing })
        // The backend holds a single group; these are its item ids.
        val items = standIn("/1.0/product/appendages/info/list").asJsonArray.single().asJsonObject["items"].asJsonArray.map { it.asJsonObject["item_id"].asInt }
        // Four distinct item ids, none of them 0.
        assertEquals(4, items.toSet().size)
        assertFalse(items.contains(0))
        // The product's single add-on group names those same items in the same order.
        assertEquals(items, product(101).appendages!!.single().items!!.map { it.item_id })
    }
}
