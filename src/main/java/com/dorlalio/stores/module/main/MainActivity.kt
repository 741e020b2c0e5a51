/*
 * Hosts the main screen: four bottom tabs (ids 0, 2, 3, 4), each bound to a fragment tagged with
 * its id, where only the selected fragment is shown and the rest stay hidden. initLogic builds the
 * tab items and fragments before selecting tab 0, then reconnects the Bluetooth printer, starts
 * the foreground service and starts a timer that polls for new orders. EventBus events switch
 * tabs, store or clear the printer address, pass authorization results to the presenter and set
 * the message badge. mainTabItems, fragments and currentTabItem are shared by the tab methods, and
 * pollingDisposable is kept so the timer can be stopped on destroy.
 */
package com.dorlalio.stores.module.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.event.BlueEvent
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.main.MainTabItem
import com.dorlalio.stores.databinding.ActivityMainBinding
import com.dorlalio.stores.module.common.PictureLayoutImageLoader
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.main.interfaces.IMainItemInterface
import com.dorlalio.stores.module.main.view.MainTabItemView
import com.dorlalio.stores.module.message.MessageCenterFragment
import com.dorlalio.stores.module.mine.MineFragment
import com.dorlalio.stores.module.order.list.OrderListFragment
import com.dorlalio.stores.module.order.manager.OrderManagerFragment
import com.dorlalio.stores.module.print.utils.BluetoothConnectService
import com.dorlalio.stores.module.push.PushHelper
import com.dorlalio.stores.module.service.DorlalioForegroundService
import com.dorlalio.stores.module.store.StoreManagerFragment
import com.dorlalio.stores.module.update.UpdateContract
import com.dorlalio.stores.module.update.UpdatePresenter
import com.dorlalio.stores.utils.DorlaLioAppLinkUtils
import com.dorlalio.stores.utils.DorlaLioPrintUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.widget.PictureLayout

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.data.JPushLocalNotification

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class MainActivity : DorlaLioActivity<MainContract.Presenter, ActivityMainBinding>(), MainContract.MainBaseView,
    UpdateContract.UpdateView {

    companion object {
        var havePrinting = false
        /** The running main screen, for the old screens (stores.activity / stores.fragment). */
        lateinit var instance: MainActivity

        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Starts the screen with action update_language, and FLAG_ACTIVITY_NEW_TASK lets a caller
         * holding a non-activity context start it.
         */
        fun reStart(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "update_language"
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): MainContract.Presenter {
        return MainPresenter(this)
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    //ensure fragment reset when process restart in background
    override fun beforeSetContentView(savedInstanceState: Bundle?) {
        // On restore the fragment manager has re-created the tab fragments under their id tags;
        // removing them here makes createOrGetFragment add fresh, hidden ones instead of reusing
        // the restored ones.
        if (savedInstanceState != null) {
            for (id in intArrayOf(0, 2, 3, 4)) {
                val fragment = supportFragmentManager.findFragmentByTag(id.toString() + "")
                if (fragment != null) {
                    supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.action == "update_language"

        // A missing extra or an id of -1 leaves the tab unchanged, and any other id selects that
        // tab.
        val id = intent?.getIntExtra("id", -1)
        if (id != null && id != -1) {
            switchToTab(id)
        }

        val type = DorlaLioAppLinkUtils.getQueryParameterByIntent(intent, "type")
        if (type ?: "" == "wait") {
            EventBus.getDefault().post(CommonEvent(CommonEvent.NEW_ORDER))
        }
    }

    /**
     * current selected main tab
     */
    private var currentTabItem: MainTabItem? = null
    /**
     * Tab items by id, filled once by initTabItems; switchToTab looks ids up here.
     */
    private var mainTabItems: SparseArray<MainTabItem> = SparseArray<MainTabItem>()
    /**
     * Fragments by tab id, written on every createOrGetFragment call and read when hiding the
     * previous tab and by getCurrentFragment.
     */
    private var fragments: SparseArray<Fragment> = SparseArray<Fragment>()
    /**
     * Subscription of the new-order timer, disposed before a new timer starts and in onDestroy.
     */
    private var pollingDisposable: Disposable? = null


    override fun initLogic() {
        super.initLogic()
        // The tab items must exist before switchToTab(0), because switchToTab looks the id up in
        // mainTabItems.
        initTabItems()
        switchToTab(0)
        //ble
        initBluetooth()
        PictureLayout.setImageLoader(PictureLayoutImageLoader())
        //foreground
        startService(Intent(this, DorlalioForegroundService::class.java))
        //ignoreBatteryOptimization
        DorlaLioUtils.ignoreBatteryOptimization(this)
        //polling check new order
        startPollingCheckNewOrder()
    }

    override fun initData() {
        presenter.requestConfigInfo()
        presenter.getStoreInfo()
        requestUpdateVersion()
        BusinessHelper.initChat(this)
    }

    /**
     * Reconnects only when Bluetooth is on and a printer address is stored; if the permission is
     * denied, the printer stays unconnected.
     */
    private fun initBluetooth() {
        //check bluetooth connect
        if (BluetoothConnectService.isBlueOpen()) {
            val printerMac = DorlaLioPrintUtils.getBlueConnectAddress()
            if (!printerMac.isNullOrEmpty()) {
                //check bluetooth permission
                requestPermission(getBluePermission(), object : PermissionListener {
                    override fun onGranted() {
                        val dev = BluetoothConnectService.getDevByMac(printerMac)
                        BluetoothConnectService.connect(dev)
                    }

                    override fun onDenied(deniedList: MutableList<String>) {

                    }
                })
            }
        }
    }

    private fun getBluePermission(): Array<String> {
        // From Android 12 (API 31) the runtime Bluetooth permissions are requested along with
        // location, and below it only the location permissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    private fun initTabItems() {
        // Tab id 0 has no case of its own in getTabItemView or createOrGetFragment, so it gets the
        // order-manager view and fragment through their else branches.
        for (id in intArrayOf(0, 2, 3, 4)) {
            val tabItem = MainTabItem.createTabItemById(id)
            mainTabItems.put(id, tabItem)

            getTabItemView(id).let {
                it.setTabData(tabItem)
                it.setMainTabItemViewOnClickListener(object : MainTabItemView.MainTabItemViewOnClickListener {
                    override fun onClick(tabItem: MainTabItem) {
                        switchToTabItem(tabItem)
                    }
                })
            }

            // Adds every tab's fragment up front, hidden, so that a later switch only has to show
            // one fragment and hide another.
            createOrGetFragment(tabItem)
        }
    }

    private fun getTabItemView(id: Int): MainTabItemView {
        return when (id) {
            2 -> get().mainTabStoreManagerView
            3 -> get().mainTabMessage
            4 -> get().mainTabMineView
            else -> get().mainTabOrderManagerView
        }
    }

    /**
     * An id with no item in mainTabItems yields null, which fails the non-null parameter of
     * switchToTabItem.
     */
    private fun switchToTab(id: Int) {
        switchToTabItem(mainTabItems.get(id))
    }

    /**
     * Hides the previous fragment and shows the new one in one synchronous commit, then updates
     * both tab views and calls onSelect; selecting the current tab again hides and shows the same
     * fragment and calls onSelect again.
     */
    private fun switchToTabItem(tabItem: MainTabItem) {
        var fragment = createOrGetFragment(tabItem)
        val transaction = supportFragmentManager.beginTransaction()
        //hide current
        currentTabItem?.let {
            getTabItemView(it.id).setSelectStatus(false)
            transaction.hide(fragments.get(it.id))
        }
        //show selected
        transaction.show(fragment).commitNow()
        //update selected
        currentTabItem = tabItem
        getTabItemView(tabItem.id).setSelectStatus(true)
        //callback select action
        (fragment as? IMainItemInterface)?.onSelect(currentTabItem!!.id, null)
    }

    /**
     * Looks the fragment up by its id tag and, when none exists, creates one and adds it hidden
     * into mainContentLayout; either way the result is recorded in fragments. Example: id 3 with
     * no fragment tagged "3" creates a MessageCenterFragment.
     */
    private fun createOrGetFragment(tabItem: MainTabItem): Fragment {
        var fragment = supportFragmentManager.findFragmentByTag(tabItem.id.toString() + "")
        if (fragment == null) {
            fragment = when (tabItem.id) {
                1 -> OrderListFragment()
                2 -> StoreManagerFragment()
                3 -> MessageCenterFragment()
                4 -> MineFragment()
                else -> OrderManagerFragment()
            }

            supportFragmentManager.beginTransaction()
                .add(R.id.mainContentLayout, fragment, tabItem.id.toString() + "")
                .hide(fragment).commitNowAllowingStateLoss()
        }
        fragments.put(tabItem.id, fragment)
        return fragment
    }

    fun getCurrentFragment(): Fragment? {
        // Null until the first tab switch.
        return if (currentTabItem == null) null else fragments.get(currentTabItem!!.id)
    }

    fun currentIsMessageCenterFragment(): Boolean = getCurrentFragment() is MessageCenterFragment

    /**
     * The badge is shown on tab 3, the message tab.
     */
    private fun setMessageNum(num: Int) {
        getTabItemView(3).setNum(num)
    }

    //switch tab from action
    @Subscribe
    fun onEvent(tabItem: MainTabItem) {
        get().mainContentLayout.postDelayed({
            // Runs on the main thread 500 ms after the event, whatever thread posted it.
            switchToTab(tabItem.id)
        }, 500)
    }

    /**
     * @param blueEvent [BlueEvent]
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(blueEvent: BlueEvent) {
        LogUtils.d(blueEvent)
        // A connect event with a device stores that device's address for the next reconnect in
        // initBluetooth. A fail event with a device stores an empty string, which initBluetooth's
        // isNullOrEmpty check then skips. Because delivery is sticky, the last event posted before
        // this screen subscribed is also handed over.
        if (("connect" == blueEvent.type)) {
            if (blueEvent.device != null) {
                blueEvent.device?.address?.let {
                    DorlaLioPrintUtils.postBlueConnectAddress(it)
                }
            }
        } else if (("fail" == blueEvent.type) && (blueEvent.device != null)) {
            DorlaLioPrintUtils.postBlueConnectAddress("")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEvent) {
        if (event.key == CommonEvent.APPLY_AUTH) {
            // Copies the event's three authorization fields into the map that presenter.storeAuth
            // receives.
            val params: HashMap<String?, Any?> = HashMap()
            params["auth_record_id"] = event.auth_record_id
            params["status"] = event.status
            params["expire_day"] = event.expire_day
            presenter.storeAuth(params)
        } else if (event.key == CommonEvent.MESSAGE_COUNT) {
            setMessageNum(event.orderCount)
        }
    }

    /**
     * requestUpdateVersion
     */
    private fun requestUpdateVersion() {
        val updatePresenter = UpdatePresenter(this)
        // The dialog is shown only when a result arrives and that result asks for a dialog; a null
        // result shows nothing.
        updatePresenter.requestVersionInfo(false, false, true) {
            if (it != null && it.isShowDialogWhenHasNewVersion) {
                updatePresenter.showUpdateVersionDialog(it)
            }
        }
    }

    /**
     * 轮询检测新订单
     */
    private fun startPollingCheckNewOrder() {
        LogUtils.d("-----startPollingCheckNewOrder()")
        pollingDisposable?.dispose()
        // The first tick comes after 10 s and then one every 30 s, and onBackpressureLatest keeps
        // only the newest tick if the main thread falls behind.
        pollingDisposable = Flowable.interval(10000, 30000, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                //在 30 秒内有收到新订单推送，则不再做轮询
                val currentTimeMillis = System.currentTimeMillis()
                val time = EGetSSPUtils.getLong("received_order_time")
                // Skips the poll when received_order_time holds a time less than 30 s ago; a
                // missing value counts as 0, so the poll runs. Example: a push recorded at 100 000
                // ms and a tick at 125 000 ms give 25 000 < 30 000, so there is no poll.
                if ((currentTimeMillis - (time ?: 0L)) >= 30000) {
                    presenter.pollingCheckNewOrder {
                        //exist new order
                        if (it > 0) {
                            //post a notice
                            val notification = JPushLocalNotification()
                            // The notification is scheduled 200 ms ahead, and its text carries the
                            // count returned by the poll.
                            notification.broadcastTime = System.currentTimeMillis() + 200
                            notification.title = R.string.title_receive_new_order.toResString()
                            notification.content = R.string.tip_new_order.toResString(it)
                            notification.extras =
                                "{\"type\": newOrder_native,\"link\":\"egetsstoreapp://redirect/orderlist?type=wait\"}"
                            JPushInterface.addLocalNotification(this, notification)
                        }
                        else {
                            // A count of 0 or less is reported to PushHelper instead.
                            PushHelper.noNewOrderChecked()
                        }
                    }
                }
            }
            .subscribe({}, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer polls through this activity after destroy.
        pollingDisposable?.dispose()
    }

    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * Runs at construction, so instance points to the most recently constructed MainActivity even
     * before onCreate; reading it before any is constructed throws
     * UninitializedPropertyAccessException.
     */
    init { instance = this }

    /** The old screens' Bluetooth printer connection. */
    private val btService by lazy { com.zj.btsdk.BluetoothService(this, null) }
    /**
     * btService is created on the first getService() call.
     */
    fun getService() = btService

    /** The old screens' version check: a user's check always answers, a background one only with a dialog to show. */
    fun checkUpdate(isUpdateByUser: Boolean) = UpdatePresenter(this).let { p ->
        p.requestVersionInfo(isUpdateByUser, isUpdateByUser, !isUpdateByUser) {
            // With isUpdateByUser false the flags are (false, false, true), the same as in
            // requestUpdateVersion.
            if (isUpdateByUser || it?.isShowDialogWhenHasNewVersion == true) p.showUpdateVersionDialog(it, isUpdateByUser)
        }
    }
}
