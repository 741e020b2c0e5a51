/*
 * A presenter for screens with no logic of their own, paired with an empty anonymous model that
 * declares nothing.
 */
package com.dorlalio.stores.module.common.mvp

import com.dorlalio.library.base.mvp.BasePresenter

class DefaultMvpPresenter(v: DefaultMvpContract.DefaultBaseView) :
    BasePresenter<DefaultMvpContract.DefaultBaseView, DefaultMvpContract.DefaultModel>(v, object : DefaultMvpContract.DefaultModel {})
