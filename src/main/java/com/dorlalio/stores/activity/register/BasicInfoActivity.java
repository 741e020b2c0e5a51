/*
 * Collects a shop's basic registration details (names, contact, phone, category, city and area,
 * street address and map position) and submits them to biz/apply/base. onCreate fills the
 * city–area picker from an intent-supplied list or a network request; in edit mode it also
 * prefills the fields from a ShopInfo. Clicks open sub-screens for a result, and onActivityResult
 * stores their answers in shared fields (nameObj, addressObj, category ids, lat/lng) that
 * postShopInfo later reads. Marking the map runs a one-shot AMap location fix whose listener opens
 * a Google place picker or an H5 map page. initLocation must run before startLocation, and
 * onDestroy releases the client.
 */
package com.dorlalio.stores.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.googlePlace.activity.GooglePlacePickerActivity;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.AreaList;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.ShopInfo;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.RomUtils;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfoActivity extends RegBaseActivity {

    /**
     * These request codes let onActivityResult tell which sub-screen answered;
     * REQUEST_CODE_LOCATION is matched only in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_NAME = 100;
    private static final int REQUEST_CODE_ADDRESS = 101;
    private static final int REQUEST_CODE_LOCATION = 103;
    private static final int REQUEST_CODE_CATEGORY = 104;

    private static final int REQUEST_PLACE_PICKER = 0x100;
    private static final int REQUEST_H5 = 0x101;

    /**
     * Only MODE_EDIT triggers prefilling in onCreate; any other or absent mode is treated as a new
     * shop.
     */
    public static final String MODE_NEW = "new";
    public static final String MODE_EDIT = "edit";

    //标题
    AutoScrollTextView titleName;
    //城市区域
    TextView tvShopArea;
    TextView tvShopName;
    EditText etContactName;
    EditText etServicePhone;
    TextView tvShopType;
    TextView tvShopAddress;
    TextView tvMapAddress;
	
    /**
     * Holds the raw "mode" extra and is null when the extra is absent. postShopInfo forwards mode
     * "edit" whenever it is non-empty.
     */
    private String MODE;
    private ShopInfo mShopInfo;

	/**
	 * nameObj holds cn_title, en_title and ca_title together. It stays null until it is prefilled
	 * or returned by ShopNameActivity, and postShopInfo refuses to submit while it is null.
	 */
	private JSONObject nameObj; //店名
	private JSONObject addressObj; //店面地址
	private OptionsPickerView optionsPickerView; //城市区域选择器

	/**
	 * These are sent as city_id and area_id. They come from the intent, from ShopInfo or from the
	 * picker, and mAreaId is null for a city with no areas.
	 */
	private String mCityId;
	private String mAreaId;

	/**
	 * The category ids come from ShopCategoryActivity or ShopInfo and are sent as cate_id and
	 * cate_ids.
	 */
	private String parent_cate_id;
	private String child_cate_id;

	/**
	 * lat and lng hold the confirmed map position as strings; they are submitted and also used to
	 * centre the Google picker. tempLat and tempLng are the fallback used when a location fix
	 * fails.
	 */
	private String lat, lng;
	/**
	 * The text of the picked place; it is shown in tvMapAddress and passed to the Google picker as
	 * "name".
	 */
	private String mAddr;
	private String tempLat, tempLng;
	
	/**
	 * Indexed in parallel with the picker's city column, so a picker index selects the matching
	 * city here.
	 */
	private List<AreaList> dataList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basic_info);
		// bind must follow setContentView because the Finder looks the views up in the inflated
		// layout.
		ButterKnife.bind(this);
		
		titleName.setText(getString(R.string.基本信息完善));

		// An area list from the previous screen avoids the network request; only in this branch
		// are fallback coordinates read from the intent.
		dataList = (List<AreaList>) getIntent().getSerializableExtra("list");
		if (dataList != null) {
			//上一页传入的经纬度
			tempLat = getIntent().getStringExtra("lat");
			tempLng = getIntent().getStringExtra("lng");

			ELog.i("tempLat:" + tempLat + " " + tempLng);

			initCityPickerView(dataList);
		} else {
			// requestArea leaves an empty picker in place until the response arrives.
			requestArea();
		}
		
		//编辑模式，传入ShopInfo对象，新建模式，传入基本数据
		MODE = getIntent().getStringExtra("mode");
		// TextUtils.equals accepts a null MODE, so a missing extra falls through to the new-shop
		// branch.
		if (TextUtils.equals(MODE, MODE_EDIT)) {
			mShopInfo = (ShopInfo) getIntent().getSerializableExtra("shop_info");
			initOldData();
		} else {
			// Either id may be null when the previous screen sent none.
			mCityId = getIntent().getStringExtra("city_id");
			mAreaId = getIntent().getStringExtra("area_id");

			String cityAreaName = getIntent().getStringExtra("city_area_name");
			if (!TextUtils.isEmpty(cityAreaName)) {
				tvShopArea.setText(cityAreaName);
			}
		}
		
		// The location client is prepared here so that a later tap on the map row can start a fix
		// at once.
		initLocation();
	}
	
	/**
	 * Copies ShopInfo into the same JSON shape the name and address screens return, so
	 * postShopInfo treats prefilled data like edited data. Any exception, including one from a
	 * missing ShopInfo, is printed and leaves the fields after the failing step unset.
	 */
	private void initOldData() {
		try {
			nameObj = new JSONObject();
			nameObj.put("cn_title", mShopInfo.getCn_title());
			nameObj.put("en_title", mShopInfo.getEn_title());
			nameObj.put("ca_title", mShopInfo.getCa_title());

			addressObj = new JSONObject();
			addressObj.put("cn_addr", mShopInfo.getCn_addr());
			addressObj.put("en_addr", mShopInfo.getEn_addr());
			addressObj.put("ca_addr", mShopInfo.getCa_addr());

			// APP_LANGUAGE 0, 1 or 2 selects the cn, en or ca variant; any other value leaves the
			// name and address views empty.
			switch (APP_LANGUAGE){
				case 0:
					tvShopName.setText(mShopInfo.getCn_title());
					tvShopAddress.setText(mShopInfo.getCn_addr());
					break;
				case 1:
					tvShopName.setText(mShopInfo.getEn_title());
					tvShopAddress.setText(mShopInfo.getEn_addr());
					break;
				case 2:
					tvShopName.setText(mShopInfo.getCa_title());
					tvShopAddress.setText(mShopInfo.getCa_addr());
					break;
			}

			etContactName.setText(mShopInfo.getContact());
			etServicePhone.setText(mShopInfo.getPhone());

			tvShopType.setText(mShopInfo.getCate_str());

			// The area text is shown as, for example, "CityA-Area1", or as just "CityA" when the
			// area name is empty.
			if (TextUtils.isEmpty(mShopInfo.getArea_name())) {
				tvShopArea.setText(mShopInfo.getCity_name());
			} else {
				tvShopArea.setText(mShopInfo.getCity_name() + "-" + mShopInfo.getArea_name());
			}

			tvMapAddress.setText(mShopInfo.getLat_lng_addr()); //地图标记位置

			// No area id is copied here, so in edit mode mAreaId stays null until a city is picked
			// again.
			mCityId = mShopInfo.getCity_id();
			//店分类父id
			parent_cate_id = mShopInfo.getCate_id();
			//店分类id
			child_cate_id = mShopInfo.getCate_ids();

			lat = mShopInfo.getLat();
			lng = mShopInfo.getLng();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates an empty picker first so the area row has something to show before the response;
	 * initCityPickerView replaces it once data arrives.
	 */
	public void requestArea() {
		optionsPickerView = new OptionsPickerView<>(this);
		
		HttpRequestUtil.httpRequestWithGenericity("biz/common/getArea", null, new HttpRequestCallbackWithGenericity<BaseResponse<List<AreaList>>>() {
			@Override
			public void onSuccess(BaseResponse<List<AreaList>> areaResponse) {
				super.onSuccess(areaResponse);
				
				// Only error "0" counts as success. A successful but empty list keeps the empty
				// picker, and a network failure is left entirely to the superclass callback.
				if (TextUtils.equals(areaResponse.error, "0")) {
					dataList = areaResponse.data;
					if (dataList != null && dataList.size() > 0) {
						initCityPickerView(dataList);
					}
				} else {
					ToastUtil.show(BasicInfoActivity.this, areaResponse.message);
				}
			}

			@Override
			public void onFailure(int errCode, String errMessage) {
				super.onFailure(errCode, errMessage);
			}
		});
	}
	
	/**
	 * Builds two linked columns from the list: city names, and for each city index its list of
	 * areas. For example, cities [A, B] with areas [[a1, a2], []] give a second column of a1, a2
	 * under A and nothing under B.
	 */
	private void initCityPickerView(List<AreaList> list) {
		optionsPickerView = new OptionsPickerView<>(BasicInfoActivity.this);
		
		ArrayList<String> options1Items = new ArrayList<>();
		ArrayList<List<AreaList.AreaBean>> options2Items = new ArrayList<>();

		for (AreaList areaList : list) {
			options1Items.add(areaList.getCity_name());

			options2Items.add(areaList.getArea());
		}

		optionsPickerView.setPicker(options1Items, options2Items, true);
		optionsPickerView.setCyclic(false);
		optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 indexes dataList directly. This holds because options1Items was built
				// from the same list in the same order, and both callers pass dataList itself.
				mCityId = dataList.get(options1).getCity_id();

				// A city's recommended coordinates replace the fallback; a city without them keeps
				// the previous fallback.
				if(dataList.get(options1).getRecommend_pei_group() != null){
					tempLat = dataList.get(options1).getRecommend_pei_group().getLat();
					tempLng = dataList.get(options1).getRecommend_pei_group().getLng();
				}

				// A city with no areas clears mAreaId.
				if(dataList.get(options1).getArea() != null && dataList.get(options1).getArea().size() > 0){
					mAreaId = dataList.get(options1).getArea().get(option2).getArea_id();
				} else {
					mAreaId = null;
				}

				// options2Items holds the same lists as getArea(), so this check matches the one
				// used for mAreaId.
				if (options2Items.get(options1) == null || options2Items.get(options1).size() == 0) {
					tvShopArea.setText(options1Items.get(options1));
				} else {
					String tx = options1Items.get(options1) + "-" + options2Items.get(options1).get(option2).getArea_name();
					tvShopArea.setText(tx);
				}

				ELog.i("tempLat:" + tempLat + " " + tempLng);
			}
		});
	}

	/**
	 * A single handler for all seven bound views, dispatching on the view id. The intent built up
	 * front is used only by the three branches that open sub-screens.
	 */
	public void onClick(View v) {
		Intent intent = new Intent();
		
		switch (v.getId()) {
			
			case R.id.btn_back:
				finish();
				break;
			case R.id.bt_commit:
				postShopInfo();
				break;
			case R.id.ll_shop_name:
				intent.setClass(BasicInfoActivity.this, ShopNameActivity.class);
				// Current names are sent so the sub-screen can show them; when nameObj is null, no
				// extras are sent.
				if (nameObj != null) {
					intent.putExtra("cn_title", nameObj.optString("cn_title"));  //店面中文名
					intent.putExtra("en_title", nameObj.optString("en_title"));  //店面英文名
					intent.putExtra("ca_title", nameObj.optString("ca_title"));  //店面当地语名
				}
				
				startActivityForResult(intent, REQUEST_CODE_NAME);
				break;
			case R.id.ll_address:
				intent.setClass(BasicInfoActivity.this, ShopAddressActivity.class);
				if (addressObj != null) {
					intent.putExtra("cn_addr", addressObj.optString("cn_addr")); //店面中文详细地址
					intent.putExtra("en_addr", addressObj.optString("en_addr")); //店面英文地址
					intent.putExtra("ca_addr", addressObj.optString("ca_addr")); //店面当地语详细地址
				}
				
				startActivityForResult(intent, REQUEST_CODE_ADDRESS);
				break;
			case R.id.ll_shop_area:
				if (optionsPickerView != null) {
					optionsPickerView.show();
				}
				break;
			case R.id.ll_map_marker:
				getPermissionAndLocation(); //开始定位
				break;
			case R.id.ll_shop_type:
				intent.setClass(BasicInfoActivity.this, ShopCategoryActivity.class);
				
				startActivityForResult(intent, REQUEST_CODE_CATEGORY);
				break;
		}
	}
	
	/**
	 * Validates the fields in a fixed order and stops at the first failure with a single toast.
	 * The name and address also require their JSON objects, because the submitted values come from
	 * those objects rather than from the displayed text. Category ids, coordinates and the city
	 * and area ids are not checked.
	 */
	private void postShopInfo() {
		String shopName = tvShopName.getText().toString();
		String contactName = etContactName.getText().toString();
		String servicePhone = etServicePhone.getText().toString();
		String shopType = tvShopType.getText().toString();
		String shopArea = tvShopArea.getText().toString();
		String shopAddress = tvShopAddress.getText().toString();
		String mapAddress = tvMapAddress.getText().toString();
		
		if (TextUtils.isEmpty(shopName) || nameObj == null) {
			ToastUtil.show(this, getString(R.string.请输入店铺名称));
			return;
		}

		if (TextUtils.isEmpty(contactName)) {
			ToastUtil.show(this, getString(R.string.请填写联系人姓名));
			return;
		}
		
		if (TextUtils.isEmpty(servicePhone)) {
			ToastUtil.show(this, getString(R.string.请填写店铺的服务电话));
			return;
		}
		
		if (TextUtils.isEmpty(shopType)) {
			ToastUtil.show(this, getString(R.string.请选择店铺分类));
			return;
		}
		
		if (TextUtils.isEmpty(shopArea)) {
			ToastUtil.show(this, getString(R.string.请选择店铺所在的城市区));
			return;
		}
		
		if (TextUtils.isEmpty(shopAddress) || addressObj == null) {
			ToastUtil.show(this, getString(R.string.请填写店铺的详细地址));
			return;
		}
		
		if (TextUtils.isEmpty(mapAddress)) {
			ToastUtil.show(this, getString(R.string.标记地图位置));
			return;
		}
		
		// org.json drops a key whose value is null, so a null mAreaId or lat, for instance, is
		// simply absent from the payload.
		JSONObject object = new JSONObject();

		try {
			object.put("cn_title", nameObj.optString("cn_title"));
			object.put("en_title", nameObj.optString("en_title"));
			object.put("ca_title", nameObj.optString("ca_title"));
			object.put("contact", contactName);
			object.put("phone", servicePhone);
			object.put("cn_addr", addressObj.optString("cn_addr"));
			object.put("en_addr", addressObj.optString("en_addr"));
			object.put("ca_addr", addressObj.optString("ca_addr"));
			object.put("cate_id", parent_cate_id);
			object.put("cate_ids", child_cate_id);
			object.put("lng", lng);
			object.put("lat", lat);
			object.put("city_id", mCityId);
			object.put("area_id", mAreaId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String bizData = object.toString();
		
		// The dialog is dismissed in both the success and failure callbacks.
		ProgressDialogUtil.showProgressDialog(this);
		
		HttpRequestUtil.httpRequest("biz/apply/base", bizData, new HttpRequestCallback() {
			@Override
			public void onSuccess(BizResponse response) {
				ProgressDialogUtil.dismiss();
				// On success the next screen receives the original ShopInfo, which is null in new
				// mode, and this activity stays on the back stack.
				if (response.error.equals("0")) {
					Intent intent = new Intent(BasicInfoActivity.this, ShopPhotoActivity.class);
					intent.putExtra("shop_info", mShopInfo);
					if (!TextUtils.isEmpty(MODE)) {
						intent.putExtra("mode", "edit");
					}
					
					startActivity(intent);
				} else {
					ToastUtil.show(BasicInfoActivity.this, response.message);
				}
			}

            @Override
            public void onFailure(int errCode, String errMessage) {
                ProgressDialogUtil.dismiss();
                // A failure with errCode -220 shows no toast; any other failure shows the generic
                // network message.
                if (errCode != -220) {
                    ToastUtil.show(BasicInfoActivity.this, getString(R.string.网络异常));
                }
            }
        });
	}
	
	//开始定位
	private void getPermissionAndLocation() {
		// Goes straight to startLocation; onRequestPermissionsResult is the other path into it.
		startLocation();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Any result for REQUEST_CODE_LOCATION starts a fix, whatever grantResults contains.
		switch (requestCode) {
		case REQUEST_CODE_LOCATION:
			startLocation();
			break;

			default:
				break;
		}
	}
	
	
	//初始化定位
	private AMapLocationClient locationClient = null;
	/**
	 * The client and its option are created in initLocation from onCreate, and both are released
	 * together in destroyLocation.
	 */
	private AMapLocationClientOption locationOption = null;
	
	/**
	 * Configures a single high-accuracy fix without preferring GPS, so each startLocation yields
	 * one listener callback.
	 */
	private void initLocation() {
		locationOption = new AMapLocationClientOption();
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationOption.setGpsFirst(false);
		locationOption.setOnceLocation(true);

		// A construction failure is rethrown unchecked, so onCreate fails rather than leaving a
		// null client.
		try { locationClient = new AMapLocationClient(getApplicationContext()); } catch (Exception e) { throw new IllegalStateException(e); }
		locationClient.setLocationOption(locationOption);
		locationClient.setLocationListener(locationListener);
	}

	//启动定位
	private void startLocation() {
		// The progress dialog shown here is dismissed at the start of locationListener.
		showProgressDialog();
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
	}
	
	/**
	 * Runs for each fix and always ends by opening a map screen, even when the fix fails. On
	 * failure the fallback strings are parsed. For example, tempLat "22.3" and tempLng "114.1"
	 * give 22.3 and 114.1; with no fallback both stay 0.0. If only tempLng fails to parse, _lat
	 * keeps its parsed value and _lng stays 0.
	 */
	AMapLocationListener locationListener = (location) -> {
			
			dismissProgressDialog();
			
			double _lat = 0d;
			double _lng = 0d;
			
			if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
				//定位成功
				_lat = location.getLatitude();
				_lng = location.getLongitude();
			} else {
				if (location != null) {
					Log.e("AmapError","location Error"
					    + ", ErrCode:"+ location.getErrorCode()
							+ ", errInfo:" + location.getErrorInfo());
				}
				
				try {
					//定位失败时使用传入的或所选城市推荐的经纬度
					if (tempLat != null) {
						_lat = Double.parseDouble(tempLat);
						_lng = Double.parseDouble(tempLng);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			startGooglePickerOrH5(_lat, _lng);
	};
	
	//销毁定位
	private void destroyLocation() {
		// Does nothing when the client was never created or has already been released.
		if (null != locationClient) {
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}
	
	//判断是打开H5还是google地图 update_lat, update_lng 定位的经纬度
	private void startGooglePickerOrH5(double update_lat, double update_lng) {
		if (!RomUtils.isHuawei() && isGoogleAvailable()) {
			Intent intent = new Intent(context, GooglePlacePickerActivity.class);

			if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && (Double.valueOf(lat) != 0) && (Double.valueOf(lng) != 0)) {
				intent.putExtra("update_lat", Double.valueOf(lat));
				intent.putExtra("update_lng", Double.valueOf(lng));
			} else {
				intent.putExtra("update_lat", update_lat);
				intent.putExtra("update_lng", update_lng);
			}

			intent.putExtra("name", mAddr);
			startActivityForResult(intent, REQUEST_PLACE_PICKER);

		} else {
			Intent intent = new Intent(this, WebViewLocationActivity.class);

			LogUtils.dTag(BasicInfoActivity.class.getSimpleName(), "标记位置，url = " + Api.MAP);

			intent.putExtra(WebViewLocationActivity.URL, Api.MAP);

			// The H5 page always receives the fix coordinates, plus the saved position as edit_lat
			// and edit_lng when both are non-empty.
			intent.putExtra("update_lat", update_lat);
			intent.putExtra("update_lng", update_lng);

			if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
				intent.putExtra("edit_lat", lat);
				intent.putExtra("edit_lng", lng);
			}

			startActivityForResult(intent, REQUEST_H5);
		}
	}

	public boolean isGoogleAvailable() {
		// The check runs against the application instance, not this activity.
		int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MyApplication.getInstance());
		return (result == ConnectionResult.SUCCESS);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The location client is released after the superclass has finished its own teardown.
		destroyLocation();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled sub-screen leaves all previously stored values unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		
		switch (requestCode) {
		case REQUEST_CODE_NAME:
			// The name screen returns all three names as JSON plus the one to display. Malformed
			// JSON keeps both the old nameObj and the old displayed text.
			String nameJson = data.getStringExtra("shop_name");
			try {
				nameObj = new JSONObject(nameJson);
				tvShopName.setText(data.getStringExtra("current_name"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		case REQUEST_CODE_ADDRESS:
			// The same as the name case: malformed JSON keeps the old addressObj and the old
			// displayed address.
			String addressJson = data.getStringExtra("shop_address");
			try {
				addressObj = new JSONObject(addressJson);
				tvShopAddress.setText(data.getStringExtra("current_address"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		case REQUEST_CODE_CATEGORY:
			if(data != null){
				parent_cate_id = data.getStringExtra("parent_cate_id");
				child_cate_id = data.getStringExtra("child_cate_id");
				
				String cate_name = data.getStringExtra("cate_name");
				
				tvShopType.setText(cate_name);
			}
			break;
		// The picker returns lat and lng as strings, which replace the saved position used by the
		// next submit and the next picker launch.
		case REQUEST_PLACE_PICKER:
			if(data != null){
				mAddr = data.getStringExtra("addr");
				lat = data.getStringExtra("lat");
				lng = data.getStringExtra("lng");
				
				tvMapAddress.setText(mAddr);
			}
			break;
		case REQUEST_H5:
			// A false or missing location_status shows a toast and keeps the previous map
			// position.
			if (!data.getBooleanExtra("location_status", false)) {
				ToastUtil.show(this, getString(R.string.定位失败));
				return;
			}

			mAddr = data.getStringExtra("addr");
			lat = data.getStringExtra("lat");
			lng = data.getStringExtra("lng");

			tvMapAddress.setText(mAddr);
			break;
		}
	}
}
