/*
 * Creates or edits one product. The form collects pictures, a multilingual name and description,
 * price, packing fee, stock, categories, unit, sort priority and bar code, plus attributes, SKUs
 * and add-ons returned from child screens. initLogic wires the views; initData loads the existing
 * product only when an id above zero arrived; every input change calls checkNecessary, which
 * toggles the confirm button. Child screens return through onActivityResult into the shared
 * productBean, which the param builders read in onConfirm to assemble the map sent to
 * presenter.addProduct or editProducts. Picked images go to the upload presenter, and uploadType
 * decides whether the returned URL becomes a product picture or a bar code image.
 */
package com.dorlalio.stores.module.store.product.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.common.MultiTitleBean
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.stores.bean.product.ProductAttrBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.bean.product.ProductSkuBean
import com.dorlalio.stores.bean.product.ProductUnitBean
import com.dorlalio.stores.databinding.ActivityAddProductsBinding
import com.dorlalio.stores.module.common.CommonContract
import com.dorlalio.stores.module.common.CommonPresenter
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.store.product.attribute.ProductAttrListActivity
import com.dorlalio.stores.module.store.product.category.select.ProductsCategorySelectActivity
import com.dorlalio.stores.module.store.product.helper.ProductHelper
import com.dorlalio.stores.module.store.product.ingredients.ProductIngredientsListActivity
import com.dorlalio.stores.module.store.product.sku.ProductSkuListActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.appendSpan
import com.dorlalio.stores.utils.buildUploadPath
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.isNumeric
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toDoubleValue
import com.dorlalio.stores.utils.toResColor
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.utils.bar_code.EAN13CodeBuilder
import com.dorlalio.stores.widget.CustomOptionsPickerBuilder
import com.dorlalio.stores.widget.PictureLayout

/**
 * Serves as the view for the product presenter, the upload presenter and a CommonPresenter created
 * on save; the caller gets RESULT_OK only after a save succeeds.
 */
class EditProductActivity : DorlaLioActivity<EditProductsContract.Presenter,
        ActivityAddProductsBinding>(), EditProductsContract.View, UploadContract.BaseUploadView,
    CommonContract.View {

    companion object {
        /**
         * The optional productId travels under the "id" extra; passing null opens add mode,
         * because initLogic reads a missing extra as -1.
         */
        fun startForResult(activity: Activity, requestCode: Int, productId: Int? = null) {
            val intent = Intent(activity, EditProductActivity::class.java)
            productId?.let {
                intent.putExtra("id", it)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same launch as the Activity overload, but started through the fragment so the result
         * returns to that fragment.
         */
        fun startForResult(fragment: Fragment, requestCode: Int, productId: Int? = null) {
            val intent = Intent(fragment.context, EditProductActivity::class.java)
            productId?.let {
                intent.putExtra("id", it)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Holds either typed digits or an uploaded image URL; fillBarCode tells them apart with
     * isNumeric.
     */
    private var barCode: String? = null
    /**
     * Built on the first showUnit with units loaded and then reused, so a later unit list does not
     * change its entries.
     */
    private var unitPickerView: OptionsPickerView<ProductUnitBean>? = null
    /**
     * Selected category ids, handed back to the category picker on reopen; null or empty keeps
     * confirm disabled.
     */
    private var category: ArrayList<String>? = null
    private var isEdit = false
    private var nameInfo: MultiStringBean? = null
    /**
     * Set when the unit picker is requested before any units are cached, so
     * onListProductUnitResult opens it once the list arrives.
     */
    private var needShowUnitDialog = false
    /**
     * Loaded product plus attributes, SKUs and add-ons from child screens; in add mode it stays
     * null until a child screen first returns data.
     */
    private var productBean: ProductBean? = null
    /**
     * A unit id, not display text; updateUnit looks up its label in unitList.
     */
    private var unit: String? = null
    private var unitList: List<ProductUnitBean>? = null
    /**
     * Upload in flight, CODE_PICTURE or CODE_BAR_CODE, read by uploadImageResult to route each
     * returned URL.
     */
    private var uploadType = 0

    /**
     * Request codes for child screens; CODE_PICTURE and CODE_BAR_CODE are also used as uploadType
     * values.
     */
    private val CODE_PICTURE = 100
    private val CODE_CATEGORY = 101
    private val CODE_ATTR = 102
    private val CODE_SKU = 103
    private val CODE_ADDITIONAL = 104
    private val CODE_BAR_CODE = 105

    /**
     * -1 means add mode; initLogic treats only values above zero as edit.
     */
    private var productId = -1
    /**
     * Raw field text; an empty price or fee keeps confirm disabled, and both are sent as strings.
     */
    private var price = ""
    private var packageFee = ""
    /**
     * Int.MAX_VALUE is the value used for unlimited stock: an empty or unparsable field, or a
     * checked cbStock, sets it.
     */
    private var stock = Int.MAX_VALUE

    /**
     * Loaded from assets on first use; fillBarCode applies it so the EAN-13 text from the builder
     * displays in the bar code font.
     */
    val barCodeFont: Typeface by lazy {
        Typeface.createFromAsset(assets, "fonts/eang000-244.ttf")
    }

    /**
     * Created lazily, so no upload presenter exists until the first picture result.
     */
    private val uploadPresenter: UploadContract.Presenter by lazy {
        UploadPresenter(this)
    }

    override fun createPresenter() = EditProductsPresenter(this)

    override fun createViewBinding() = ActivityAddProductsBinding.inflate(layoutInflater)

    /**
     * Reads the id extra to choose add or edit mode, sets the title, and wires every listener; no
     * product data is loaded here.
     */
    override fun initLogic() {
        super.initLogic()
        productId = intent.getIntExtra("id", -1)
        isEdit = productId > 0
        setTitleValue(if (isEdit) R.string.modify_product else R.string.add_product)
        getViewBinding()?.apply {
            // The name view and the describe view mirror each other's content
            tvName.also { v ->
                v.setTitleName(toResString(R.string.product_name_describe))
                    .setFrom(1)
                    .setOnResultListener2 { data1, data2 ->
                        nameInfo = data1
                        tvDescribe.multiText = data1
                        tvDescribe.multiText2 = data2
                        checkNecessary()
                    }
            }
            tvDescribe.also { v ->
                v.setTitleName(toResString(R.string.product_name_describe))
                    .setFrom(1)
                    .displayContent2(true)
                    .setDescribe(toResString(R.string.tips_title_input2))
                    .setOnResultListener2 { data1, data2 ->
                        nameInfo = data1
                        tvName.multiText = data1
                        tvName.multiText2 = data2
                        checkNecessary()
                    }
            }

            // Price and fee are only stored and rechecked here; onConfirm parses price alone, for
            // its above-zero check.
            pvPrice.afterTextChanged {
                price = it
                checkNecessary()
            }
            pvPackageFee.afterTextChanged {
                packageFee = it
                checkNecessary()
            }

            // Appends the no-limit hint, in size 12 text with the assist color, to the stock
            // title.
            tvStockTitle.text = appendSpan(
                tvStockTitle.text.toString(),
                toResString(R.string.tips_no_limit_stock),
                12,
                toResColor(R.color.colorTextAssist)
            )
            etStock.afterTextChanged {
                // Empty or non-integer input falls back to Int.MAX_VALUE; for example "12a" gives
                // Int.MAX_VALUE and "40" gives 40.
                stock = if (it.isEmpty()) Int.MAX_VALUE else try {
                    it.toInt()
                } catch (e: Exception) {
                    Int.MAX_VALUE
                }
                checkNecessary()
            }
            // Checking clears the field and resets stock to the unlimited value; unchecking leaves
            // stock as it is until the field is edited.
            cbStock.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    etStock.setText(null)
                    etStock.clearFocus()
                    stock = Int.MAX_VALUE
                }
                checkNecessary()
            }

            tvCategory.setOnClickListener {
                showCategory()
            }
            tvUnit.setOnClickListener {
                showUnit()
            }

            // Shows the generate action only while the bar code field has text.
            etBarCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val code = s.toString()
                    tvGenerate.visibility = if (code.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Builds the EAN-13 preview from the typed text; an empty field does nothing.
            tvGenerate.setOnClickListener {
                val code = get().etBarCode.text.toString()
                if (code.isEmpty()) {
                    return@setOnClickListener
                }
                fillBarCode(code)
            }
            // Marks the upload as a bar code so uploadImageResult passes its URL to fillBarCode;
            // only one image is picked.
            tvUpload.setOnClickListener {
                uploadType = CODE_BAR_CODE
                toStartPictureChoose(DefaultPictureChooseParams(1, false))
            }

            // Picture insert starts a single-image pick tagged CODE_PICTURE; the picture only
            // joins the layout after its upload succeeds.
            pictureLayout.setOnPictureListener(object : PictureLayout.OnPictureListener() {
                override fun onInsert() {
                    super.onInsert()
                    uploadType = CODE_PICTURE
                    val defaultPictureChooseParams = DefaultPictureChooseParams(1, true)
                    toStartPictureChoose(
                        defaultPictureChooseParams,
                        getString(R.string.upload_product_picture)
                    )
                }

                override fun onEdit(position: Int, pictureUri: Uri) {
                    super.onEdit(position, pictureUri)
                    // onEdit removes the picture, then rechecks, since an empty picture list
                    // disables confirm.
                    pictureLayout.removePictureUri(pictureUri)
                    checkNecessary()
                }

                override fun onSelect(position: Int, pictureUri: Uri) {
                    super.onSelect(position, pictureUri)
                    BusinessHelper.openPreviewPicture(
                        this@EditProductActivity,
                        pictureLayout.pictureList,
                        position
                    )
                }
            })
            attrView.also { v ->
                v.setType(0, toResString(R.string.tips_settings))
                // Add opens the attribute list without a product; action1 passes productBean so
                // the existing options are shown.
                v.setOnAddListener {
                    ProductAttrListActivity.startForResult(this@EditProductActivity, CODE_ATTR)
                }
                v.setOnAction1Listener {
                    ProductAttrListActivity.startForResult(
                        this@EditProductActivity,
                        CODE_ATTR,
                        productBean
                    )
                }
            }
            // The SKU view has only action1; its rows come from attributes via refreshSkuTable and
            // are adjusted in the SKU screen.
            skuView.also { v ->
                v.setType(1, toResString(R.string.tips_sku))
                v.setOnAction1Listener {
                    ProductSkuListActivity.startForResult(
                        this@EditProductActivity,
                        CODE_SKU,
                        productBean
                    )
                }
            }

            // When the store info reports isJhsStore, the add-on section is hidden; otherwise add
            // and action1 both open the ingredients list with the current productBean.
            if (DorlaLioUtils.getStoreInfo()?.isJhsStore() == true) {
                visible(additionView, false)
            } else {
                additionView.also { v ->
                    v.setType(2, toResString(R.string.tips_settings))
                    v.setOnAddListener {
                        ProductIngredientsListActivity.startForResult(
                            this@EditProductActivity,
                            CODE_ADDITIONAL,
                            productBean
                        )
                    }
                    v.setOnAction1Listener {
                        ProductIngredientsListActivity.startForResult(
                            this@EditProductActivity,
                            CODE_ADDITIONAL,
                            productBean
                        )
                    }
                }
            }

            // Only new products get the 0.00 default fee; edit mode fills the fee from the loaded
            // product in setProductInfo.
            if (!isEdit) {
                pvPackageFee.setPrice("0.00")
            }

            tvConfirm.setOnClickListener {
                onConfirm()
            }
        }
    }

    /**
     * Only edit mode loads anything: after the product is shown, units are fetched so updateUnit
     * can turn the stored unit id into its label.
     */
    override fun initData() {
        if (isEdit) {
            presenter.getProductInfo(productId) {
                setProductInfo(it)
                presenter.listProductUnit()
            }
        }
    }

    private fun setProductInfo(productBean: ProductBean) {
        // Runs updateSkuList on the bean before it becomes the shared productBean and is handed to
        // the attribute, SKU and add-on views.
        productBean.updateSkuList()
        this.productBean = productBean
        get().apply {
            pictureLayout.pictureUrlList = productBean.pictureUrlList
            tvName.multiText = productBean.title
            tvName.multiText2 = productBean.desc
            // Setting nameInfo directly lets checkNecessary count the name as filled without the
            // name view's listener firing.
            nameInfo = productBean.title
            tvDescribe.multiText = productBean.title
            tvDescribe.multiText2 = productBean.desc
            pvPrice.setPrice(productBean.final_price?.toString())
            pvPackageFee.setPrice(productBean.packing_fee?.toString())
            etStock.setText(productBean.stockStr)
            // Category and bar code update their views at once; unit only stores the id, because
            // its label needs unitList, which onListProductUnitResult fills.
            updateCategory(productBean.collection_id)
            unit = productBean.unit
            etSort.setText(productBean.priority?.toString())
            fillBarCode(productBean.barcode)
            attrView.setDataInfo(productBean)
            skuView.setDataInfo(productBean)
            additionView.setDataInfo(productBean)

            updateUIForEditMode()
        }
        // Recomputes confirm once all loaded fields are in place.
        checkNecessary()
    }

    /**
     * For a loaded product whose isPromotion is true, disables every input control; tvConfirm
     * stays as checkNecessary left it.
     */
    private fun updateUIForEditMode() {
        if (!isEdit) {
            return
        }

        productBean?.also {
            if (it.isPromotion()) {
                get().apply {
                    tvName.isEnabled = false
                    tvDescribe.isEnabled = false
                    pictureLayout.setSupportInsert(false)
                    pvPrice.isEnableEdit(false)
                    pvPackageFee.isEnableEdit(false)
                    tvCategory.isEnabled = false
                    tvUnit.isEnabled = false
                    etSort.isEnabled = false
                    // The color change shows the sort field as disabled, alongside isEnabled.
                    etSort.setTextColor(ContextCompat.getColor(this@EditProductActivity, R.color.colorTextHint))
                    etBarCode.isEnabled = false
                    tvGenerate.isEnabled = false
                    tvUpload.isEnabled = false
                    attrView.isEnableEdit(false)
                    skuView.isEnableEdit(false)
                    additionView.isEnableEdit(false)
                }
            }
        }
    }

    override fun onListProductCategoryResult(dataList: List<ProductCategoryBean>) {

    }

    /**
     * Units arrive from initData or from showUnit; the pending flag opens the picker once, and
     * only for a non-empty list, so an empty response does not trigger another request.
     */
    override fun onListProductUnitResult(dataList: List<ProductUnitBean>) {
        unitList = dataList
        updateUnit(unit)
        if (needShowUnitDialog) {
            needShowUnitDialog = false
            if (dataList.isNotEmpty()) {
                showUnit()
            }
        }
    }

    private fun showCategory() {
        ProductsCategorySelectActivity.startForResult(this, category, CODE_CATEGORY)
    }

    /**
     * Null or empty clears the label; otherwise it shows the count, so three ids format the
     * category string with 3.
     */
    private fun updateCategory(array: ArrayList<String>?) {
        category = array
        if (category.isNullOrEmpty()) {
            get().tvCategory.text = null
        } else {
            get().tvCategory.text = getString(R.string.format_category_num, category?.size)
        }
        checkNecessary()
    }

    /**
     * Linear search of unitList for the id; if unitList is null or nothing matches, the old label
     * stays while unit takes the new id.
     */
    private fun updateUnit(id: String?) {
        unit = id
        if (unit.isNullOrEmpty()) {
            get().tvUnit.text = null
        } else {
            unitList?.also { list ->
                for (unitBean in list) {
                    if (unitBean.id == id) {
                        get().tvUnit.text = unitBean.toString()
                    }
                }
            }
        }
        checkNecessary()
    }

    /**
     * With no units cached, it requests them and defers through needShowUnitDialog; otherwise it
     * builds the picker once and shows it.
     */
    private fun showUnit() {
        if (unitList.isNullOrEmpty()) {
            needShowUnitDialog = true
            presenter.listProductUnit()
            return
        }

        if (null == unitPickerView) {
            // Only units with status 1 are offered, and options1 indexes this filtered list, not
            // unitList.
            val localUnitList = unitList!!.filter { it.status == 1 } as ArrayList
            unitPickerView = CustomOptionsPickerBuilder(this) { options1, _, _, _ ->
                updateUnit(localUnitList[options1].id)
            }.setContentTextSize(14).setLineSpacingMultiplier(3.5f).build<ProductUnitBean>().also {
                it.setPicker(localUnitList)
            }
        }
        unitPickerView?.show()
    }

    /**
     * Numeric codes are rendered through EAN13CodeBuilder from all digits but the last, so 13
     * digits feed the first 12. Any other string is treated as an uploaded image URL and loaded
     * through the CDN. Null or empty leaves only the no-bar-code label.
     */
    private fun fillBarCode(codeStr: String?) {
        barCode = codeStr
        // Starts from the no-bar-code state; each branch below hides that label once something is
        // shown.
        visible(get().tvNoBarCode, true)
        if (barCode.isNullOrEmpty()) {
            return
        }
        if (isNumeric(barCode)) {
            try {
                val builder = EAN13CodeBuilder(
                    barCode!!.substring(
                        0,
                        barCode!!.length - 1
                    )
                )
                // On success the digits are also written back into the edit field, with the cursor
                // at the end.
                visible(get().tvNoBarCode, false)
                visible(get().ivBarCode, false)
                get().etBarCode.setText(barCode)
                get().etBarCode.setSelection(barCode?.length ?: 0)
                visible(get().tvBarCode, true)
                get().tvBarCode.typeface = barCodeFont
                get().tvBarCode.text = builder.code
            } catch (e: Exception) {
                // If the builder throws, the view returns to the no-bar-code state and a toast
                // appears, while barCode keeps the failed value.
                LogUtils.e(e.message)
                visible(get().tvNoBarCode, true)
                visible(get().ivBarCode, false)
                visible(get().tvBarCode, false)
                showToast(this, R.string.gen_code_fail)
            }
        } else {
            visible(get().ivBarCode, true)
            // formatCDN appends "!768x180.jpg" to the URL before loading.
            load(get().ivBarCode, formatCDN(barCode, "!768x180.jpg"))
            visible(get().tvBarCode, false)
            visible(get().tvNoBarCode, false)
        }
    }

    /**
     * Confirm is enabled only with a name, price, fee, at least one category and at least one
     * picture; stock, unit, sort, bar code and the child-screen data are optional. Every input
     * path calls this.
     */
    private fun checkNecessary() {
        val pictureList = get().pictureLayout.pictureList
        LogUtils.d(
            "-----${nameInfo} -- price: $price -- fee: $packageFee -- cate: ${
                category?.size ?: 0
            } -- pictureList: ${pictureList.size}"
        )
        get().tvConfirm.isEnabled = !(nameInfo == null
                || price.isEmpty()
                || packageFee.isEmpty()
                || category.isNullOrEmpty()
                || pictureList.isEmpty()
                )
    }

    private fun onConfirm() {
        // Price is parsed only here; zero or less, for example "0.00", shows a toast and stops the
        // save.
        if (price.toDouble() <= 0) {
            showToast(this, R.string.tips_product_price_0)
            return
        }
        val pictureList = get().pictureLayout.pictureList
        // Pictures are sent in display order with priority from 1 upward; a URL that matches a
        // picture of the loaded product also carries that picture's non-empty id.
        val listPic = ArrayList<HashMap<String, Any>>().also { pictureArrayList ->
            var i = 0
            pictureList.forEach {
                val pictureBean = HashMap<String, Any>()
                pictureBean["priority"] = ++i
                pictureBean["src"] = it.toString()
                productBean?.getPictureId(it.toString())?.also { id ->
                    if (id.isNotEmpty()) {
                        pictureBean["id"] = id
                    }
                }
                pictureArrayList.add(pictureBean)
            }
        }
        // nameInfo is non-null here because confirm is enabled only when checkNecessary saw it
        // set.
        val nameMap = nameInfo!!.toSimpleMap()
        val params = hashMapOf<String, Any>(
            "title" to nameMap,
            "main_img" to listPic,
            "final_price" to price,
            "packing_fee" to packageFee,
            "base_inventory" to stock,
            "collection_id" to category!!
        ).also { p ->
            var desc = get().tvDescribe.multiText2?.toSimpleMap()
            // The description starts from the describe view's second text, or from an empty map.
            if (desc == null) {
                desc = HashMap()
            }
            // Every language present in the title gets a description entry
            nameMap.forEach { entry ->
                if (!desc.containsKey(entry.key)) {
                    desc[entry.key] = ""
                }
            }
            p["desc"] = desc
            // Unit is sent only when non-empty.
            unit?.also { u ->
                if (u.isNotEmpty()) {
                    p["unit"] = u
                }
            }
            // A blank sort field is sent as the string "0".
            val sort = get().etSort.text.toString().ifEmpty { "0" }
            p["priority"] = sort
            // The bar code is sent as stored, either digits or an image URL.
            barCode?.also { code ->
                p["barcode"] = code
            }
            // Each block is added only when its builder returns non-null; getAdditionParams2 never
            // returns null, so appendage_items is always sent, possibly as an empty list.
            val options = getAttrParams()
            options?.also { list ->
                p["options"] = list
            }
            val variants = getSkuParams()
            variants?.also { list ->
                p["variants"] = list
            }
            val appendages = getAdditionParams2()
            appendages?.also { list ->
                p["appendage_items"] = list
            }
        }

        // Edit mode adds the id and calls editProducts; otherwise addProduct. Both report back
        // through onSaveSuccess.
        if (isEdit) {
            params["id"] = productId
            presenter.editProducts(params)
        } else {
            presenter.addProduct(params)
        }
    }

    /**
     * Maps each option of productBean to sort (from 1 upward), its multilingual name and its
     * values. A value carries option_id only when ProductHelper.isNewAttrItem reports its id as
     * not new. Returns null with no bean, no options, or an empty options list.
     */
    private fun getAttrParams(): ArrayList<HashMap<String, Any>>? {
        productBean?.options?.also { options ->
            if (options.isEmpty()) {
                return null
            }
            val list = ArrayList<HashMap<String, Any>>()
            var i = 0
            for (option in options) {
                val values = ArrayList<HashMap<String, Any>>()
                option.value?.also { value ->
                    for (bean in value) {
                        val title = HashMap<String, Any>().apply {
                            put("title", bean.title!!.toSimpleMap())
                            if (!ProductHelper.isNewAttrItem(bean.id!!)) {
                                put("option_id", bean.id!!)
                            }
                        }
                        values.add(title)
                    }
                }
                val attrHashMap = HashMap<String, Any>().apply {
                    val sort = ++i
                    put("sort", sort)
                    put("option", option.option!!.toSimpleMap())
                    put("value", values)
                }
                list.add(attrHashMap)
            }
            return if (list.isEmpty()) null else list
        }
        return null
    }

    /**
     * Calls refreshSkuTable first, then reads productBean.variants. For each value id,
     * getFullAttrName supplies the name, and new ids become "0" in builtin_sku. A SKU price of
     * zero or less falls back to the product price string, so final_price 0 with price "12.50"
     * sends "12.50".
     */
    private fun getSkuParams(): ArrayList<HashMap<String, Any>>? {
        refreshSkuTable()
        productBean?.variants?.also { variants ->
            if (variants.isEmpty()) {
                return null
            }
            val list = ArrayList<HashMap<String, Any>>()
            for (sku in variants) {
                val skuValues = ArrayList<String>()
                val builtinSku = ArrayList<String>()
                sku.skuList?.also { value ->
                    for (bean in value) {
                        // continue skips a value with no full name, which keeps skuValues and
                        // builtinSku aligned; a variant left with no names is dropped.
                        skuValues.add(productBean!!.getFullAttrName(bean) ?: continue)
                        if (ProductHelper.isNewAttrItem(bean)) {
                            builtinSku.add("0")
                        } else {
                            builtinSku.add(bean)
                        }
                    }
                }
                if (skuValues.isNotEmpty()) {
                    list.add(
                        hashMapOf(
                            "values" to skuValues,
                            "builtin_sku" to builtinSku,
                            "final_price" to if (sku.final_price > 0) sku.final_price else price,
                            "inventory" to sku.inventory
                        )
                    )
                }
            }
            return list
        }
        return null
    }

    private fun getAdditionParams(): ArrayList<HashMap<String, Any>>? {
        productBean?.appendages?.also { appendages ->
            if (appendages.isEmpty()) {
                return null
            }
            val list = ArrayList<HashMap<String, Any>>()
            var i = 0
            for (appendage in appendages) {
                val items = ArrayList<HashMap<String, Any>>()
                appendage.items?.also { value ->
                    for (bean in value) {
                        val item = HashMap<String, Any>().apply {
                            put("item_title", bean.item_title!!.toSimpleMap())
                            put("final_price", bean.final_price)
                            put("limit_num", bean.limit_num)
                            if (bean.item_id > 0) {
                                put("id", bean.item_id)
                            }
                        }
                        items.add(item)
                    }
                }
                val attrHashMap = HashMap<String, Any>().apply {
                    val sort = ++i
                    put("sort", sort)
                    put("selection", appendage.selection)
                    put("group_title", appendage.group_title!!.toSimpleMap())
                    put("items", items)
                }
                list.add(attrHashMap)
            }
            return list
        }
        return null
    }

    /**
     * Flattens every add-on group into its item ids in order, so groups [[3,5],[8]] give [3,5,8].
     * With no bean or no groups it returns an empty list.
     */
    private fun getAdditionParams2(): ArrayList<Int> {
        val list = ArrayList<Int>()
        productBean?.appendages?.also { appendages ->
            if (appendages.isEmpty()) {
                return list
            }
            for (appendage in appendages) {
                appendage.items?.also { value ->
                    for (bean in value) {
                        list.add(bean.item_id)
                    }
                }
            }
        }
        return list
    }

    /**
     * With no options, clears skuList, refreshes the SKU view and optionally toasts. Otherwise it
     * builds every combination of option value ids with decare and makes one ProductSkuBean per
     * combination. A combination already known to getSkuInfo keeps its price and inventory; a new
     * one takes the product price and stock.
     */
    private fun refreshSkuTable(showToast: Boolean = false) {
        if (productBean?.options.isNullOrEmpty()) {
            productBean?.skuList = null
            get().skuView.setDataInfo(productBean)
            if (showToast) {
                showToast(this, R.string.please_add_attr_first)
            }
            return
        }
        var result = ArrayList<String>()

        productBean?.options?.also {
            for (item in it) {
                // Options with values [a,b] and [x,y] yield a_x, a_y, b_x, b_y.
                result = decare(result, item.value!!)
            }
        }
        val skuList = ArrayList<ProductSkuBean>()
        for (comb in result) {
            var finalPrice = price.toDoubleValue()
            var inventory = stock
            productBean!!.getSkuInfo(comb)?.also { sku ->
                finalPrice = sku.final_price
                inventory = sku.inventory
            }
            val productSkuBean = ProductSkuBean().apply {
                this.builtin_sku = comb
                this.final_price = finalPrice
                this.inventory = inventory
            }

            skuList.add(productSkuBean)
        }

        productBean!!.skuList = skuList
        get().skuView.setDataInfo(productBean!!)
    }

    // Cartesian product of the collected combinations with the given values, ids joined by "_"
    private fun decare(result: ArrayList<String>, targetList: ArrayList<MultiTitleBean>): ArrayList<String> {
        // The first call seeds the passed list itself with the ids. Later calls return a new list,
        // so 2 collected combinations times 3 values give 6 entries.
        if (result.isEmpty()) {
            result.addAll(targetList.map { it.id!! })
            return result
        }
        val list = ArrayList<String>()

        for (str in result) {
            for (title in targetList) {
                list.add(str + "_" + title.id)
            }
        }

        return list
    }

    /**
     * A non-empty cid runs CommonPresenter.apiResult before success; otherwise success runs at
     * once.
     */
    override fun onSaveSuccess(t: CommonBean?) {
        if (t?.cid.isNullOrEmpty()) {
            success()
        } else {
            CommonPresenter(this).apiResult(t?.cid) {
                success()
            }
        }
    }

    /**
     * RESULT_OK is what tells the caller to refresh.
     */
    private fun success() {
        showToast(toResString(R.string.save_success))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Uploads only the first picked image to a path built by buildUploadPath with "p/".
     * uploadType, set when the pick started, decides where the URL goes.
     */
    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        if (data.isEmpty()) {
            return
        }
        val first = data[0]
        LogUtils.d("-----imageUri: ${first.imageUri}")
        uploadPresenter.uploadSingleImageByOSS(true,
            UploadResult().also {
                it.file = first.imageUri
                it.path = buildUploadPath("p/")
                it.name = first.fileSuffix
            }
        )
    }

    override fun uploadImageResult(
        isSuccess: Boolean,
        uploadResultList: List<UploadResult>?,
        any: Any?
    ) {
        // A failed upload changes nothing, and uploadType keeps its value until the next pick.
        if (!isSuccess) {
            return
        }
        uploadResultList?.forEach {
            LogUtils.d("-----uploadImageResult: ${it.url}")
            when (uploadType) {
                CODE_PICTURE -> {
                    // A null URL is added as an empty string.
                    getViewBinding()?.pictureLayout?.addPictureUrl(it.url ?: "")
                    checkNecessary()
                }
                CODE_BAR_CODE -> {
                    fillBarCode(it.url)
                }
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Attribute, SKU and add-on results create an empty
     * ProductBean when none exists, so the param builders in onConfirm have data to read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            CODE_CATEGORY -> {
                data?.also {
                    updateCategory(it.getStringArrayListExtra("data"))
                }
            }
            CODE_ATTR -> {
                data?.also {
                    val list = it.getParcelableArrayListExtra<ProductAttrBean>("data")
                    if (productBean == null) {
                        productBean = ProductBean()
                    }
                    productBean?.options = list
                    // New attributes change the combinations, so the SKU table is rebuilt right
                    // after the attribute view refreshes.
                    productBean?.updateAttrList()
                    getViewBinding()?.attrView?.setDataInfo(productBean)
                    refreshSkuTable()
                }
            }
            CODE_SKU -> {
                data?.also {
                    val list = it.getParcelableArrayListExtra<ProductSkuBean>("data")
                    if (productBean == null) {
                        productBean = ProductBean()
                    }
                    // SKU edits replace skuList directly, without refreshSkuTable.
                    productBean?.skuList = list
                    getViewBinding()?.skuView?.setDataInfo(productBean)
                }
            }
            CODE_ADDITIONAL -> {
                data?.also {
                    val list = it.getParcelableArrayListExtra<ProductAdditionalBean>("data")
                    if (productBean == null) {
                        productBean = ProductBean()
                    }
                    productBean?.appendages = list
                    getViewBinding()?.additionView?.setDataInfo(productBean)
                }
            }
        }
    }

}
