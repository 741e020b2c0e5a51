/*
 * Reads the device's last known position, preferring GPS over network, can register a listener for
 * network updates, and wraps the lookup in an RxJava Observable.
 */
package com.dorlalio.stores.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocationUtils {


    public static Location getLocation(Context context) {
        return getLocation(context, null);
    }

    @SuppressLint("MissingPermission")
    public static Location getLocation(Context context, final LocationListener listener) {
        Location location;
        // When no location service is available the method returns null.
        @SuppressLint("WrongConstant") LocationManager locationManager = (LocationManager) context.getSystemService("location");
        if (locationManager == null) {
            return null;
        }

        // Network is queried only when GPS has no cached fix; the result can still be null.
        if ((location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)) == null)
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // Updates are requested every 1000 ms or 1 m; this method never removes the listener.
        if (listener != null)
            //一秒一次监听,一米监听距离
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, listener);

        return location;
    }


    public static Observable<Location> getLocationObservable(Context mContext) {

        return Observable.create(new ObservableOnSubscribe<Location>() {

            @Override
            public void subscribe(ObservableEmitter<Location> emitter) throws Exception {
                Location location = getLocation(mContext);
                if (location != null) {
                    emitter.onNext(location);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
