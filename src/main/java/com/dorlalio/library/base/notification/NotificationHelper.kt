/*
 * Builds an Android Notification from settings gathered in a fluent Builder. Builder starts with
 * the package name as channel id and the app label as channel name, title and text. Each setter
 * replaces one value and returns the same Builder. build() wraps the Builder in a
 * NotificationHelper, whose buildNotification registers a channel on Android O and later. It then
 * copies icons, texts, custom view and click intent onto a platform Notification.Builder, skipping
 * unset values and features the running API level lacks.
 */
package com.dorlalio.library.base.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.NonNull

/**
 * @description  [NotificationHelper]
 */
class NotificationHelper private constructor(var builder: Builder) {
    companion object {
        /**
         * Get the app name
         * @return String
         */
        private fun getAppName(context: Context): String {
            // Any failure is printed and turns into an empty label, including a missing
            // applicationInfo hitting the !! check. In that case the Builder's name, title and
            // text start out empty.
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                return packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Holds all settings. The helper reads them only when build() is called, so the setters
         * may be called in any order before that.
         */
        class Builder(context: Context) {
            var context: Context
            var channelId: String
            var channelName: String
            var contentTitle: String
            var contentContent: String
            /**
             * 0 means not set: resource ids are positive, and buildNotification applies an icon
             * only when its id is above 0.
             */
            var smallIcon = 0
            var largeIcon = 0
            var customView: RemoteViews? = null
            var intent: PendingIntent? = null

            init {
                this.context = context
                val packageName = context.packageName
                // Because the channel id defaults to the package name, every notification built
                // without setChannelId uses the same channel.
                channelId = packageName
                val appName = getAppName(context)
                channelName = appName
                contentTitle = appName
                contentContent = appName
            }

            /**
             * [setChannelId]
             * @param channelId String
             * @return Builder
             */
            fun setChannelId(@NonNull channelId: String): Builder {
                this.channelId = channelId
                return this
            }

            /**
             * [setChannelName]
             * @param channelName String
             * @return Builder
             */
            fun setChannelName(@NonNull channelName: String): Builder {
                this.channelName = channelName
                return this
            }

            /**
             * [setContentTitle]
             * @param contentTitle String
             * @return Builder
             */
            fun setContentTitle(@NonNull contentTitle: String): Builder {
                this.contentTitle = contentTitle
                return this
            }

            /**
             * [setContentContent]
             * @param contentContent String
             * @return Builder
             */
            fun setContentContent(@NonNull contentContent: String): Builder {
                this.contentContent = contentContent
                return this
            }

            /**
             * [setSmallIcon]
             * @param smallIcon Int
             * @return Builder
             */
            fun setSmallIcon(smallIcon: Int): Builder {
                this.smallIcon = smallIcon
                return this
            }

            /**
             * [setLargeIcon]
             * @param largeIcon Int
             * @return Builder
             */
            fun setLargeIcon(largeIcon: Int): Builder {
                this.largeIcon = largeIcon
                return this
            }

            /**
             * [setCustomView]
             * @param customView RemoteViews?
             * @return Builder
             */
            fun setCustomView(customView: RemoteViews?): Builder {
                this.customView = customView
                return this
            }

            /**
             * [setPendingIntent]
             * @param intent PendingIntent?
             * @return Builder
             */
            fun setPendingIntent(intent: PendingIntent?): Builder {
                this.intent = intent
                return this
            }

            /**
             * [build]
             * @return Notification
             */
            fun build(): Notification {
                // A new helper is made on each call. Its constructor is private, so this is the
                // route by which callers obtain a Notification.
                return NotificationHelper(this).buildNotification()
            }
        }
    }

    /**
     * [buildNotificationForO]
     * @return Notification.Builder
     */
    private fun buildNotificationForO(): Notification.Builder {
        val manager =
            builder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel =
            NotificationChannel(builder.channelId, builder.channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.setShowBadge(true)
        // Runs on every build. Android does not create a second channel for an id that already
        // exists, so repeated builds reuse the first one.
        manager.createNotificationChannel(notificationChannel)
        // The channel id given here is the one just registered, which ties the notification to
        // that channel.
        return Notification.Builder(builder.context.applicationContext, builder.channelId)
    }

    /**
     * [buildNotification]
     * @return Notification
     */
    fun buildNotification(): Notification {
        val notificationBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) buildNotificationForO() else Notification.Builder(
                builder.context.applicationContext
            )
        if (builder.smallIcon > 0) notificationBuilder.setSmallIcon(builder.smallIcon)
        if (builder.largeIcon > 0) {
            // The large icon resource is decoded into a new Bitmap each time a notification is
            // built.
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    builder.context.resources,
                    builder.largeIcon
                )
            )
        }
        notificationBuilder.setContentTitle(builder.contentTitle)
            .setContentText(builder.contentContent)
            .setWhen(System.currentTimeMillis())
        // Android N
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.customView?.run {
                notificationBuilder.setCustomContentView(this)
            }
        }
        // Set pending intent
        builder.intent?.run {
            // With no intent set, no content intent is attached, so a tap on the notification
            // starts nothing.
            notificationBuilder.setContentIntent(this)
        }
        // build() exists from API 16. Below that, getNotification() produces the notification from
        // the same settings.
        val notification: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationBuilder.build()
        } else {
            notificationBuilder.notification
        }
        return notification
    }
}
