/*
 * Turns incoming push data into a stored history entry and a shown system notification.
 * handleNotificationData fills in a missing title and body and builds pinpoint extras from a JSON
 * "notice" field when one is present. It then calls saveNotification, which inserts the entry on
 * an IO coroutine and passes the stored id, or -1 on failure, on to openFromNotification. That
 * method builds the launch intent, picking the main or the splash screen by whether the app is in
 * the foreground. It hands the intent to showNotification, which posts either a custom typed
 * layout, with icons set by bindNotificationIcon, or a plain title-and-body notification.
 */
package es.zenritec.weatherapp.presentation.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.clima.weatherapp.R
import com.google.gson.Gson

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.domain.interactor.InsertOrUpdateNotificationHistoryUseCase
import es.zenritec.notifications.domain.model.NotificationHistory
import es.zenritec.weatherapp.ElTiempoApplication
import es.zenritec.weatherapp.presentation.view.MainActivity
import es.zenritec.weatherapp.presentation.view.splash.SplashActivity

import java.time.ZonedDateTime

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object NotificationHelper {
    /**
     * Builds the intent that opens the app from the notification and shows it. When
     * notificationData is non-empty, its pinpoint extras replace the NAVIGATION type set below and
     * the map is shown. Otherwise the raw data map is shown.
     */
    fun openFromNotification(
        context: Service,
        data: Map<String, String>,
        notificationData: LinkedHashMap<String, String?>,
        notificationId: Long?,
        buildVersionProvider: BuildVersionHelper,
    ) {
        val isAppOpened = (context.applicationContext as ElTiempoApplication).inForeground
        // A foreground app reuses the running MainActivity. Otherwise the task is cleared and
        // started again at the splash screen.
        val activityClass = if (isAppOpened) {
            MainActivity::class.java
        } else {
            SplashActivity::class.java
        }
        val openIntent = Intent(context, activityClass).apply {
            flags = if (isAppOpened) {
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            } else {
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            action = Intent.ACTION_VIEW
            putExtra("NOTIFICATION_TYPE", "NAVIGATION")
            putExtra("IS_OPENED_APP", isAppOpened)
            putExtra("uri", data["uri"])
            // The id is added only when it is non-null; a failed save passes -1, which is still
            // added.
            if (notificationId != null) {
                putExtra("notif_id", notificationId)
            }
        }

        if (notificationData.isNotEmpty()) {
            openIntent.putExtra("NOTIFICATION_TYPE", "PINPOINT")
            openIntent.putExtra("type", notificationData["type"])
            openIntent.putExtra("date", notificationData["date"])
            notificationData["uri"]?.let { openIntent.putExtra("uri", it) }
            showNotification(context, openIntent, notificationData, notificationId, buildVersionProvider)
        } else {
            showNotification(context, openIntent, data, notificationId, buildVersionProvider)
        }
    }

    /**
     * Posts a notification that opens openIntent when tapped. The same id serves as the
     * PendingIntent request code and as the notification id, so a repeated id replaces the earlier
     * notification. A null id gets a random one.
     */
    fun showNotification(
        context: Service,
        openIntent: Intent,
        customData: Map<String, String?>,
        notificationId: Long?,
        buildVersionProvider: BuildVersionHelper,
    ) {
        // Long to Int keeps only the low 32 bits, so 4294967297 becomes 1.
        val requestCode: Int = notificationId?.toInt() ?: Random.nextInt()
        val openPendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            openIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
        )

        //Specify the notification sound
        val notificationSound: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager = NotificationManagerCompat.from(context)
        val builder: NotificationCompat.Builder

        // Data with a "type" key gets the custom two-view layout on a per-type channel; any other
        // data gets a plain notification on the shared default channel.
        if (customData.containsKey("type")) {

            val expandedRemoteView =
                RemoteViews(context.packageName, R.layout.push_notification_layout_expanded)
            val collapsedRemoteView =
                RemoteViews(context.packageName, R.layout.push_notification_layout)
            // Unknown type names fall back to warnings
            val type: NotificationsConfigTypes = when (customData["type"]!!) {
                NotificationsConfigTypes.PRECIPITATIONS.typeName -> NotificationsConfigTypes.PRECIPITATIONS
                NotificationsConfigTypes.POLLEN.typeName -> NotificationsConfigTypes.POLLEN
                NotificationsConfigTypes.TEMPERATURE.typeName -> NotificationsConfigTypes.TEMPERATURE
                else -> NotificationsConfigTypes.WARNINGS
            }

            // Channels exist only from Oreo on, so the type's channel is ensured before posting on
            // those versions.
            if (buildVersionProvider.isOreoOrAbove()) {
                type.ensureChannel(notificationManager, context)
            }

            // Both views get the same icon and body text, so the collapsed and expanded forms
            // match.
            bindNotificationIcon(
                context,
                collapsedRemoteView,
                type,
                customData["level"]
            )
            bindNotificationIcon(
                context,
                expandedRemoteView,
                type,
                customData["level"]
            )

            collapsedRemoteView.setTextViewText(
                R.id.notification_text,
                customData["body"]
            )
            expandedRemoteView.setTextViewText(
                R.id.notification_text,
                customData["body"]
            )

            builder = NotificationCompat.Builder(context, type.channelId)
                .setSmallIcon(R.mipmap.widget_brand_icon)
                .setColor(ContextCompat.getColor(context, R.color.C_500))
                .setCustomContentView(collapsedRemoteView)
                .setCustomBigContentView(expandedRemoteView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setAutoCancel(true)
                .setGroup(type.analyticsId)
                .setContentIntent(openPendingIntent)
        } else {
            if (buildVersionProvider.isOreoOrAbove()) {
                // Creating a channel that already exists keeps its user settings, so this can run
                // for every notification.
                val androidChannel = NotificationChannel(
                    "eltiempo_channel", "eltiempo_channel", NotificationManager.IMPORTANCE_DEFAULT,
                )
                notificationManager.createNotificationChannel(androidChannel)
            }
            builder = NotificationCompat.Builder(context, "eltiempo_channel")
                .setSmallIcon(R.mipmap.widget_brand_icon)
                .setColor(ContextCompat.getColor(context, R.color.C_500))
                .setContentTitle(customData["title"])
                .setContentText(customData["body"])
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(openPendingIntent)
        }

        notificationManager.notify(requestCode, builder.build())
    }

    /**
     * Fills the icon area of one RemoteViews; it is called for both the collapsed and the expanded
     * view. A null second icon shows a single icon, drawn as a bitmap into the plain image view. A
     * level icon shows the two-part warning container instead, and the other area is hidden in
     * either case.
     */
    fun bindNotificationIcon(
        context: Service,
        collapsedRemoteView: RemoteViews,
        type: NotificationsConfigTypes,
        value: String?,
    ) {
        val icon: Pair<Int, Int?> =
            when {
                // Precipitation has no level icon, so it always takes the single-icon branch
                // below.
                type == NotificationsConfigTypes.PRECIPITATIONS -> Pair(R.drawable.ic_noti_precipitation, null)
                type == NotificationsConfigTypes.POLLEN -> NotificationsConfigTypes.getPollenIcon(value)
                else -> NotificationsConfigTypes.getWarningsIcon(value)
            }
        val iconAttention = icon.first
        val iconLevel = icon.second

        if (iconLevel == null) {
            collapsedRemoteView.setViewVisibility(R.id.warning_icon_container, View.GONE)

            val drawable = AppCompatResources.getDrawable(context, iconAttention)
            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds cover the whole canvas, which has the drawable's intrinsic size, so the
            // drawing fills the bitmap exactly.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            collapsedRemoteView.setImageViewBitmap(R.id.notification_icon_imageview, bitmap)
            collapsedRemoteView.setViewVisibility(R.id.notification_icon_imageview, View.VISIBLE)
        } else {
            collapsedRemoteView.setViewVisibility(R.id.notification_icon_imageview, View.GONE)
            collapsedRemoteView.setImageViewResource(R.id.warning_icon_level_att, iconAttention)
            collapsedRemoteView.setImageViewResource(R.id.warning_icon_level, iconLevel)
            collapsedRemoteView.setViewVisibility(R.id.warning_icon_container, View.VISIBLE)
        }
    }

    /**
     * Entry point for incoming push data. It fills an empty title and body in data from notifData,
     * which changes the caller's map. With a "notice" key, its JSON becomes pinpoint extras, and
     * any missing field becomes an empty string, so openFromNotification takes the pinpoint path.
     * Without that key, extras stays empty and the raw data is shown.
     */
    fun handleNotificationData(
        context: Service,
        notifData: LinkedHashMap<String, String?>,
        data: MutableMap<String, String>,
        insertOrUpdateNotificationHistoryUseCase: InsertOrUpdateNotificationHistoryUseCase,
        buildVersionProvider: BuildVersionHelper,
    ) {
        if (data["title"].isNullOrEmpty()) data["title"] = notifData["title"].orEmpty()
        if (data["body"].isNullOrEmpty()) data["body"] = notifData["body"].orEmpty()

        val extras = LinkedHashMap<String, String?>()
        if (data.containsKey("notice")) {
            val notifDataValues =
                Gson().fromJson(data["notice"], Map::class.java) as Map<String, String?>

            extras["NOTIFICATION_TYPE"] =
                "PINPOINT"
            extras["type"] = notifDataValues["type"].orEmpty()
            extras["level"] = notifDataValues["level"].orEmpty()
            extras["date"] = notifDataValues["date"].orEmpty()
            // Because orEmpty turns a missing uri into "", openFromNotification on this path
            // always overwrites the intent's uri, even with an empty one.
            extras["uri"] = notifDataValues["uri"].orEmpty()

            // Title and body are copied after the fill-in above, so the stored extras carry the
            // completed text.
            extras["title"] = data["title"].orEmpty()
            extras["body"] = data["body"] ?: ""
            saveNotification(
                insertOrUpdateNotificationHistoryUseCase,
                data,
                extras,
                { notificationId ->
                    openFromNotification(context, data, extras, notificationId, buildVersionProvider)
                }
            )
        } else {
            saveNotification(
                insertOrUpdateNotificationHistoryUseCase,
                data,
                extras
            ) { notificationId ->
                openFromNotification(
                    context,
                    data,
                    extras,
                    notificationId,
                    buildVersionProvider
                )
            }
        }
    }

    /**
     * Builds a history entry and inserts it in a new IO coroutine, returning at once; the callback
     * runs later with the stored id. The type falls back from extras to data's NOTIFICATION_TYPE
     * and then to INFO. The level falls back from extras to that same data field, and the uri from
     * extras to data.
     */
    fun saveNotification(
        insertOrUpdateNotificationHistoryUseCase: InsertOrUpdateNotificationHistoryUseCase,
        data: Map<String, String>,
        extras: LinkedHashMap<String, String?>,
        callback: ((result: Long?) -> Unit)?,
    ) {
        // Nothing here cancels this scope, so the insert is not bound to the calling service's
        // lifetime.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            // For a push without a notice and without NOTIFICATION_TYPE, extras is empty, so the
            // type is INFO's type name and the level and the uri come from data, which may leave
            // them null.
            val myNotification = NotificationHistory(
                0L,
                data["body"] ?: "",
                false,
                ZonedDateTime.now(),
                extras["type"] ?: data["NOTIFICATION_TYPE"]
                ?: NotificationsConfigTypes.INFO.typeName,
                extras["level"]
                    ?: data["NOTIFICATION_TYPE"],
                extras["uri"]
                    ?: data["uri"],
                extras
            )

            // A failed save reports -1 as the notification id
            val callbackInt = object : Subscriber<Long> {
                override suspend fun onSuccess(result: Long) {
                    callback?.invoke(result)
                }

                override suspend fun onFailure(exception: BaseError) {
                    callback?.invoke(-1L)
                }
            }

            insertOrUpdateNotificationHistoryUseCase.insertOrUpdate(myNotification, callbackInt)

        }
    }

}
