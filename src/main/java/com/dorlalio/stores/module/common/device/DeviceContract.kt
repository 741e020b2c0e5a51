/*
 * Groups the device registration types: the model exposes registerDevice as an Observable of
 * Device, and the abstract Presenter binds one DeviceView to one DeviceModel through
 * BasePresenter.
 */
package com.dorlalio.stores.module.common.device

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.device.Device
import io.reactivex.rxjava3.core.Observable

interface DeviceContract {
    interface DeviceView : BaseView

    interface DeviceModel : BaseModel {
        fun registerDevice(): Observable<Device>
    }

    abstract class Presenter(v: DeviceView, m: DeviceModel) :
        BasePresenter<DeviceView, DeviceModel>(v, m)
}
