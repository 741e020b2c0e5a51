/*
 * Wraps the AMap location client behind ILocationInterface. init records consent, sets the HTTPS
 * protocol and attaches the listener. start and startOnce apply a fresh high-accuracy option and
 * begin locating. Every result, good or bad, is written into one shared LocationBean and pushed to
 * each registered callback. The callback list is guarded by synchronizing on itself.
 * getLocationBean answers at once from the last successful fix, or otherwise registers the caller
 * and asks for a single fix.
 */
package com.dorlalio.library.location.alimap

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dorlalio.library.location.bean.LocationBean
import com.dorlalio.library.location.interfaces.ILocationInterface
import com.dorlalio.library.location.listener.LocationCallBack
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class AMapLocationManager : ILocationInterface() {

    /**
     * Registered listeners live here. Duplicates are rejected on add, and every access locks on
     * the list itself.
     */
    private val locationCallbackList = ArrayList<LocationCallBack>()
    /**
     * One instance is reused for every result. After an error, the coordinates and address from
     * the last good fix stay in place, and only success and message change.
     */
    private val lastLocationBean = LocationBean()
    //定位服务类
    private val locationClient by lazy { AMapLocationClient(context) }

    /**
     * The listener is lazy like the client, and both are first touched inside init.
     */
    private val locationListener by lazy {
        AMapLocationListener { location ->
            var update = false
            if (location != null) {
                if (location.errorCode == 0) {
                    // 定位成功
                    try {
                        updateLocationInfo(location)
                        update = true
                    } catch (e: Exception) {
                        // If copying the fields throws, the exception message is stored and the
                        // callback still fires with success false.
                        lastLocationBean.message = e.message
                    }
                } else {
                    //显示错误信息
                    lastLocationBean.message = location.errorInfo
                }
            }
            // Callbacks fire for failures too, so listeners must check success before reading
            // coordinates.
            lastLocationBean.success = update
            //回调
            locationCallBack(lastLocationBean)
        }
    }

    /**
     * 初始化定位
     */
    override fun init(c: Context) {
        // This must be set before locationClient is first read, because the lazy client is built
        // from context. The setLocationListener call below is that first read.
        this.context = c.applicationContext
        //隐私合规
        AMapLocationClient.updatePrivacyShow(this.context, true, true);
        // Both consent calls run before the lazy client is created, an order the AMap SDK expects
        // before constructing a client.
        AMapLocationClient.updatePrivacyAgree(this.context, true);

        //设置定位请求协议为HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        //设置定位监听
        locationClient.setLocationListener(locationListener)
    }
    /**
     * 设置定位信息
     */
    private fun updateLocationInfo(location: AMapLocation) {

        val country = location.country //国家信息
        val province = location.province //省信息
        val city = location.city //城市信息
        val longitude: Double = location.longitude //经度
        val latitude: Double = location.latitude //纬度
        val address = location.address //地址详细信息
        val district = location.district //区信息
        val street = location.street //街道信息
        val streetNumber = location.streetNum //街道门牌号信息
        val cityCode = location.cityCode //城市编码
        val adCode = location.adCode //地区编码
        val time: Long = location.time //定位时间

        // Coordinates are rounded to six decimals, e.g. 116.4073963 becomes 116.407396.
        lastLocationBean.latitude=locationFormat(latitude)
        lastLocationBean.longitude=locationFormat(longitude)
        lastLocationBean.country=country
        lastLocationBean.province=province
        lastLocationBean.city=city
        lastLocationBean.address=address
        lastLocationBean.district=district
        lastLocationBean.street=street
        lastLocationBean.streetNum=streetNumber
        lastLocationBean.cityCode=cityCode
        lastLocationBean.adCode=adCode
        lastLocationBean.time=time
    }

    /**
     * 将经纬度截取成6位小数，返回Double
     * @param coordinate 经纬度
     */
    private fun locationFormat(coordinate: Double?): Double? {
        // Stays null if formatting throws, which sends the return below to its fallback.
        var formatted: String? = null
        try {
            //去掉多余小数位
            val instance = DecimalFormat("0.000000")
            val dfs = DecimalFormatSymbols()
            //设置小数点为.(小数点)
            dfs.decimalSeparator = '.'
            instance.decimalFormatSymbols = dfs
            formatted = instance.format(coordinate)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // If formatting or parsing fails, the unrounded coordinate is returned as given.
        return formatted?.toDoubleOrNull() ?: return coordinate
    }
    /**
     * 启动定位
     */
    override fun start() {
        //设置定位参数
        locationClient.setLocationOption(getDefaultLocationOption())
        //启动定位
        locationClient.startLocation()
    }
    /**
     * 单次定位
     */
    override fun startOnce() {
        // A fresh option is built on each call, so the once flag never carries over into a later
        // continuous start().
        val defaultLocationOption = getDefaultLocationOption()
        //设置为单次定位
        defaultLocationOption.isOnceLocation = true
        //设置定位参数
        locationClient.setLocationOption(defaultLocationOption)
        //启动定位
        locationClient.startLocation()
    }
    /**
     * 停止定位
     */
    override fun stop() {
        // Stops updates but keeps the client and callbacks, so start or startOnce can run again.
        locationClient.stopLocation()
    }
    /**
     * 销毁定位，清空定位回调
     */
    override fun destroy() {
        // Callbacks are cleared first, so no listener is held once the client is released.
        locationCallbackList.clear()
        locationClient.onDestroy()
    }
    /**
     * 获取默认定位参数配置
     */
    private fun getDefaultLocationOption(): AMapLocationClientOption {
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true)
        //设置网络请求超时时间，单位为ms
        mLocationOption.setHttpTimeOut(20000)
        //设置是否开启定位缓存机制
        mLocationOption.setLocationCacheEnable(true)
        // Each option asks for high accuracy, address data, a 20000 ms network timeout and cached
        // results.
        return mLocationOption
    }
    /**
     * 定位结果回调
     */
    private fun locationCallBack(locationBean: LocationBean) {
        // Callbacks run while the lock is held, on whichever thread the AMap listener is invoked.
        synchronized(locationCallbackList) {
            for (back in locationCallbackList) {
                back.location(locationBean)
            }
        }
    }
    /**
     * 添加定位回调
     */
    override fun addLocationCallBack(locationCallBack: LocationCallBack?) {
        // A null callback is ignored.
        locationCallBack?:return
        synchronized(locationCallbackList) {
            // contains uses equals, so adding the same callback twice leaves one entry and one
            // notification per fix.
            if (!locationCallbackList.contains(locationCallBack)){
                locationCallbackList.add(locationCallBack)
            }
        }
    }
    /**
     * 删除定位回调
     */
    override fun removeLocationCallBack(locationCallBack: LocationCallBack?) {
        locationCallBack?:return
        synchronized(locationCallbackList) {
            locationCallbackList.remove(locationCallBack)
        }
    }


    /**
     * Returns the shared mutable instance itself, the same object handed to every callback.
     */
    private fun getLocationBean():LocationBean{
        return lastLocationBean
    }

    /**
     * 获取经纬度信息
     * 注意：这里使用了单次定位的定位方式
     */
    override fun getLocationBean(locationCallBack: LocationCallBack) {
        val locationBean = getLocationBean()
        // Any earlier successful fix answers at once, however old it is, without starting a new
        // location request.
        if (locationBean.success) {
            locationCallBack.location(locationBean)
        } else {
            // The callback stays registered after the single fix. It keeps receiving later results
            // until removeLocationCallBack or destroy is called.
            addLocationCallBack(locationCallBack)
            startOnce()
        }
    }
}
