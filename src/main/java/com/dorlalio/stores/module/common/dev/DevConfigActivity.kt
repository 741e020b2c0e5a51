/*
 * Screen that toggles the development-environment flag. It loads the saved DevConfig once, or
 * creates a new one if none is saved. The switch writes into that object as it changes. Saving
 * stores it through DorlaLioUtils, shows a toast and closes the screen.
 */
package com.dorlalio.stores.module.common.dev

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.bean.common.DevConfig
import com.dorlalio.stores.databinding.ActivityDevConfigBinding
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity
import com.dorlalio.stores.utils.DorlaLioUtils

class DevConfigActivity : DefaultMvpActivity<ActivityDevConfigBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DevConfigActivity::class.java))
        }
    }

    /**
     * Loaded lazily on first use, so the switch listener and the save button share one instance.
     */
    private val devConfig by lazy {
        DorlaLioUtils.getDevConfigInfo() ?: DevConfig()
    }

    override fun createViewBinding(): ActivityDevConfigBinding {
        return ActivityDevConfigBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue("测试版配置")
    }

    override fun initData() {
        super.initData()
        // Binds the switch to devConfig before the save listener is set, so a save always sees the
        // switch's current state.
        setDevEnvironment()
        get().devConfigSave.setOnClickListener {
            saveConfigData()
            devConfig.let {
                DorlaLioUtils.saveDevConfigInfo(it)
            }
            showToast("保存成功， 请重启应用")
            finish()
        }
    }

    private fun setDevEnvironment() {
        get().devConfig.let {
            // The switch starts from the stored flag and is off when no flag is stored.
            it.isChecked = devConfig?.isDevEnvironment ?: false
            it.setOnCheckedChangeListener { _, isChecked ->
                devConfig?.apply {
                    isDevEnvironment = isChecked
                }
            }
        }
    }

    private fun saveConfigData() {

    }

}
