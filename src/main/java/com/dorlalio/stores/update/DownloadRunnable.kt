/*
 * Downloads an APK over HTTP into the pre-download directory and names it after apkName plus
 * ".apk"; DownloadUtils runs it on its own Thread. Progress, completion and failure are posted as
 * Message objects to mHandler, which runs on the main looper. They are posted only after
 * showProgress(true); without it the download runs silently. The handler forwards progress to
 * UpdateNotificationManager. When the download is done and the app is in the foreground, it starts
 * installation. On error it shows a retry dialog.
 */
package com.dorlalio.stores.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.dialog.CallDialog
import com.dorlalio.stores.net.Api
import com.dorlalio.stores.utils.Utils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadRunnable(private val context: Context, private val downloadUrl: String?, private val apkName: String?) :Runnable{

    /**
     * Null until showProgress(true). run() re-reads it on every loop pass, so toggling it
     * mid-download takes effect at the next chunk.
     */
    private var handler: Handler? = null
    private val savePath: String = Utils.getPreDownloadPath()
    private var interceptFlag = false     //用户停止下载
    /**
     * Message.what codes shared between run() and mHandler.
     */
    val DOWNLOAD_ING = 1
    val DOWNLOAD_OVER = 2
    val DOWNLOAD_ERROR = 3

    /**
     * Attaches or detaches mHandler. Call it with true before the thread starts if the first
     * progress update and the completion message are to be handled.
     */
    fun showProgress(show:Boolean){
        if (show){
            this.handler = mHandler
        }else{
            this.handler = null
        }
    }

    private fun getApkName(): String {
        return "$apkName.apk"
    }

    /**
     * Shown after a failed download. The right button opens Api.E_GETS_DOWNLOAD_URL in whatever
     * app handles ACTION_VIEW. Any exception while building or showing the dialog is swallowed.
     */
    private fun showErrorDialog(){
        try {
            CallDialog(context)
                .setTipTitle(context.getString(R.string.温馨提示))
                .setMessage(context.getString(R.string.很抱歉下载失败))
                .setLeftButton(context.getString(R.string.下次再说), null)
                .setRightButton(context.getString(R.string.继续升级), object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(Api.E_GETS_DOWNLOAD_URL)
                        context.startActivity(intent)
                    }
                })
                .show()
        } catch (ignored: Exception) {
        }
    }

    override fun run() {
        var conn: HttpURLConnection? = null
        var input: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            val url = URL(downloadUrl)
            conn = url.openConnection() as HttpURLConnection
            conn.connect()
            val length = conn.contentLength
            val inputStream = conn.inputStream
            input = inputStream

            // mkdir creates only the last directory level. The APK is then deleted and recreated
            // empty, so bytes from an earlier attempt never remain in it.
            val file = File(savePath)
            if (!file.exists()) {
                file.mkdir()
            }
            val apkFile = File(file,getApkName())
            if (apkFile.exists()){
                apkFile.delete()
            }
            apkFile.createNewFile()

            fos = FileOutputStream(apkFile)
            var count = 0
            val buffer = ByteArray(1024)
            var time = System.currentTimeMillis()
            while (true) {
                val numread = inputStream.read(buffer)
                count += numread
                val progressHandler = handler
                if (progressHandler != null) {
                    val now = System.currentTimeMillis()
                    //每隔3S发送一次，或者下载完成的时候发送一次
                    if (now - time >= 3 * 1000 || count >= length || count == numread) {
                        val msg = Message()
                        msg.what = DOWNLOAD_ING
                        msg.arg1 = count               //当前下载的数量
                        msg.arg2 = length             //文件总大小
                        progressHandler.sendMessage(msg)
                        time = now
                    }
                }
                //下载完成
                if (numread <= 0) {
                    handler?.sendEmptyMessage(DOWNLOAD_OVER)
                    break
                }
                fos.write(buffer, 0, numread)
                if (interceptFlag) {   //用户停止下载
                    break
                }
            }
            // The finally block closes these again, which also covers the exception path.
            inputStream.close()
            fos.close()
        } catch (e: Exception) {
            // Any failure, including a malformed URL, deletes the partial file so a truncated APK
            // is not left in the pre-download directory.
            e.printStackTrace()
            File(savePath, getApkName()).delete()
            handler?.sendEmptyMessage(DOWNLOAD_ERROR)
        } finally {
            try { input?.close() } catch (ignored: Exception) {}
            try { fos?.close() } catch (ignored: Exception) {}
            conn?.disconnect()
        }
    }

    /**
     * Bound to the main looper, so notification, dialog and install calls run on the UI thread
     * whichever thread called run().
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //正在下载
            if (msg.what == DOWNLOAD_ING) {
                val downloadCount = msg.arg1
                val totalSize = msg.arg2
                val apkFile = File(savePath,getApkName())
                UpdateNotificationManager.updateProcess(downloadCount,totalSize,apkFile.absolutePath)
            } else if (msg.what == DOWNLOAD_OVER) {
                val apkFile = File(savePath,getApkName())
                // Install is skipped if the file is gone or the app is in the background. In
                // either case the notification is left as it is.
                if (!apkFile.exists()){
                    return
                }
                val isRun = AppUtils.isAppForeground()
                //应用不在前台时不启动安装
                if (!isRun) {
                    return
                }
                DownloadUtils.startInstall(context,File(apkFile.absolutePath))
                UpdateNotificationManager.cancelNotification()
            } else if (msg.what == DOWNLOAD_ERROR) {
                showErrorDialog()
            }
        }
    }
}
