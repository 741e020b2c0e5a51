/*
 * Base activity for the app's MVP screens: it wires the shared top bar (back, title, right text
 * and icon), applies the saved language and big-font scale before views inflate, and wraps runtime
 * permission requests. Picture picking runs in steps: toStartPictureChoose shows a dialog,
 * startPictureChoose asks for permissions and opens the album, camera or system album, and
 * onActivityResult turns each returned intent into an ImageBean list passed to the overridable
 * pictureResult, type 1 for album and 2 for camera. It also hands the install-APK result to
 * UpdateHelper.
 */
package com.dorlalio.stores.app

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.dorlalio.library.base.base.BaseRxLifecycleActivity
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.image2.album.PictureSelectorHelper
import com.dorlalio.library.image2.album.bean.PictureSelectorParams
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.module.common.dialog.UploadPictureDialog
import com.dorlalio.stores.module.common.mvp.DefaultMvpContract
import com.dorlalio.stores.module.im.IMContract
import com.dorlalio.stores.module.im.IMPresenter
import com.dorlalio.stores.module.update.helper.UpdateHelper
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils

import java.util.Locale

abstract class DorlaLioActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding>
    : BaseRxLifecycleActivity<P, VB>(), DefaultMvpContract.DefaultBaseView, IMContract.IMView {

    /**
     * Fallback URI for the request-code-37158 result when the returned intent has no data; being
     * lateinit, reading it before it is assigned throws.
     */
    private lateinit var imageUri: Uri

    /**
     * Built on first access with this activity as its view, so screens that never touch it never
     * create it.
     */
    val imPresenter: IMPresenter by lazy {
        IMPresenter(this)
    }

    /**
     * Return true to let the platform's default back handling run; the default false sends back
     * presses to back() instead.
     */
    open fun onBackPressedExecute(): Boolean {
        return false
    }

    /**
     * Default finishes the activity; the toolbar navigation, the common_back button and back
     * presses (when onBackPressedExecute is false) all end here, so overriding it changes all
     * three.
     */
    open fun back() {
        finish()
    }

    override fun onBackPressed() {
        if (onBackPressedExecute()) {
            super.onBackPressed()
        } else {
            back()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initLogic() {
        // Both lookups use safe calls, so layouts without a toolbar or common_back skip the
        // listener; each one routes to back().
        findViewById<Toolbar>(R.id.base_toolbar)?.setNavigationOnClickListener {
            back()
        }
        // 设置通用顶部栏左侧返回按钮点击事件
        findViewById<View>(R.id.common_back)?.setOnClickListener {
            back()
        }
    }

    fun get(): VB {
        // Throws if the base class returns no binding.
        return getViewBinding()!!
    }

    /**
     * A null context yields null; otherwise the locale comes from the saved app language.
     */
    override fun getLocale(context: Context?): Locale? {
        if (context == null) {
            return null
        }
        return DorlaLioLanguageUtils.getLanguageLocale(context)
    }

    /**
     * 大字体: applied with the locale, before the views inflate; big_text_font (the mine tab's font switch) scales text up
     */
    @Suppress("DEPRECATION")
    override fun beforeOnCreate() {
        val big = EGetSSPUtils.getInt(DorlaLioConstant.SP_KEY_BIG_FONT) == 1
        // Based on the system scale rather than the current configuration, so repeated calls do
        // not compound: a system scale of 1.0 becomes 1.2 with the flag on and stays 1.0 with it
        // off.
        resources.configuration.fontScale = Resources.getSystem().configuration.fontScale * if (big) 1.2f else 1f
        // Writes the changed configuration back into this activity's resources so inflation uses
        // the new scale.
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    }

    fun setTitleValue(txtResId: Int = 0) {
        // 0 means no title; the null is cast to String? to select the String overload, which
        // clears the text.
        if (txtResId == 0) {
            setTitleValue(null as String?)
        } else {
            setTitleValue(resources.getString(txtResId))
        }
    }

    fun setTitleValue(txtValue: String?) {
        // The safe call makes this a no-op on screens whose layout has no common_tv_title.
        findViewById<TextView>(R.id.common_tv_title)?.apply {
            text = txtValue
        }
    }

    fun getTitleView(): TextView {
        // Expects the layout to contain common_tv_title; unlike setTitleValue there is no null
        // check here.
        return findViewById(R.id.common_tv_title)
    }

    fun getRightView(): TextView {
        return findViewById(R.id.common_tv_right)
    }

    fun setRightView(txtResId: Int, listener: View.OnClickListener) {
        setRightView(resources.getString(txtResId), -1, listener)
    }

    fun setRightView(text: String, listener: View.OnClickListener) {
        setRightView(text, -1, listener)
    }

    fun setRightView(text: String, textColor: Int, listener: View.OnClickListener) {
        findViewById<TextView>(R.id.common_tv_right)?.apply {
            // Set visible on every call, since hideRightView sets it to GONE.
            visibility = View.VISIBLE
            this.text = text
            // Any color other than -1 is applied; the other overloads pass -1 to keep the layout's
            // color.
            if (textColor != -1) {
                setTextColor(textColor)
            }
            setOnClickListener(listener)
        }
    }

    fun hideRightView() {
        findViewById<TextView>(R.id.common_tv_right)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * 设置右侧图标按钮
     */
    fun setRightIconAction(iconRes: Int, clickListener: View.OnClickListener?) {
        findViewById<ImageView>(R.id.commonNavigationRight)?.apply {
            setImageResource(iconRes)
            visibility = View.VISIBLE
            setOnClickListener(clickListener)
        }
    }

    fun hideRightIconAction() {
        findViewById<ImageView>(R.id.commonNavigationRight)?.apply {
            visibility = View.GONE
        }
    }

    override fun isDarkStatusBar(): Boolean {
        return false
    }


    fun requestPermission(permissions: Array<String>, listener: PermissionListener) {
        super.requestRuntimePermission(permissions, listener)
    }

    /**
     * Asks for fine and coarse location together in one request.
     */
    fun requestLocationPermission(listener: PermissionListener) = requestPermission(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), listener)


    /**
     * 弹窗选择拍照或相册获取图片
     * @param params 图片选择参数，为空时使用默认参数
     * @param title  弹窗标题
     */
    fun toStartPictureChoose(
        params: DefaultPictureChooseParams?,
        title: String = getString(R.string.title_upload_pictures),
        method: ((Int) -> Unit)? = null) {
        // The optional method callback runs first with the chosen type, then startPictureChoose is
        // called with that same type.
        UploadPictureDialog(this, title).setOnSelectedListener(object : UploadPictureDialog.OnSelectedListener {
            override fun onSelected(type: Int) {
                method?.invoke(type)
                startPictureChoose(type, params)
            }
        }).show()
    }


    /**
     * @param type = 1 相册，其他为拍照
     */
    fun startPictureChoose(type: Int = 1, params: DefaultPictureChooseParams?) {
        // A null params falls back to DefaultPictureChooseParams(1); either way it is converted
        // once and shared by both permission callbacks.
        val tempParams: PictureSelectorParams = (params ?: DefaultPictureChooseParams(1))
            .changeToPictureParams()

        if (type == 1) {
            // The album needs read storage: granted opens the in-app album, denied falls back to
            // the system album, whose result returns as REQUEST_SYSTEM_ALBUM.
            requestPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                object : PermissionListener {
                    override fun onGranted() {
                        PictureSelectorHelper.openAlbum(this@DorlaLioActivity, tempParams)
                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        PictureSelectorHelper.openSystemAlbum(this@DorlaLioActivity)
                    }
                })
        } else {
            // The camera asks for write storage and camera; on denial the system album opens
            // instead of the camera, so the result arrives as an album pick of type 1.
            requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                object : PermissionListener {
                    override fun onGranted() {
                        PictureSelectorHelper.takePhoto(this@DorlaLioActivity, tempParams)
                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        PictureSelectorHelper.openSystemAlbum(this@DorlaLioActivity)
                    }
                })
        }
    }


    /**
     * @param type = 1 相册， = 2 拍照回调
     */
    open fun pictureResult(type: Int = 1, data: List<ImageBean>) {

    }

    /**
     * 图片选取返回参数
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //相册选取后回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_ALBUM
            && null != data
        ) {
            // The parsed list is mapped to ImageBean and reported as type 1.
            val list = PictureSelectorHelper.parsePictureDataList(this, data)
            pictureResult(1, DorlaLioUtils.parseImageBean(list))
        } else if (resultCode == Activity.RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_SYSTEM_ALBUM && null != data) {
            //系统相册选取后回调
            val imgBean =
                ImageBean().apply {
                    // Inside apply these assign the ImageBean's fields, not the activity's
                    // imageUri, which is non-null and could not take the nullable data.data.
                    imageUri = data.data
                    // The file path is looked up only on API 26 and above because getPicPath uses
                    // the Bundle-based query; older devices get a bean carrying only the URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imageUrl = getPicPath(data.data!!)
                    }
                }

            pictureResult(1, mutableListOf(imgBean))
        }

        //拍照后回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CAMERA
            && null != data
        ) {
            val list = PictureSelectorHelper.parsePictureDataList(this, data)
            pictureResult(2, DorlaLioUtils.parseImageBean(list))
        }

        //系统拍照后回调
        if (resultCode == Activity.RESULT_OK && requestCode == 37158) {
            // This branch has no null check on data: the URI comes from the intent when present,
            // otherwise from the stored imageUri, and imageUrl is just the URI's path, not a
            // resolved file path.
            val uri = data?.data ?: imageUri
            pictureResult(2, mutableListOf(ImageBean().apply {
                imageUri = uri
                imageUrl = uri.path
            }))
        }


        // Runs whatever the resultCode is, so returning from the install screen by any means still
        // calls postStartInstall.
        if (requestCode == DorlaLioRequestCode.REQUEST_CODE_INSTALL_APK) {
            /**
             * 跳转到安装界面，安装apk
             */
            UpdateHelper.postStartInstall(this)
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun getPicPath(uri: Uri): String? {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

        // The four-argument query with a null Bundle is the overload that needs API 26.
        val cursor = contentResolver.query(uri, filePathColumn, null, null)
        // use closes the cursor; the result is null when the query returns no cursor, no row, or
        // no DATA column.
        return cursor?.use {
            val index = it.getColumnIndex(filePathColumn[0])
            if (it.moveToFirst() && index > -1) it.getString(index) else null
        }
    }

    /**
     * No scheme or the file scheme gives the URI's path, the content scheme reads the first row's
     * DATA column, and any other scheme gives null.
     */
    private fun getRealFilePath(uri: Uri?): String? {
        if (null == uri) {
            return null
        }
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) {
            data = uri.path
        } else {
            data = if (ContentResolver.SCHEME_FILE == scheme) {
                uri.path
            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                val cursor =
                    contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (index > -1) {
                            data = cursor.getString(index)
                        }
                    }
                    // Closed whether or not a row or the column was found.
                    cursor.close()
                }
                data
            } else {
                null
            }
        }
        return data
    }

}
