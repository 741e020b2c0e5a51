/*
 * Shows a delivery route on a Google map from the shop to the user, with both positions read from
 * the launching intent's "shop" and "user" extras. Once the map is ready, it centres a tilted
 * camera on the shop, adds a moving marker plus fixed shop and user markers, and draws a dashed
 * arc between them. It then starts a handler loop that animates the moving marker along the arc's
 * points and restarts at the beginning after the last one. The loop is stopped in onPause and
 * posted again in onResume, and the MapView receives each lifecycle call. Tapping start-drive
 * offers Google Maps or Waze navigation to the user.
 */
package com.dorlalio.stores.activity;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.utils.ToastUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.util.Arrays;
import java.util.List;

public class DeliverPathActivity extends BaseActivity implements OnMapReadyCallback {
    ImageView rightIv;
    TextView titleName;
    TextView startDriveTv;
    MapView mMapview;
    ImageView mTitleBack;
    public static final String GOOGLE = "com.google.android.apps.maps";

    /**
     * Filled with latitude then longitude to build a navigation URI that the Google Maps app
     * handles.
     */
    public static final String SCHEMA_GOOGLE = "google.navigation:q=%s,%s";
    public static final String SCHEMA_WAZE = "https://waze.com/ul?ll=%s,%s&navigate=yes";


    /**
     * Last position the animator reported; the next segment starts here, so cancelling a running
     * segment does not make the marker jump.
     */
    private LatLng markerIconCurrentLocation;

    private LatLng userLatLng;
    private LatLng shopLatLang;
    private MarkerOptions markerOptions;
    private MarkerOptions userOptions;
    private MarkerOptions shopOptions;
    private ValueAnimator markerIconAnimator;
    /**
     * Index of the arc point the marker last set off from; it advances once per 30 ms tick and
     * resets to 0 after the last point.
     */
    int count = 0;
    private Handler mapHandler;
    private Runnable mapRunnable;
    /**
     * Interpolates latitude and longitude separately and linearly, e.g. fraction 0.5 between (0,0)
     * and (2,4) gives (1,2); it does not follow the sphere.
     */
    private TypeEvaluator<LatLng> latLngEvaluator = new TypeEvaluator<LatLng>() {
        @Override
        public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
            double lat = (endValue.latitude - startValue.latitude) * fraction + startValue.latitude;
            double lng = (endValue.longitude - startValue.longitude) * fraction + startValue.longitude;
            return new LatLng(lat, lng);
        }
    };

    GoogleMap mGoogleMap;
    /**
     * Holds the arc's points once showCurvedPolyline has run; the marker loop reads them, so the
     * loop is only started after the arc exists.
     */
    private PolylineOptions options;
    private Marker moveMaker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_path);
        ButterKnife.bind(this);
        initView();
        // The MapView must receive onCreate with the saved state before getMapAsync; the map
        // itself arrives later through onMapReady.
        mMapview.onCreate(savedInstanceState);
        mMapview.getMapAsync(this);

        userLatLng = getIntent().getParcelableExtra("user");
        shopLatLang = getIntent().getParcelableExtra("shop");

    }

    private void initView() {
        rightIv.setImageResource(R.mipmap.ic_client_news);
        titleName.setText(R.string.配送路线);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(shopLatLang)      // Sets the center of the map to the shop
                .zoom(12)                   // Sets the zoom
                .bearing(0)                // Sets the orientation of the camera to north
                .tilt(50)                   // Sets the tilt of the camera to 50 degrees
                .build();                   // Creates a CameraPosition from the builder

        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        markerOptions = new MarkerOptions()
                .position(shopLatLang).icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.store_map_spot));
        // This shop-positioned marker is the one the animation moves, while the marker with the
        // store icon added below stays at the shop.
        moveMaker = mGoogleMap.addMarker(markerOptions);

        userOptions = new MarkerOptions()
                .position(userLatLng).icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.store_map_icon_user));
        mGoogleMap.addMarker(userOptions);

        shopOptions = new MarkerOptions()
                .position(shopLatLang).icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.store_map_icon_store));
        mGoogleMap.addMarker(shopOptions);

        showCurvedPolyline(shopLatLang, userLatLng, 1.00);
        initRunnable();
    }

    /**
     * Draws the route as 100 points on a circle through p1 and p2, where k sets the curvature.
     * With k = 1.00, as passed from onMapReady, x = 0 and r = d·0.5, so the centre c is the
     * midpoint p and the points trace half a circle; for example, d = 2000 m gives r = 1000 m.
     */
    private void showCurvedPolyline(LatLng p1, LatLng p2, double k) {
//Calculate distance and heading between two points
        double d = SphericalUtil.computeDistanceBetween(p1, p2);
        double h = SphericalUtil.computeHeading(p1, p2);
//Midpoint position
        LatLng p = SphericalUtil.computeOffset(p1, d * 0.5, h);

//Apply some mathematics to calculate position of the circle center
        double x = (1 - k * k) * d * 0.5 / (2 * k);
        double r = (1 + k * k) * d * 0.5 / (2 * k);

        // The centre lies x metres from the midpoint, 20 degrees off the p1-to-p2 heading; at x =
        // 0 that heading has no effect.
        LatLng c = SphericalUtil.computeOffset(p, x, h + 20);

        options = new PolylineOptions();
        List<PatternItem> pattern = Arrays.asList(
                new Dash(30), new Gap(0));

//Calculate heading between circle center and two points
        double h1 = SphericalUtil.computeHeading(c, p1);
        double h2 = SphericalUtil.computeHeading(c, p2);

//Calculate positions of points on circle border and add them to polyline options
        int numpoints = 100;
        // Each point turns by an equal share of the heading change; the loop stops at i = 99, so
        // the last point sits one step short of h2.
        double step = (h2 - h1) / numpoints;

        for (int i = 0; i < numpoints; i++) {
            LatLng pi = SphericalUtil.computeOffset(c, r, h1 + i * step);
            options.add(pi);
        }

//Draw polyline
        mGoogleMap.addPolyline( options.width(8).color(context.getResources().getColor(R.color.color_01a1ff)).geodesic(false).pattern(pattern));
    }

    /**
     * Uses a Handler on the thread that runs onMapReady. On each tick, if a next point remains, it
     * animates the moving marker from its current spot to that point over 30 ms and posts itself
     * again 30 ms later. Past the last point it only resets count and waits one tick. With 100
     * points, a pass is 99 segments, about 3 s.
     */
    private void initRunnable() {
        mapHandler = new Handler();
        mapRunnable = new Runnable() {
            @Override
            public void run() {
                if (options.getPoints().size() - 1 > count) {

                    LatLng start;
                    //map spot要到的位置
                    LatLng end = options.getPoints().get(count + 1);

                    // A segment still running is cut short and its present value becomes the new
                    // start.
                    if (null != markerIconAnimator && markerIconAnimator.isStarted()) {//停止动画
                        markerIconCurrentLocation = (LatLng) markerIconAnimator.getAnimatedValue();
                        markerIconAnimator.cancel();
                    }

                    if (null != latLngEvaluator) {//开始动画
                        //图标起始位置
                        if (count == 0) {
                            start = shopLatLang;
                        } else {
                            start = markerIconCurrentLocation;
                        }
                        markerIconAnimator = ObjectAnimator.ofObject(latLngEvaluator, start, end).setDuration(30);
                        markerIconAnimator.setInterpolator(new LinearInterpolator());
                        markerIconAnimator.addUpdateListener(animatorUpdateListener);
                        markerIconAnimator.start();
                        count++;
                        mapHandler.postDelayed(this, 30);
                    }
                } else {
                    count = 0;
                    mapHandler.postDelayed(this, 30);
                }
            }
        };
        // First tick; onResume posts again only once the handler and runnable exist, which is
        // after the map is ready.
        mapHandler.post(mapRunnable);
    }

    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Storing each frame's value keeps markerIconCurrentLocation equal to the marker's
            // drawn position for the next segment's start.
            markerIconCurrentLocation = (LatLng) animation.getAnimatedValue();
            moveMaker.setPosition(markerIconCurrentLocation);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
        if (mapHandler != null && mapRunnable != null) {
            mapHandler.post(mapRunnable);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapview.onStart();
    }

    @Override
    protected void onPause() {
        // Removing pending ticks halts the loop while the activity is paused; an animator already
        // running still finishes its 30 ms segment.
        if (mapHandler != null && mapRunnable != null) {
            mapHandler.removeCallbacks(mapRunnable);
        }
        mMapview.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mMapview.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mMapview.onDestroy();
        super.onDestroy();
    }

    /**
     * Both clickable views bound in the binder land here and are told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.start_drive_tv:
                //开始行程
                showGotoDialog(context, userLatLng);
                break;
        }
    }

    /**
     * Shows a single-choice list with Google preselected at index 0; picking an entry starts
     * navigation at once and then dismisses the dialog.
     */
    private void showGotoDialog(final Context context, final LatLng latLng) {
        final String[] STRS_LOCATION_TYPE_MAP = {
                context.getString(R.string.google_map),
                context.getString(R.string.waze_map)};
        final int LOCATION_TYPE_MAP_GOOGLE = 0;
        final int LOCATION_TYPE_MAP_WAZE = 1;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setSingleChoiceItems(STRS_LOCATION_TYPE_MAP,
                LOCATION_TYPE_MAP_GOOGLE, (dialog, which) -> {
                    switch (which) {
                        case LOCATION_TYPE_MAP_GOOGLE: {
                            try {
                                // For example, latitude 1.5 and longitude 103.8 give q=1.5,103.8.
                                // Pinning the package means only the Google Maps app can handle
                                // the intent, and a failure to start lands in the catch and shows
                                // a toast.
                                Uri gmmIntentUri = Uri.parse(String.format(SCHEMA_GOOGLE, latLng.latitude, latLng.longitude));
                                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri).setPackage(GOOGLE);
                                context.startActivity(mapIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(context, R.string.您尚未安装谷歌地图);
                            }
                            break;
                        }
                        case LOCATION_TYPE_MAP_WAZE:
                            String URL = String.format(SCHEMA_WAZE, latLng.latitude, latLng.longitude);
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
                            } catch (ActivityNotFoundException ex) {
                                // When no app handles the Waze link, the store listing for the
                                // Waze package is opened instead.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
                            }
                            break;
                    }
                    dialog.dismiss();
                });

        builder.setTitle(context.getString(R.string.导航));
        // A cancelable dialog can be closed with the back key without starting any navigation.
        builder.setCancelable(true);
        builder.create().show();
    }
}
