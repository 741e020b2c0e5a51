/*
 * Runs the promoter calls of PromotionContract. Each method subscribes to a model observable after
 * bindEventAndSchedulersThread(mView) and hands the parsed body to the caller's callback. The
 * three getters share promo, which does a GET on a path of the promo host. The promotion list goes
 * through StoreApiService instead, and a withdrawal posts a body built from the caller's params.
 */
package com.dorlalio.stores.module.store.promotion

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.BuildConfig
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.bean.store.promotion.PromoCommon
import com.dorlalio.stores.http.DorlaLioApiUrl
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.store.api.StoreApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class PromotionPresenter(v: PromotionContract.View) : PromotionContract.Presenter(v, Model()) {

    override fun getPromotionList(callback: (ArrayList<PromotionList>?) -> Unit) {
        mModel.getPromotionList().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<ArrayList<PromotionList>>(true, false, mView) {
                override fun onSuccess(t: ArrayList<PromotionList>?) = callback(t)
            })
    }

    override fun getInviteCode(callback: (PromotionContract.PromoResult?) -> Unit) =
        promo(DorlaLioApiUrl.PROMO_INVITE_CODE, callback)

    override fun getRewardTotal(callback: (PromotionContract.PromoResult?) -> Unit) =
        promo(DorlaLioApiUrl.PROMO_REWARD_TOTAL, callback)

    /**
     * Only type 2 picks the withdrawal items; 1, and any other value, picks the reward items.
     */
    override fun listItems(type: Int, callback: (PromotionContract.PromoResult?) -> Unit) =
        promo(if (type == 2) DorlaLioApiUrl.PROMO_WITHDRAW_ITEMS else DorlaLioApiUrl.PROMO_REWARD_ITEMS, callback)

    /**
     * This uses the same GET as promo, but with the PROMO_REWARD_WITHDRAW path, and it parses the
     * reply as PromoCommon rather than PromoResult.
     */
    override fun getAvailableAmount(callback: (PromoCommon?) -> Unit) {
        mModel.getPromo(DorlaLioApiUrl.PROMO_REWARD_WITHDRAW).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<PromoCommon>(true, true, mView) {
                override fun onSuccess(t: PromoCommon?) = callback(t)
            })
    }

    override fun promoWithdraw(params: HashMap<String, Any>, callback: (PromotionContract.PromoResult?) -> Unit) {
        mModel.promoWithdraw(params).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<PromotionContract.PromoResult>(true, true, mView) {
                override fun onSuccess(t: PromotionContract.PromoResult?) = callback(t)
            })
    }

    /**
     * Unlike the other calls here, promo passes false as the first observer flag. In
     * UpdatePresenter that slot is filled from isShowLoading.
     */
    private fun promo(path: String, callback: (PromotionContract.PromoResult?) -> Unit) {
        mModel.getPromo(path).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<PromotionContract.PromoResult>(false, true, mView) {
                override fun onSuccess(t: PromotionContract.PromoResult?) = callback(t)
            })
    }

    /** The promo calls go to the promo host through the NewBaseUrl header. */
    interface Api {
        /**
         * The header value is fixed when the code is compiled, from BuildConfig.API_PROMO.
         */
        @Headers("NewBaseUrl: ${BuildConfig.API_PROMO}")
        @GET("{path}")
        fun get(@Path("path", encoded = true) path: String): Observable<ResponseBody>

        @Headers("NewBaseUrl: ${BuildConfig.API_PROMO}")
        @POST(DorlaLioApiUrl.PROMO_WITHDRAW)
        fun withdraw(@Body body: RequestBody): Observable<ResponseBody>
    }

    class Model : PromotionContract.Model {
        /**
         * This is a getter, so every access to api creates its service through DorlaLioHttpManager
         * again.
         */
        private val api get() = DorlaLioHttpManager.createService(Api::class.java)

        override fun getPromotionList(): Observable<ResponseBody> =
            DorlaLioHttpManager.createService(StoreApiService::class.java).getPromotionList()

        override fun getPromo(path: String): Observable<ResponseBody> = api.get(path)

        /**
         * ParamsBuilder turns the caller's map into the RequestBody that withdraw posts.
         */
        override fun promoWithdraw(params: HashMap<String, Any>): Observable<ResponseBody> =
            api.withdraw(ParamsBuilder().add(params).build())
    }
}
