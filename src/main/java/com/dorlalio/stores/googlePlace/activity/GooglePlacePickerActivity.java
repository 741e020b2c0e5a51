/*
 * Lets the user pick a point on a Google map and returns its coordinates and an address name to
 * the caller through setResult. The map view receives the activity lifecycle calls. Once the map
 * is ready, permissions are requested and an AMap location client gets the user's position; the
 * first fix moves the camera and adds a user marker. When the camera stops without a zoom change,
 * an HTTP reverse-geocode request fills the address label. Typing in the search box fills a list
 * with autocomplete predictions, and picking one fetches place details and moves the camera.
 * mCenterLatLng and mCenterAddress are the shared state that the confirm button hands back.
 */
package com.dorlalio.stores.googlePlace.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.dialog.CallDialog;
import com.dorlalio.stores.googlePlace.GaodeOption;
import com.dorlalio.stores.googlePlace.adapter.GooglePlaceAdapter;
import com.dorlalio.stores.googlePlace.model.GeoModel;
import com.dorlalio.stores.googlePlace.model.GeoResult;
import com.dorlalio.stores.googlePlace.model.GooglePlace;
import com.dorlalio.stores.googlePlace.model.GoogleResultBean;
import com.dorlalio.stores.googlePlace.model.GoogleSearchResult;
import com.dorlalio.stores.googlePlace.model.Place;
import com.dorlalio.stores.googlePlace.model.PredictionsBean;
import com.dorlalio.stores.googlePlace.utils.StatusBarUtil;
import com.dorlalio.stores.googlePlace.view.CustomEventMapView;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.utils.DistanceUtil;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.library.base.utils.GpsPermissionUtil;
import com.dorlalio.stores.utils.LocationUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map-ready, camera-idle and camera-move-started listener; onMapReady registers
 * the two camera listeners.
 */
public class GooglePlacePickerActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    public static final int PLACE_PICKER_REQUEST = 256;
    public static final String MODIFY = "modify";
    /**
     * Used by getPermissionAndLocation and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION = 103;

    /**
     * These fields are assigned by the generated binder during ButterKnife.bind in onCreate, so
     * they are null before that call.
     */
    ImageView mSearchBackIv;
    LinearLayout mSearchPlaceLl;
    LinearLayout mSearchTopLl;
    TextView mSearchPlaceNameTv;
    CustomEventMapView mGoogleMapMv;
    View mCenterIv;
    TextView mConfirmAddressTv;
    ImageView mRelocationIv;
    EditText mSearchPlaceEt;
    RelativeLayout mBottomLl;
    ListView listView;
    RelativeLayout mSearchResultRl;
    ImageView mClearIv;

    /**
     * These come from intent extras, and 0 stands for "not supplied".
     */
    private double update_lat;
    private double update_lng;

    /**
     * This zoom level is used for every programmatic centering that sets a zoom.
     */
    private float mFirstZoom = 18;
    private GoogleMap mGoogleMap;
    private UiSettings mUiSettings;
    /**
     * The point being picked. It stays null until the intent, a location fix, a search selection
     * or a camera stop provides one; the confirm button does nothing while it is null.
     */
    private LatLng mCenterLatLng;
    private String mCenterAddress;

    private String searchStr;

    private GooglePlaceAdapter searchListAdapter;
    /**
     * Backs the search adapter. Autocomplete responses replace this reference, and item clicks
     * index into whatever list it currently holds.
     */
    private List<PredictionsBean> results;
    private PredictionsBean searchListItem;
    private String type;

    /**
     * ButterKnife.bind must run first because every later step uses the view fields. The location
     * client is created here but is started only after permissions are granted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_place_picker);
        ButterKnife.bind(this);

        initLocation();

        type = getIntent().getStringExtra("type");
        update_lat = getIntent().getDoubleExtra("update_lat", 0);
        update_lng = getIntent().getDoubleExtra("update_lng", 0);
        mCenterAddress = getIntent().getStringExtra("addr");
        // Both coordinates must be non-zero. For example, update_lat 0 with update_lng 104.9
        // leaves mCenterLatLng null and sends no geocode request.
        if (update_lat != 0 && update_lng != 0)
            mCenterLatLng = new LatLng(update_lat, update_lng);

        // An address supplied by the caller takes priority; reverse geocoding runs only when
        // coordinates arrive without an address.
        if (!TextUtils.isEmpty(mCenterAddress))
            mSearchPlaceNameTv.setText(mCenterAddress);
        else if (update_lat != 0 && update_lng != 0) requestGeoData(update_lat + "", update_lng + "");

        initCenterDot();

        // The MapView must receive the activity's lifecycle calls (onCreate here, the others
        // below) or the map does not render.
        mGoogleMapMv.onCreate(savedInstanceState);
        // onMapReady is called later, so mGoogleMap stays null until then.
        mGoogleMapMv.getMapAsync(this);

        StatusBarUtil.immersive(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this, true);

        initEdit();
    }

    private void initEdit() {
        mSearchPlaceEt.clearFocus();
        // Tapping the field makes it focusable and opens the search result panel.
        mSearchPlaceEt.setOnClickListener(v -> {
            mSearchPlaceEt.setFocusable(true);
            mSearchPlaceEt.setFocusableInTouchMode(true);
            mSearchPlaceEt.requestFocus();
            mSearchPlaceEt.findFocus();
            mSearchResultRl.setVisibility(View.VISIBLE);
        });

        results = new ArrayList<>();
        searchListAdapter = new GooglePlaceAdapter(this, R.layout.items_view_layout, R.id.place_autocomplete_prediction_primary_text, results);
        listView.setAdapter(searchListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position indexes results, which is the same list last given to the adapter.
                    searchListItem = results.get(position);
                    JSONObject params = new JSONObject();
                    params.put("placeid", searchListItem.place_id);
                    String body = params.toString();

                    // On success this sets the center and name and moves the camera without
                    // changing the zoom, then closes the panel. Clearing the text inside
                    // resetSearchResult fires the watcher's empty branch, which empties the list.
                    HttpRequestUtil.httpRequestGoogle(Api.GOOGLE_PLACE_DETAIL, body,
                            new HttpRequestCallbackWithGenericity<GooglePlace>() {
                                @Override
                                public void onSuccess(GooglePlace googlePlace) {
                                    GoogleResultBean data = googlePlace.result;
                                    String name = data.name;
                                    double lat = data.geometry.location.lat;
                                    double lng = data.geometry.location.lng;
                                    mCenterLatLng = new LatLng(lat, lng);
                                    mCenterAddress = name;
                                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(mCenterLatLng));
                                    resetSearchResult();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    ELog.i("GoogleSearchableDialog listView.setOnItemClickListener error");
                }
            }
        });

        mSearchPlaceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change sends its own request. Typing three characters sends three
                // requests, and the list shows whichever response arrives last.
                if (!TextUtils.isEmpty(s)) {
                    searchStr = s.toString();
                    searchPlaces(searchStr);
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    searchStr = "";
                    // Clears the current list in place and hands it back to the adapter.
                    results.clear();
                    searchListAdapter.setItems(results);
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end, including after a programmatic setText("").
                mSearchPlaceEt.setSelection(mSearchPlaceEt.getText().toString().length());
            }
        });

    }

    private Point centerTop;

    /**
     * Records the center view's on-screen top-left corner into centerTop when this runs.
     */
    private void initCenterDot() {
        int[] location = new int[2];
        mCenterIv.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        centerTop = new Point(x, y);
    }

    /**
     * If putting the input fails, the exception is logged and the request is still sent.
     */
    private void searchPlaces(String s) {
        JSONObject params = new JSONObject();
        try {
            params.put("input", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequestGoogle(Api.GOOGLE_PLACE_AUTOCOMPLETE, params.toString(),
                new HttpRequestCallbackWithGenericity<GoogleSearchResult>() {
                    @Override
                    public void onSuccess(GoogleSearchResult response) {
                        super.onSuccess(response);
                        // Replacing the reference means item clicks and the empty-text branch act
                        // on the new list.
                        results = response.predictions;
                        searchListAdapter.setItems(results);
                    }
                });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mUiSettings = mGoogleMap.getUiSettings();
        mUiSettings.setScrollGesturesEnabledDuringRotateOrZoom(false);//缩放或旋转时不允许滑动
        // With rotation and tilt off, camera moves are only pans and zooms, the two cases
        // onCameraIdle tells apart.
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);

        // Registering the listeners here ensures camera callbacks cannot arrive before mGoogleMap
        // is set.
        mGoogleMap.setOnCameraMoveStartedListener(this);
        mGoogleMap.setOnCameraIdleListener(this);
        if (mCenterLatLng != null)
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenterLatLng, mFirstZoom));

        if (mCenterLatLng != null)
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenterLatLng, mFirstZoom));

        // The location listener calls mGoogleMap.moveCamera, so starting location from here means
        // the map already exists when a fix arrives.
        permission();
    }

    /**
     * Also rerun by the relocate button. When permission is granted but location services are off,
     * a dialog is shown instead of starting the client.
     */
    private void permission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                // 检查GPS
                if (!GpsPermissionUtil.isOpen(getApplicationContext())) {
                    showNoLocationDialog();
                    return;
                }
                startLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                showMissingPermissionDialog();
            }
        });
    }

    /**
     * Returns true only when both fine and coarse location are granted.
     */
    private boolean locationPermissionIsOpen() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        if (!needRequest.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Holds the last dialog, so a call made while that dialog is still showing does nothing.
     */
    CallDialog dialog;
    public void showNoLocationDialog() {

        if (dialog != null) {
            if (dialog.isShowing()) return;
        }
        dialog = new CallDialog(this);
        dialog.setTipTitle(getString(R.string.定位服务未开启))
                .setMessage(getString(R.string.柬单点需要知道您的位置才能提供更好的服务请去开启定位服务))
                .setLeftButton(getString(R.string.取消), null)
                .setRightButton(getString(R.string.去开启), v -> {
                    try {
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // settings action; the exception is caught and logged.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }

    /**
     * Start and resume are forwarded after super, while pause and stop below are forwarded before
     * it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGoogleMapMv.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGoogleMapMv.onResume();
    }

    @Override
    protected void onPause() {
        mGoogleMapMv.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mGoogleMapMv.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGoogleMapMv.onDestroy();
        destroyLocation();
    }

    /**
     * A failure to create the client is rethrown as IllegalStateException, so onCreate fails
     * rather than leaving locationClient null.
     */
    private void initLocation() {
        //初始化定位
        try { locationClient = new AMapLocationClient(getApplicationContext()); } catch (Exception e) { throw new IllegalStateException(e); }
        //设置定位参数
        locationOption = GaodeOption.getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    private void startLocation() {
        // The option is reapplied on every start, including restarts from the relocate button.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * After the first call locationClient is null, so later calls do nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * These are written only by the location listener; the confirm check compares the center
     * against currentLatitude and currentLongitude.
     */
    double lastMapCenterLatitude, lastMapCenterLongitude;
    double currentLatitude, currentLongitude;
    /**
     * Set to true only by the relocate button, so once it is set every later fix recenters the map
     * on the user.
     */
    private boolean isRelocated = false;
    /**
     * Lets the first camera move skip the hide animation.
     */
    private boolean isFirst = true;
    /**
     * A fix with error code 0 is used directly. Otherwise the Api.LAT/LNG defaults apply, replaced
     * by LocationUtils' location when that is non-null. The center changes only when it is null or
     * relocation was requested. For example, a caller point of 11.5,104.9 with a fix at 11.6,104.8
     * keeps the camera on 11.5,104.9 while the marker goes to 11.6,104.8.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            //解析定位结果
            if (null != loc && loc.getErrorCode() == 0) {
                currentLatitude = loc.getLatitude();
                currentLongitude = loc.getLongitude();
                ELog.i("AddAddressActivity 高德定位成功" + Api.LAT + " " + Api.LNG);
            } else {
                currentLatitude = Api.LAT;
                currentLongitude = Api.LNG;
                Location locGps = LocationUtils.getLocation(context);
                if (locGps != null) {
                    double latitude = locGps.getLatitude();
                    double longitude = locGps.getLongitude();
                    currentLatitude = latitude;
                    currentLongitude = longitude;
                }
                ELog.i("AddAddressActivity 高德定位定位失败，loc is null 通过gps" + Api.LAT + " " + Api.LNG);
            }

            Api.USER_LAT = lastMapCenterLatitude = currentLatitude;
            Api.USER_LNG = lastMapCenterLongitude = currentLongitude;

            if (mCenterLatLng == null) {
                mCenterLatLng = new LatLng(currentLatitude, currentLongitude);
            }
            if (isRelocated) {
                mCenterLatLng = new LatLng(currentLatitude, currentLongitude);
            }
            //将当前地点移动到地图中
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenterLatLng, mFirstZoom));

            // The marker is created once and moved on each later fix.
            if (mUserMarker != null) {
                mUserMarker.setPosition(new LatLng(currentLatitude, currentLongitude));
            } else {
                mUserMarker = mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_current))
                        .position(new LatLng(currentLatitude, currentLongitude)));
            }
            setConfirmVisible(mConfirmAddressTv);
            // The request geocodes the map center, not the user's position.
            requestGeoData(mCenterLatLng.latitude + "", mCenterLatLng.longitude + "");
        }
    };

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Coordinates are sent as strings, so 11.55 becomes "11.55". The label changes only if the
     * status equals "OK" (ignoring case) and at least one result passes isDataValid; the first
     * valid result wins.
     */
    public void requestGeoData(String latitude, String longitude) {
        JSONObject params = new JSONObject();
        try {
            params.put("lat", latitude);
            params.put("lng", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = params.toString();
        HttpRequestUtil.httpRequestGoogle(Api.GOOGLE_GEOCODE, body,
                new HttpRequestCallbackWithGenericity<GeoResult>() {
                    @Override
                    public void onSuccess(GeoResult result) {
                        if (!"OK".equalsIgnoreCase(result.status)) return;
                        List<Place> places = new ArrayList<>();
                        if (result.results == null || result.results.size() == 0) return;
                        for (int i = 0; i < result.results.size(); i++) {
                            GeoModel addr = result.results.get(i);
                            if (addr.isDataValid()) {
                                places.add(addr);
                            }
                        }

                        if (places.size() > 0) {
                            Place place = places.get(0);
                            mCenterAddress = place.getName().toString();
                            mSearchPlaceNameTv.setText(mCenterAddress);
                        }
                    }
                });
    }

    /**
     * Starts at 0f, so the first stop at zoom 18 counts as a zoom change.
     */
    private float mLastZoom;

    /**
     * For example, the first stop after moveCamera at zoom 18 sees 0 ≠ 18, stores 18 and restores
     * the label without geocoding. A later pan at zoom 18 takes the camera target as the new
     * center and geocodes it. A pinch to zoom 17 only restores the label.
     */
    @Override
    public void onCameraIdle() {
        setConfirmVisible(mConfirmAddressTv);
        if (mLastZoom != mGoogleMap.getCameraPosition().zoom) {
            mLastZoom = mGoogleMap.getCameraPosition().zoom;
            mSearchPlaceNameTv.setText(mCenterAddress);
        } else {
            mCenterLatLng = mGoogleMap.getCameraPosition().target;
            requestGeoData(mCenterLatLng.latitude + "", mCenterLatLng.longitude + "");
        }
    }

    public void showConfirmAddressDialog() {
        confirmAddressAction();
    }

    /**
     * Reusing the launching intent returns the caller's own extras along with lat, lng and addr;
     * the coordinates are sent as strings.
     */
    private void confirmAddressAction() {
        Intent intent = getIntent();
        intent.putExtra("lat", "" + mCenterLatLng.latitude);
        intent.putExtra("lng", "" + mCenterLatLng.longitude);
        intent.putExtra("addr", mCenterAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back closes an open search panel before it finishes the activity. Confirm is ignored while
     * the center is null. Otherwise the activity confirms directly when location permission is
     * missing or the distance to the user is at most 0.05; in the remaining case it goes through
     * showConfirmAddressDialog, which in turn calls confirmAddressAction.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back_iv:
                if (mSearchResultRl.getVisibility() == View.VISIBLE) {
                    mSearchResultRl.setVisibility(View.GONE);
                    mSearchPlaceEt.setText("");
                    mSearchPlaceEt.clearFocus();
                } else finish();
                break;
            case R.id.confirm_address_tv:
                if (mCenterLatLng == null) break;
                if (!locationPermissionIsOpen() || DistanceUtil.getGoogleDistance(new LatLng(mCenterLatLng.latitude, mCenterLatLng.longitude),
                        new LatLng(currentLatitude, currentLongitude)) <= 0.05) {
                    confirmAddressAction();
                } else {
                    showConfirmAddressDialog();
                }
                break;
            case R.id.relocation_iv:
                // Setting the flag before rerunning the permission flow makes the next fix
                // recenter the map on the user.
                isRelocated = true;
                permission();
                break;
            case R.id.clear_iv:
                // Emptying the text fires the watcher's empty branch, which also hides this icon.
                mSearchPlaceEt.setText("");
                break;
        }
    }

    /**
     * Same behavior as the back icon, but the panel is closed through resetSearchResult.
     */
    @Override
    public void onBackPressed() {
        if (mSearchResultRl.getVisibility() == View.VISIBLE) resetSearchResult();
        else finish();
    }

    /**
     * Clearing the text also empties the list through the watcher.
     */
    private void resetSearchResult() {
        mSearchResultRl.setVisibility(View.GONE);
        mSearchPlaceEt.setText("");
        mSearchPlaceEt.clearFocus();
    }

    private Marker mUserMarker;

    // 确认按钮隐藏动画
    ObjectAnimator dismissAnimator;
    /**
     * The shared duration for both the hide and the show animation.
     */
    private long dismissTime = 300L;
    ObjectAnimator objectAnimator;

    /**
     * Every camera move except the first slides the confirm button 300 pixels down and then makes
     * it INVISIBLE. The label is set to a fixed string resource until onCameraIdle restores or
     * replaces it.
     */
    @Override
    public void onCameraMoveStarted(int i) {
        if (isFirst) {
            isFirst = false;
        } else {
            dismissAnimator = ObjectAnimator.ofFloat(this.mConfirmAddressTv, "translationY", 0, 300);

            dismissAnimator.setDuration(dismissTime);
            dismissAnimator.setRepeatMode(ValueAnimator.RESTART);
            dismissAnimator.start();
            dismissAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Both end and cancel hide the button, so cancelling this animator also makes
                    // the button INVISIBLE.
                    mConfirmAddressTv.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    mConfirmAddressTv.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        mSearchPlaceNameTv.setText(R.string.查找地址中);
    }

    /**
     * The parameter shadows the field of the same name. Runs on every camera stop and every
     * location fix, sliding the button up from 300 to 0.
     */
    private void setConfirmVisible(TextView mConfirmAddressTv) {
        // 确认按钮显示动画
        if (dismissAnimator != null && dismissAnimator.isRunning()) {
            // The cancel must come before setVisibility below, because the hide listener sets
            // INVISIBLE when it is cancelled.
            dismissAnimator.cancel();
        }
        mConfirmAddressTv.setVisibility(View.VISIBLE);
        objectAnimator = ObjectAnimator.ofFloat(this.mConfirmAddressTv, "translationY", 300, 0);

        objectAnimator.setDuration(dismissTime);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Ending the animation pins the button at its resting position.
                mConfirmAddressTv.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Asks for both permissions when either is missing; otherwise it starts location at once.
     */
    private void getPermissionAndLocation() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        List<String> needRequest = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(perm);
            }
        }
        if (!needRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_LOCATION);
        } else {
            startLocation();
        }
    }

    /**
     * Reacts only to REQUEST_CODE_LOCATION by starting the location client; grantResults are not
     * read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            startLocation();
        }
    }
}
