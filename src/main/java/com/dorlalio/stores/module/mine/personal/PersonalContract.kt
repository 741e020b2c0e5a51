/*
 * Ties together the view, model and presenter of the personal screens. The presenter hands each
 * result to a callback rather than calling back into the view.
 */
package com.dorlalio.stores.module.mine.personal

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.category.Category
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.bean.mine.StoreInfo

interface PersonalContract {

    interface PersonalBaseView : BaseView

    interface PersonalBaseModel : BaseModel

    abstract class Presenter(v: PersonalBaseView, m: PersonalBaseModel) :
        BasePresenter<PersonalBaseView, PersonalBaseModel>(v, m) {
        //门店信息
        abstract fun getStoreInfo(callback: (StoreInfo) -> Unit)

        /**
         * PersonalPresenter calls back with no value after a successful save; a failure goes to
         * the observer's onFail and the callback does not run.
         */
        abstract fun patchStoreInfo(storeInfo: StoreInfo, callback: () -> Unit)

        //地图逆经纬度: the first address found
        abstract fun geocoding(lat: Double, lng: Double, callback: (String?) -> Unit)

        //入驻申请
        abstract fun getStoreApply(callback: (StoreApply) -> Unit)

        /**
         * Same shape as patchStoreInfo: a callback without data once the application has been
         * accepted.
         */
        abstract fun postStoreApply(storeApply: StoreApply, callback: () -> Unit)

        //主营行业
        abstract fun getCategory(callback: (List<Category>) -> Unit)

        //获取销户状态
        abstract fun getCancelledAble(call: () -> Unit)
    }
}
