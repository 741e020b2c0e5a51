/*
 * Runs the map picker's three backend look-ups. MapPresenter calls MapModel, which asks for a
 * MapApiService on every call and returns raw reply streams. Each presenter method subscribes with
 * an observer typed to the reply's shape and hands one extracted value to the caller's callback.
 * Geocoding passes the first result's formatted address and place detail passes the inner result.
 * Nearby search reads a JSON array under one of two keys and converts it with Gson.
 */
package com.dorlalio.stores.module.common.map

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.common.GeocodingInfoBean
import com.dorlalio.stores.bean.common.PlaceDetailBean
import com.dorlalio.stores.bean.common.PlaceDetailResultBean
import com.dorlalio.stores.bean.common.SearchResultItemBean
import com.dorlalio.stores.http.DorlaLioApiUrl
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map picker's look-ups through the store backend: the address of a point, a place's details
 * and the places near a point that match a keyword.
 */
class MapPresenter(v: MapContract.View) : MapContract.Presenter(v, MapModel()) {

    fun geocoding(lat: Double, lng: Double, callback: (String?) -> Unit) {
        mModel.geocoding(lat, lng).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<GeocodingInfoBean>(false, false, mView) {
                override fun onSuccess(t: GeocodingInfoBean?) {
                    // Only the first result's address is passed; an empty results list, a null
                    // list or a null reply all give the callback null.
                    callback(t?.results?.firstOrNull()?.formatted_address)
                }
            }.setChangeUIAfterResult(false))
    }

    fun getPlaceDetail(placeId: String, callback: (PlaceDetailBean?) -> Unit) {
        mModel.getPlaceDetail(placeId).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<PlaceDetailResultBean>(true, true, mView) {
                override fun onSuccess(t: PlaceDetailResultBean?) {
                    // Passes the wrapped result, or null when the reply or its result is missing.
                    callback(t?.result)
                }
            }.setChangeUIAfterResult(false))
    }

    /** The places come as "predictions" (or "results") of the reply. */
    fun searchNearby(lat: Double, lng: Double, keywords: String, callback: (List<SearchResultItemBean>?) -> Unit) {
        mModel.searchNearby(lat, lng, keywords).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<JsonObject>(false, true, mView) {
                override fun onSuccess(t: JsonObject?) {
                    // The predictions key wins, and results is read only when predictions is
                    // absent. With neither key, or with a null reply, list is null.
                    val list = t?.get("predictions") ?: t?.get("results")
                    // The TypeToken keeps the element type, so Gson builds SearchResultItemBean
                    // items rather than maps. A missing element reaches the callback as null, not
                    // as an empty list.
                    callback(list?.let { Gson().fromJson<List<SearchResultItemBean>>(it, object : TypeToken<List<SearchResultItemBean>>() {}.type) })
                }
            }.setChangeUIAfterResult(false))
    }
}

class MapModel : MapContract.Model {

    /**
     * This is a getter, not a stored field, so each model call asks DorlaLioHttpManager for the
     * service again.
     */
    private val service get() = DorlaLioHttpManager.createService(MapApiService::class.java)

    override fun geocoding(lat: Double, lng: Double) = service.geocoding(lat, lng)

    override fun getPlaceDetail(placeId: String) = service.placeDetail(placeId)

    override fun searchNearby(lat: Double, lng: Double, keywords: String) = service.searchNearby(lat, lng, keywords)
}

/**
 * Retrofit declarations for the three map endpoints. Coordinates go as lat and lng query
 * parameters, and each reply stays a raw body for the presenter's observers to parse.
 */
interface MapApiService {
    @GET(DorlaLioApiUrl.MAP_GEOCODE)
    fun geocoding(@Query("lat") lat: Double, @Query("lng") lng: Double): Observable<ResponseBody>

    @GET(DorlaLioApiUrl.MAP_PLACE_DETAIL)
    fun placeDetail(@Query("place_id") placeId: String): Observable<ResponseBody>

    @GET(DorlaLioApiUrl.MAP_SEARCH_NEARBY)
    fun searchNearby(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("keyword") keyword: String): Observable<ResponseBody>
}
