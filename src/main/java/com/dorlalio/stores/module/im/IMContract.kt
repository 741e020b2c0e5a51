package com.dorlalio.stores.module.im

import com.dorlalio.library.base.mvp.BaseView

/**
 * The screens that open the chat (every DorlaLioActivity) through IMPresenter.
 */
interface IMContract {
    interface IMView : BaseView
}
