package com.dorlalio.stores.module.mine.personal.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dorlalio.stores.databinding.ActivityPermissionListBinding
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity
import com.dorlalio.stores.module.mine.view.PermissionsItemView

/**
 * 权限列表: whether each permission the app uses is granted; a tap opens the app's system settings
 */
class PermissionsListActivity : DefaultMvpActivity<ActivityPermissionListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PermissionsListActivity::class.java))
        }
    }

    override fun createViewBinding(): ActivityPermissionListBinding = ActivityPermissionListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        val b = get()
        show(b.cameraView, granted(Manifest.permission.CAMERA))
        show(b.storageView, granted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        show(b.locationView, granted(Manifest.permission.ACCESS_FINE_LOCATION))
        show(b.imsiView, granted(Manifest.permission.READ_PHONE_STATE))
        show(b.videoView, granted(Manifest.permission.CAMERA))
        show(b.backView, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        show(b.powerView, (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName))
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    private fun show(view: PermissionsItemView, able: Boolean) {
        view.setAble(able)
        view.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
    }
}
