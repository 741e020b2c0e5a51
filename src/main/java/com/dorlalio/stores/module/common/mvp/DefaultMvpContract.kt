package com.dorlalio.stores.module.common.mvp

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BaseView

/**
 * For screens that need no presenter of their own.
 */
interface DefaultMvpContract {
    interface DefaultBaseView : BaseView
    interface DefaultModel : BaseModel
}
