/*
 * Lets the user pick a place on a map or by keyword search, and returns it to the caller as an
 * activity result. When the map asks for a location source, activate starts a high-accuracy
 * location client. The first good fix is passed to the map, a marker is dropped, a
 * points-of-interest search runs within 2000 m, the zoom is set to 16 and location stops again.
 * Each time the camera settles, a nearby search refills the first list, and typing or tapping the
 * search button runs a keyword search that shows the second list. Tapping an item in either list
 * puts its coordinates, title and snippet in the result intent and finishes.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.PointAdapter;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.widget.ClearEditText;

import java.util.List;

public class SearchMapActivity extends BaseActivity implements LocationSource,
        AMap.OnCameraChangeListener ,AMapLocationListener, View.OnFocusChangeListener, TextWatcher{

    /**
     * Filled by the view binder; the activity forwards its own lifecycle calls to it.
     */
    MapView mapView;
    private AMap aMap;
     String from;
    /**
     * Holds the latest result from whichever search answered last; both searches write it.
     */
    private PoiResult poiResult;
    private PoiSearch poiSearch;
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Kept so the nearby-search callback can ignore results whose query is not the most recent
     * one.
     */
    private PoiSearch.Query query1;
    /**
     * Kept so the keyword-search callback can ignore results from older keywords.
     */
    private PoiSearch.Query query2;
    /**
     * Replaced only when a search returns at least one item, and the item click handlers index
     * into these.
     */
    private List<PoiItem> poiItems1,poiItems2;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * set.
     */
    private OnLocationChangedListener mChangedListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so each activation starts
     * a new client.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    PointAdapter adapter1,adapter2;
    private UiSettings mUiSettings;
    LinearLayout maplinear;
    private String deepType="";
    RelativeLayout title;
    ClearEditText mSearchEt;
    ListView listView1,listView2;
    TextView mSearchTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_map);
        // Binding must follow setContentView so the views exist; it fills mapView and the other
        // fields used below.
        ButterKnife.bind(this);
        // The map view gets onCreate before initView calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        adapter1 = new PointAdapter(SearchMapActivity.this);
        listView1.setAdapter(adapter1);
        adapter2 = new PointAdapter(SearchMapActivity.this);
        listView2.setAdapter(adapter2);
        // Typed keys that nothing else handles start a local search.
        setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // With this activity as the location source, enabling my-location makes the map call
        // activate, which starts positioning.
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mSearchEt.setOnFocusChangeListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes poiItems1, which matches the adapter because both are set
                // together in the nearby-search callback.
                PoiItem poiItem=poiItems1.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result carries lat and lng as doubles plus Title and Snippet strings;
                // listView2 builds the same bundle.
                bundle.putDouble("lat", poiItem.getLatLonPoint().getLatitude());
                bundle.putDouble("lng", poiItem.getLatLonPoint().getLongitude());
                bundle.putString("Title", poiItem.getTitle());
                bundle.putString("Snippet", poiItem.getSnippet());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem poiItem=poiItems2.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", poiItem.getLatLonPoint().getLatitude());
                bundle.putDouble("lng", poiItem.getLatLonPoint().getLongitude());
                bundle.putString("Title", poiItem.getTitle());
                bundle.putString("Snippet", poiItem.getSnippet());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    /**
     * Called by the view binder for both the back area and the search button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_ly:
                finish();
                break;
            case R.id.title_search_tv:
                String keywords = mSearchEt.getText().toString();
                // An empty box starts no search.
                if (!TextUtils.isEmpty(keywords)) {
                        doSearchQuery2(keywords);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and releases the location client; positioning starts again only when the map calls
        // activate.
        deactivate();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client may already be null after deactivate.
        if (mLocationClient!=null)
        mLocationClient.onDestroy();
    }
    /**
     * Places a draggable marker at a fixed screen point rather than a map coordinate: centred
     * horizontally, and a quarter of (height - 48) down. On a 1080 by 1920 display it lands at
     * pixel (540, 468).
     */
    private void addMarkersToMap() {
        Marker marker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_myposition))
                .draggable(true));
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        marker.setPositionByPixels(width/2,(height-48)/4);
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) { }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each settled camera move searches around the new centre, so panning refreshes the nearby
        // list.
        doSearchQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
    }

    protected void doSearchQuery(final LatLonPoint point) {
        aMap.setOnMapClickListener(null);
        currentPage = 0;
            // The query has no keyword; the circular bound added below is what narrows it.
            query1 = new PoiSearch.Query("", "","");
        query1.setPageSize(10);// 设置每页最多返回多少条poiitem
        query1.setPageNum(currentPage);// 设置查第一页
        // With a null point the query is still built and stored, but no search runs.
        if (point != null) {
            poiSearch = new PoiSearch(this, query1);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    ELog.i("rCode="+rcode);

                    if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getQuery() != null) {
                            // query1 is replaced on every nearby search, so this check drops
                            // answers to older queries.
                            if (result.getQuery().equals(query1)) {
                                poiResult = result;
                                List<PoiItem> items1 = poiResult.getPois();
                                List<SuggestionCity> suggestionCities = poiResult
                                        .getSearchSuggestionCitys();
                                // An empty result leaves the list showing its previous items.
                                if (items1!=null&& items1.size()>0){
                                    poiItems1 = items1;
                                    adapter1.setItem(poiItems1);
                                    adapter1.notifyDataSetChanged();
                                }else if (suggestionCities != null) {
                                    suggestionCities.size();
                               }
                            }
                        }
                    }
                }
                @Override
                public void onPoiItemSearched(PoiItem item, int rcode) {
                }
            });
            // Radius of 2000 metres around the point; the true flag asks for results sorted by
            // distance.
            poiSearch.setBound(new PoiSearch.SearchBound(point, 2000, true));
            // The search runs asynchronously and reports through the listener set above.
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mChangedListener != null && amapLocation != null) {
            // Error code 0 marks a good fix; any other code is logged with the resource text, the
            // code and the error info.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Clearing the map removes the previous marker, so only one marker is added per
                // fix.
                aMap.clear();
                addMarkersToMap();
                doSearchQuery(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                // Positioning stops after the first good fix; later nearby searches follow the
                // camera instead.
                deactivate();
            } else {
                String errText = getString(R.string.定位失败) + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }
    @Override
    public void activate(OnLocationChangedListener listener) {
        mChangedListener = listener;
        // A client exists only between activate and deactivate; a repeat activate while one runs
        // only swaps the listener.
        if (mLocationClient == null) {
            // Construction failure is rethrown unchecked because activate cannot declare checked
            // exceptions.
            try { mLocationClient = new AMapLocationClient(this); } catch (Exception e) { throw new IllegalStateException(e); }
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    protected void doSearchQuery2(String keyword) {
        currentPage = 0;
        query2 = new PoiSearch.Query(keyword,
                "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        query2.setPageSize(10);// 设置每页最多返回多少条poiitem
        query2.setPageNum(currentPage);// 设置查第一页
        // A new PoiSearch is made for each call; results are matched against query2, so only the
        // newest keyword search updates the list.
        PoiSearch poiSearch = new PoiSearch(this, query2);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getQuery() != null) {
                        if (result.getQuery().equals(query2)) {
                            poiResult = result;
                            List<PoiItem> items2 = poiResult.getPois();
                            List<SuggestionCity> suggestionCities = poiResult
                                    .getSearchSuggestionCitys();
                            if (items2!=null&& items2.size()>0){
                                poiItems2 = items2;
                                // listView2 appears only once a keyword search returns items.
                                listView2.setVisibility(View.VISIBLE);
                                listView2.setAdapter(adapter2);
                                adapter2.setItem(poiItems2);
                                adapter2.notifyDataSetChanged();
                            }else if (suggestionCities != null) {
                                suggestionCities.size();
                            }
                        }
                    }
                }
            }
            @Override
            public void onPoiItemSearched(PoiItem item, int rcode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // While the box has focus the search button shows and the map area hides; losing focus
        // reverses both.
        if (hasFocus) {
            Log.e("+++++++++++++","hasFocus="+hasFocus);
            mSearchTv.setVisibility(View.VISIBLE);
            maplinear.setVisibility(View.GONE);
        }
        else
        {
            Log.e("+++++++++++++","hasFocus="+hasFocus);
            maplinear.setVisibility(View.VISIBLE);
            mSearchTv.setVisibility(View.GONE);
        }

        }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e("+++++++++++++","hasFocus=111111111" );
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("+++++++++++++","hasFocus=22222222222");
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e("+++++++++++++","hasFocus=33333333");
        // Trimmed text that is empty starts no search; every other edit starts a new keyword
        // search, so each keystroke sends a request.
        String str = s.toString().trim();
        if (str.equals("")) {
            return;
        }
        doSearchQuery2(str);
    }
}
