/*
 * Keeps a process-wide list of activities ordered by when each was last added. It returns the
 * newest one that is still usable.
 */
package com.dorlalio.library.base.base

import android.app.Activity
import android.os.Build

object AppManager {

    private val activityList: ArrayList<Activity> = ArrayList()

    fun addActivity(activity: Activity?){
        activity?:return
        // An activity that is already listed moves to the end, for example [A, B, C] plus A gives
        // [B, C, A].
        val index = activityList.indexOf(activity)
        if(index >= 0){
            if(index != activityList.size - 1){//把已存在且不在最后位置的activity的索引调整到队尾
                activityList.remove(activity)
                activityList.add(activity)
            }
        }else{
            activityList.add(activity)
        }
    }

    fun removeActivity(activity: Activity?) {
        activity?: return
        activityList.remove(activity)
    }

    //返回栈中顶部 activity
    fun getCurrentActivity() : Activity?{
        if(activityList.isEmpty()){
            return null
        }
        var i = activityList.size - 1
        while (i>=0){
            with(activityList[i--]){
                // Skips finishing activities, and on API 17 and above, where isDestroyed exists,
                // destroyed ones.
                if(!isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed)){
                    return this
                }
            }

        }
        return null

    }
}
