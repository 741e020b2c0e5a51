/*
 * Handles a tap on an IM notification. After the base receiver's handling, it opens the chat from
 * the intent's "im_value" extra, but only when MainActivity is not already in the activity stack.
 */
package com.dorlalio.stores.module.im.broadcast

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.im.broadcast.IMBroadcastReceiver
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.main.MainActivity

class EGetSIMBroadReceiver : IMBroadcastReceiver() {

    override fun onOpenNotifyMessage(context: Context?, intent: Intent?) {
        super.onOpenNotifyMessage(context, intent)
        context?.run {
            //是否在主界面
            val isMainActivityExists = try {
                ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!isMainActivityExists) {
                val value = intent?.getStringExtra("im_value")
                BusinessHelper.openChatByScheme(this, value)
            }
        }
    }
}
