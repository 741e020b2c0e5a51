/*
 * Holds the device's default Bluetooth adapter and a single outgoing printer connection for the
 * whole app. connect starts a ConnectThread that opens an insecure RFCOMM socket. That thread
 * reports the result over EventBus as a BlueEvent: "connect" with the device, or "fail". write
 * then sends bytes over that socket, and isBluePrintStatus reads its connected flag.
 */
package com.dorlalio.stores.module.print.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.bean.event.BlueEvent
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import org.greenrobot.eventbus.EventBus

object BluetoothConnectService {
    /**
     * The same UUID is used by the listening socket in AcceptThread and by the outgoing sockets in
     * ConnectThread, and both sides must match for a connection to form.
     */
    private val MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**
     * Null when the hardware has no Bluetooth. Most helpers below use safe calls, so they do
     * nothing or return empty or false in that case.
     */
    val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /**
     * 获取已配对列表
     */
    val pairedDev: Set<BluetoothDevice>
        get() {
            // Read again on every access, so newly bonded devices show up. Empty when there is no
            // adapter.
            val pairedDev = mBluetoothAdapter?.bondedDevices ?: emptySet()
            return pairedDev
        }

    /**
     * 判断蓝牙是否可用
     * @return
     */
    fun isAvailable(): Boolean {
        // Only checks that an adapter exists, not that it is switched on; isBlueOpen covers that.
        return mBluetoothAdapter != null
    }

    /**
     * 判断蓝牙是否开启
     * @return
     */
    fun isBlueOpen(): Boolean = mBluetoothAdapter?.isEnabled == true

    /**
     * 打开蓝牙
     */
    fun open() {
        mBluetoothAdapter?.enable()
    }

    /**
     * 开始扫描设备
     */
    fun startDiscovery() {
        mBluetoothAdapter?.startDiscovery()
    }

    /**
     * 取消扫描
     */
    fun cancelDiscovery() {
        if (mBluetoothAdapter?.isDiscovering == true) {
            // mBluetoothAdapter is a val, so after the check above it is smart-cast to non-null
            // here.
            mBluetoothAdapter.cancelDiscovery()
        }
    }

    /**根据mac获取设备
     */
    fun getDevByMac(mac: String): BluetoothDevice {
        // Needs an adapter: with none, the !! throws NullPointerException, so check isAvailable
        // first.
        return mBluetoothAdapter!!.getRemoteDevice(mac)
    }

    /**
     * Server side: waits for an incoming RFCOMM connection on MY_UUID, then closes the accepted
     * socket and the server socket. The server socket is created during construction, which is why
     * the constructor declares IOException.
     */
    class AcceptThread @Throws(IOException::class) constructor() : Thread() {
        private var mServerSocket: BluetoothServerSocket? = null

        init {
            mServerSocket =
                mBluetoothAdapter?.listenUsingRfcommWithServiceRecord("BTPrinter", MY_UUID)
        }

        override fun run() {
            var socket: BluetoothSocket? = null
            while (true) {
                // accept blocks. The loop ends on the first non-null socket or on an error, and the
                // server socket is then closed so no more connections are accepted.
                socket = try {
                    mServerSocket?.accept()
                } catch (e: IOException) {
                    LogUtils.e(e.message)
                    break
                }
                if (socket != null) {
                    break
                }
            }
            LogUtils.d("允许连接")
            try {
                socket?.close()
            } catch (e: IOException) {
                LogUtils.e(e.message)
            }
            try {
                mServerSocket?.close()
            } catch (e: IOException) {
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * 发送数据用来
     */
    fun write(out: ByteArray?) {
        // Bytes are dropped without error if connect has never been called.
        if (connectThread != null) {
            connectThread!!.write(out)
        }
    }

    /**
     * Only the most recent ConnectThread is kept. ConnectThread.run compares itself with it to
     * decide whether a failure should be reported.
     */
    var connectThread // 与打印机连接
            : ConnectThread? = null

    fun connect(device: BluetoothDevice) {
        if (connectThread != null) {
            // Closing the old socket makes any connect still pending on the old thread fail. Once
            // connectThread points to the new thread, that old failure is not posted as an event.
            connectThread!!.cancel()
        }
        connectThread = ConnectThread(device)
        connectThread?.start()
    }

    class ConnectThread(device: BluetoothDevice) : Thread() {
        var mSocket: BluetoothSocket? = null
        private var mOutStream: OutputStream? = null
        private var mDevice: BluetoothDevice? = null

        override fun run() {
            LogUtils.d("蓝牙连接线程")
            // A running scan slows down connection setup, so discovery is stopped first.
            mBluetoothAdapter?.cancelDiscovery()
            try {
                mSocket?.connect()
            } catch (e: IOException) {
                LogUtils.d("连接失败" + e.message)
                // A thread that connect has already replaced fails quietly, so listeners only hear
                // about the current attempt.
                if (connectThread === this) {
                    EventBus.getDefault().post(BlueEvent("fail"))
                }
                try {
                    mSocket?.close()
                } catch (e2: IOException) {
                }
                return
            }

            LogUtils.d("连接成功")
            // The device sent with the event is the one passed to the constructor.
            EventBus.getDefault().post(BlueEvent("connect", mDevice))

        }

        init {
            mDevice = device
            //获取Socket用来进行数据收发
            mSocket = device.createInsecureRfcommSocketToServiceRecord(MY_UUID)
        }
        /**
         * 打印发送
         */
        fun write(buffer: ByteArray?) {
            try {
                // Errors are logged and not returned, so callers cannot tell whether the bytes
                // reached the printer.
                mSocket?.outputStream?.write(buffer)
            } catch (e: IOException) {
                LogUtils.d(e.message)
            }
        }

        fun cancel() {
            try {
                mSocket?.close()
            } catch (e: IOException) {
                LogUtils.e(e.message)
            }
        }

    }

    /**
     * False when no connection was started. After cancel closes the socket, isConnected also turns
     * false.
     */
    fun isBluePrintStatus(): Boolean = connectThread?.mSocket?.isConnected ?: false

}
