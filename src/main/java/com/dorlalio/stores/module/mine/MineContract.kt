/*
 * Defines the contract between the store profile screen and its presenter. The view only receives
 * store info, which may be null. The model adds nothing of its own. The presenter handles store
 * loading, language change, logout, three status switches, currency listing and update, and a
 * cancellation-status check. Most of its operations report success through a callback rather than
 * through the view.
 */
package com.dorlalio.stores.module.mine

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.bean.mine.StoreInfo

interface MineContract {

    interface MineBaseView : BaseView {
        /**
         * The store may be null, so implementations must handle a missing result.
         */
        fun setStoreInfo(store: StoreInfo?)
    }

    interface MineBaseModel : BaseModel {

    }

    abstract class Presenter(v: MineBaseView, m: MineBaseModel) : BasePresenter<MineBaseView, MineBaseModel>(v, m) {
        //获取商家信息
        abstract fun getStoreInfo()

        abstract fun changeLanguage()

        //退出登录
        abstract fun logout(call: () -> Unit)

        /**
         * 自动出餐
         */
        abstract fun patchAutomatic(status: Int, call: (() -> Unit))


        abstract fun patchAutomaticPrint(status: Int, call: (() -> Unit))

        /**
         * 修改营业状态
         */
        abstract fun patchStatus(status: Int, call: (() -> Unit))

        /**
         * 汇率列表
         */
        abstract fun listCurrency(callback: (List<Currency>) -> Unit)

        /**
         * 汇率设置
         */
        abstract fun updateCurrency(currency: Currency)

        /**
         * 获取销户状态
         */
        abstract fun getCancelledAble(call: (() -> Unit))

    }
}
