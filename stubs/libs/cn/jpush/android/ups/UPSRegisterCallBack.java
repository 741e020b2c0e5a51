/*
 * Stand-in for JPush's vendor-channel registration callback type (cn.jpush.android, not served by
 * any registry). The app only names the type; the stand-in registers through JPushInterface.
 */
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
}
