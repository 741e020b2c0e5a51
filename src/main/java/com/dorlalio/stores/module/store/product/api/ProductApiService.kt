/*
 * Declares the Retrofit endpoints that the product screens' models call. One URL constant often
 * serves several verbs, so the HTTP method alone picks between listing, adding, editing, patching
 * and deleting, as PRODUCT_LIST_2 does for products. Query parameters arrive as maps and bodies as
 * RequestBody. Every call returns an Observable that leaves decoding to the caller. Retrofit
 * throws on a null value inside a @QueryMap, so the String? maps of listProducts and
 * listUnshelveProducts must hold only non-null values.
 */
package com.dorlalio.stores.module.store.product.api

import com.dorlalio.stores.http.DorlaLioApiUrl
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The product endpoints (products, categories, tags, units, ingredients). Every call returns the raw
 * ResponseBody; write calls take a body built with toRequestBody.
 */
interface ProductApiService {

    /** 商品列表 */
    @GET(DorlaLioApiUrl.PRODUCT_LIST_2)
    fun listProducts(@QueryMap params: HashMap<String, String?>): Observable<ResponseBody>

    /** 查询一级分类的促销活动 */
    @GET(DorlaLioApiUrl.PRODUCT_CATE_PRO)
    fun listProductProCategory(): Observable<ResponseBody>

    /** 商品分类 */
    @GET(DorlaLioApiUrl.PRODUCT_CATE)
    fun listProductCategory(@QueryMap params: HashMap<String, String>): Observable<ResponseBody>

    /** 设置热销 / 必选 */
    @PATCH(DorlaLioApiUrl.PRODUCT_LIST_2)
    fun patchProducts(@Body body: RequestBody): Observable<ResponseBody>

    @HTTP(method = "DELETE", path = DorlaLioApiUrl.PRODUCT_LIST_2, hasBody = true)
    fun deleteProducts(@Body body: RequestBody): Observable<ResponseBody>

    /** 商品上架下架 */
    @PATCH(DorlaLioApiUrl.PRODUCT_SHELF)
    fun shelfProducts(@Body body: RequestBody): Observable<ResponseBody>

    /** 下架商品信息 */
    @GET(DorlaLioApiUrl.PRODUCT_UNSHELVE_LIST)
    fun listUnshelveProducts(@QueryMap params: HashMap<String, String?>): Observable<ResponseBody>

    /** 商品标签 */
    @GET(DorlaLioApiUrl.PRODUCT_TAGS)
    fun listProductTags(): Observable<ResponseBody>

    /**
     * Same path as listProductTags; here PATCH saves a tag from the given body.
     */
    @PATCH(DorlaLioApiUrl.PRODUCT_TAGS)
    fun saveProductTag(@Body body: RequestBody): Observable<ResponseBody>

    /** 商品详情 */
    @GET(DorlaLioApiUrl.PRODUCT_INFO)
    fun getProductInfo(@Path("id") id: Int): Observable<ResponseBody>

    /** 商品单位列表 */
    @GET(DorlaLioApiUrl.PRODUCT_UNIT_LIST)
    fun listProductUnit(): Observable<ResponseBody>

    /**
     * POST on the product list path creates a product; the PUT below edits one. Both send the full
     * body.
     */
    @POST(DorlaLioApiUrl.PRODUCT_LIST_2)
    fun addProducts(@Body body: RequestBody): Observable<ResponseBody>

    @PUT(DorlaLioApiUrl.PRODUCT_LIST_2)
    fun editProducts(@Body body: RequestBody): Observable<ResponseBody>

    //================ 商品分类 ================//

    /** 商品分类2 树结构 */
    @GET(DorlaLioApiUrl.PRODUCT_CATE2)
    fun listProductCategoryTree(@QueryMap params: HashMap<String, String>): Observable<ResponseBody>

    /**
     * The PRODUCT_CATE_INFO path must contain {id}, which Retrofit fills from the argument.
     */
    @GET(DorlaLioApiUrl.PRODUCT_CATE_INFO)
    fun getProductCategory(@Path("id") id: Int): Observable<ResponseBody>

    /**
     * Adding, editing and deleting first-level categories share PRODUCT_CATE and differ only by
     * verb.
     */
    @POST(DorlaLioApiUrl.PRODUCT_CATE)
    fun addProductCategory(@Body body: RequestBody): Observable<ResponseBody>

    @PUT(DorlaLioApiUrl.PRODUCT_CATE)
    fun editProductCategory(@Body body: RequestBody): Observable<ResponseBody>

    @HTTP(method = "DELETE", path = DorlaLioApiUrl.PRODUCT_CATE, hasBody = true)
    fun deleteProductCategory(@Body body: RequestBody): Observable<ResponseBody>

    /** 二级商品分类列表 */
    @GET(DorlaLioApiUrl.PRODUCT_CATE_SECONDARY_LIST)
    fun listSecondaryCategory(@QueryMap params: HashMap<String, String>): Observable<ResponseBody>

    /** 二级商品分类详情 */
    @GET(DorlaLioApiUrl.PRODUCT_CATE_SECONDARY_INFO)
    fun getSecondaryCategory(@Path("id") id: Int): Observable<ResponseBody>

    /** 添加二级商品分类 */
    @POST(DorlaLioApiUrl.PRODUCT_CATE_SECONDARY)
    fun addSecondaryCategory(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * The id fills the {id} path segment. ProductsCategoryModel also passes the same params map as
     * the body, so the id appears in both places.
     */
    @PUT(DorlaLioApiUrl.PRODUCT_CATE_SECONDARY_INFO)
    fun editSecondaryCategory(@Path("id") id: String, @Body body: RequestBody): Observable<ResponseBody>

    //================ 配料 ================//

    @POST(DorlaLioApiUrl.PRODUCT_INGREDIENTS)
    fun addIngredients(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Ingredients follow the product pattern: one path, with the verb choosing the action.
     */
    @PUT(DorlaLioApiUrl.PRODUCT_INGREDIENTS)
    fun editIngredients(@Body body: RequestBody): Observable<ResponseBody>

    @HTTP(method = "DELETE", path = DorlaLioApiUrl.PRODUCT_INGREDIENTS, hasBody = true)
    fun deleteIngredients(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * GET on the same path lists ingredients with query filters; listAllIngredients below takes
     * none.
     */
    @GET(DorlaLioApiUrl.PRODUCT_INGREDIENTS)
    fun listIngredients(@QueryMap params: HashMap<String, String>): Observable<ResponseBody>

    /** 所有配料列表 */
    @GET(DorlaLioApiUrl.PRODUCT_INGREDIENTS_ALL)
    fun listAllIngredients(): Observable<ResponseBody>

    /**
     * The id fills {id} in the path, as in getProductCategory.
     */
    @GET(DorlaLioApiUrl.PRODUCT_INGREDIENTS_INFO)
    fun getIngredientsInfo(@Path("id") id: Int): Observable<ResponseBody>
}
