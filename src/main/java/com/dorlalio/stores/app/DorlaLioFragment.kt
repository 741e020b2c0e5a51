/*
 * Base fragment for screens that have a presenter and a view binding. It wires the layout's
 * toolbar navigation and common_back view to back(), sets the title and the navigation icons, and
 * runs lazyLoad when the fragment first becomes visible. It also runs image picking:
 * startPictureChoose requests permissions from the host activity and then opens the album or the
 * camera. onActivityResult parses the returned images into ImageBean lists and passes them to
 * pictureResult, with type 1 for album results and 2 for camera results.
 */
package com.dorlalio.stores.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.dorlalio.library.base.base.BaseRxLifecycleFragment
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.image2.album.PictureSelectorHelper
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast

abstract class DorlaLioFragment<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> :
    BaseRxLifecycleFragment<P, VB>() {

    /**
     * Holds the last value passed to setUserVisibleHint. initLogic reads it to decide whether to
     * load right away.
     */
    private var isVisibleToUser = false

    /**
     * Set to false once lazyLoad has run from either initLogic or setUserVisibleHint.
     */
    private var isFirstLoad = true

    /**
     * Binds both back controls to back(), then loads immediately if the fragment is already marked
     * visible.
     */
    override fun initLogic() {
        super.initLogic()

        viewBinding?.root?.findViewById<Toolbar?>(R.id.base_toolbar)
            ?.setNavigationOnClickListener { back() }
        viewBinding?.root?.findViewById<View?>(R.id.common_back)?.setOnClickListener { back() }

        // Covers a visible hint that arrived before the view existed. setUserVisibleHint skipped
        // lazyLoad then because view was null, so it runs here instead.
        if (isVisibleToUser) {
            lazyLoad()
            isFirstLoad = false
        }
    }

    /**
     * Returns null when the layout has no base_toolbar.
     */
    protected fun initLeftImage(@DrawableRes iconRes: Int): Toolbar? =
        viewBinding?.root?.findViewById<Toolbar?>(R.id.base_toolbar)?.apply {
            setNavigationIcon(iconRes)
        }


    /**
     * The right-hand image stays hidden until this is called. It returns null if the layout lacks
     * commonNavigationRight.
     */
    protected fun initRightImage(@DrawableRes iconRes: Int): ImageView? =
        viewBinding?.root?.findViewById<ImageView?>(R.id.commonNavigationRight)?.apply {
            setImageResource(iconRes)
            visibility = View.VISIBLE
        }

    private lateinit var imageUri: Uri

    /**
     * Throws NullPointerException when viewBinding is null.
     */
    protected fun get() = viewBinding!!

    /**
     * titleBar
     */
    open fun back() {
        // Both the toolbar navigation and common_back call this, so overriding it changes both.
        getActivityOrContext().finish()
    }

    fun getDefaultTitleBar() = viewBinding?.root?.findViewById<View?>(R.id.base_toolbar)

    fun setTitleValue(@StringRes txtResId: Int = 0) {
        // Zero means no resource: the title is cleared instead of looking up ID 0.
        if (txtResId == 0) {
            setTitleValue(null)
        } else {
            val str = resources.getString(txtResId)
            setTitleValue(str)
        }
    }

    fun setTitleValue(txtValue: String?) {
        // Does nothing when the layout has no common_tv_title.
        viewBinding?.root?.findViewById<TextView?>(R.id.common_tv_title)?.text = txtValue
    }

    /**
     * 定义一个Boolean变量来表示数据是否是第一次加载，为了不每次切换到当前fragment就需要重新刷新数据
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        // From this path lazyLoad runs at most once, on the first visible hint once the view
        // exists; later hints only update the visibility flag.
        if (isFirstLoad) {
            if (isVisibleToUser && view != null) {
                lazyLoad()
                isFirstLoad = false
            }
        }
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    open fun lazyLoad() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    //选择头像-照片-------start----------------------------------------------------------------------------------

    fun startPictureChoose(type: Int = 1, params: DefaultPictureChooseParams?) {
        // The host must be an DorlaLioActivity; any other host, or no host, throws.
        val weakRefActivity = activity!! as DorlaLioActivity<*, *>
        // Null params fall back to DefaultPictureChooseParams(1) before conversion.
        val tempParams = (params ?: DefaultPictureChooseParams(1))
            .changeToPictureParams()
        // Type 1 opens the album after read-storage permission. Any other value, for example 2,
        // takes a photo after write-storage and camera permissions.
        if (type == 1) {
            weakRefActivity.requestPermission(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                object : PermissionListener {
                    override fun onGranted() {
                        // Passes the fragment, not the activity, so PictureSelectorHelper is
                        // handed this fragment as the caller.
                        PictureSelectorHelper.openAlbum(this@DorlaLioFragment, tempParams)
                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        showToast(R.string.no_permission_storage)
                    }
                })
        } else {
            weakRefActivity.requestPermission(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                object : PermissionListener {
                    override fun onGranted() {
                        PictureSelectorHelper.takePhoto(this@DorlaLioFragment, tempParams)
                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        showToast(R.string.no_permission_camera2)
                    }
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, so the later resultCode checks always pass.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Album picks are parsed by PictureSelectorHelper and delivered as type 1.
        if (requestCode == PictureSelectorHelper.REQUEST_ALBUM && data != null) {
            // 图片选择结果回调
            val selectList = PictureSelectorHelper.parsePictureDataList(this.activity!!, data)

            pictureResult(1, DorlaLioUtils.parseImageBean(selectList))
        }

        // The system picker returns a single Uri in data.data. Its path becomes imageUrl, or null
        // when there is no Uri.
        if (requestCode == PictureSelectorHelper.REQUEST_SYSTEM_ALBUM && resultCode == Activity.RESULT_OK && null != data) {
            val imageBean = ImageBean()
            imageBean.imageUri = data.data
            imageBean.imageUrl = if (data.data == null) {
                null
            } else {
                data.data!!.path
            }

            pictureResult(1, arrayListOf(imageBean))
        }

        // Camera results are parsed the same way as album results but delivered as type 2.
        if (requestCode == PictureSelectorHelper.REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            // 图片选择结果回调
            val selectList = PictureSelectorHelper.parsePictureDataList(this.activity!!, data)

            pictureResult(2, DorlaLioUtils.parseImageBean(selectList))
        }

        if (requestCode == 37158 && resultCode == Activity.RESULT_OK) {
            // A Uri in the result Intent takes precedence over the stored imageUri.
            val uri = data?.data ?: imageUri

            val imageBean = ImageBean()
            imageBean.imageUri = uri
            imageBean.imageUrl = uri.path

            pictureResult(2, arrayListOf(imageBean))
        }
    }

    /**
     * Override to receive the images: type 1 for album sources, 2 for camera sources.
     */
    open fun pictureResult(type: Int = 1, data: List<ImageBean>) {

    }
    //选择头像-照片-------end----------------------------------------------------------------------------------
}
