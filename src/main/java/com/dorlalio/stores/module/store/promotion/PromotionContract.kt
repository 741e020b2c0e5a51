package com.dorlalio.stores.module.store.promotion

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.bean.store.promotion.PromoCommon
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * The promoter program (promo host): the store's invite code and rewards, the withdrawable reward
 * and its withdrawal, and the store's running promotions shown on the poster.
 */
interface PromotionContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun getPromotionList(): Observable<ResponseBody>
        fun getPromo(path: String): Observable<ResponseBody>
        fun promoWithdraw(params: HashMap<String, Any>): Observable<ResponseBody>
    }

    /** The reply of a promo call: ret 1 is success, other codes name why a withdrawal failed. */
    class PromoResult {
        var ret: Int = 0
        var code: String? = null
        var total: Double = 0.0
        var list: List<PromoItem>? = null
    }

    class PromoItem {
        var amount: Double = 0.0
        var content: String? = null
        var create_time: Long = 0
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        abstract fun getPromotionList(callback: (ArrayList<PromotionList>?) -> Unit)
        abstract fun getInviteCode(callback: (PromoResult?) -> Unit)
        abstract fun getRewardTotal(callback: (PromoResult?) -> Unit)
        /** type 1 the reward items, 2 the withdrawal items. */
        abstract fun listItems(type: Int, callback: (PromoResult?) -> Unit)
        abstract fun getAvailableAmount(callback: (PromoCommon?) -> Unit)
        abstract fun promoWithdraw(params: HashMap<String, Any>, callback: (PromoResult?) -> Unit)
    }
}
