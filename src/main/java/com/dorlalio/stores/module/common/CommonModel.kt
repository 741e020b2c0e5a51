/*
 * Implements the common model over CommonApiService. Most calls pass straight through. The two
 * configuration replies are parsed and then saved as a side effect before subscribers see them.
 */
package com.dorlalio.stores.module.common

import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.common.ConfigBean
import com.dorlalio.stores.bean.common.TakeawayConfigBean
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.http.parseData
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

open class CommonModel : CommonContract.Model {

    /**
     * A getter, so every access calls createService again and gets a new service proxy. The first
     * access also initialises the HTTP client.
     */
    private val service get() = DorlaLioHttpManager.createService(CommonApiService::class.java)

    override fun listReasons(type: Int): Observable<ResponseBody> = service.listReasons(type)

    override fun apiResult(cid: String): Observable<ResponseBody> = service.apiResult(cid)

    /**
     * Asks for a translation into the app's current language.
     */
    override fun translate(text: String): Observable<ResponseBody> = service.translate(
        ParamsBuilder().add("text", text).add("target_lang", DorlaLioLanguageUtils.getLanguage()).build()
    )

    override fun requestDevConfigVersion(): Observable<ResponseBody> = service.requestDevConfigVersion()

    override fun rideLocation(riderId: Int, orderNo: String?): Observable<ResponseBody> =
        service.rideLocation(riderId, orderNo)

    override fun requestConfigInfo(): Observable<ConfigBean> =
        service.requestConfigInfo().map { it.parseData(ConfigBean::class.java) }
            .doOnNext {
                // doOnNext runs before the downstream onNext, so subscribers can already read the
                // saved config. initMeiqia gets its key from the same reply.
                DorlaLioUtils.saveConfig(it)
                DorlaLioApplication.initMeiqia(it.meiqia_key)
            }

    override fun requestTakeawayConfigInfo(regionCode: Long?): Observable<TakeawayConfigBean> =
        service.requestTakeawayConfigInfo(regionCode).map { it.parseData(TakeawayConfigBean::class.java) }
            .doOnNext { DorlaLioUtils.saveTakeawayConfig(it) }
}
