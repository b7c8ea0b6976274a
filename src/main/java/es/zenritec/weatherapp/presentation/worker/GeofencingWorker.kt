/*
 * Builds and posts the ongoing weather notification each time the periodic geofencing job runs.
 * doWork checks the location permission and fetches the weather through GeofencingPresenter. It
 * fills a collapsed and an expanded RemoteViews layout with the weather fields and a localized
 * update time, and wires taps to SplashActivity, a settings deep link and
 * GeofencingUpdateReceiver. The companion helpers draw the temperature as the small icon or build
 * a fallback with the brand icon. Posting happens only in the callback that sets the loaded
 * weather icon, under one fixed id, so each run replaces the previous notification.
 */
package es.zenritec.weatherapp.presentation.worker

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.extensions.localeContext
import es.zenritec.core.presentation.extensions.wrapContext
import es.zenritec.coretemp.presentation.extensions.loadResource
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.coretemp.presentation.helpers.GlideRequestManagerProvider
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.weatherapp.presentation.model.CurrentGeofencingWeatherDisplayModel
import es.zenritec.weatherapp.presentation.view.splash.SplashActivity
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

@HiltWorker
class GeofencingWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val geofencingPresenter: GeofencingPresenter,
    private val buildVersionProvider: BuildVersionHelper,
    private val notificationManager: NotificationManagerCompat,
    private val permissionChecker: PermissionHelper,
) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Every run posts under this id, so a new notification replaces the previous one instead
         * of adding another.
         */
        private const val GEOFENCING_NOTIFICATION_ID = 1

        /**
         * Renders the temperature text onto a bitmap for use as the status-bar small icon, and
         * returns null when temperature is null.
         */
        fun createTemperatureIcon(
            temperatureWorker: GeofencingWorker,
            temperature: String?
        ): IconCompat? {
            var textBitmap: IconCompat? = null
            temperature?.let {
                val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    // Shorter strings get bigger text. "21°" has length 3 and gets 38, "-5°C" has
                    // length 4 and gets 25, and anything of length 5 or more gets 20.
                    textSize = when {
                        it.length <= 3 -> 38F
                        it.length < 5 -> 25F
                        else -> 20F
                    }
                    color = ContextCompat.getColor(temperatureWorker.context, R.color.S_500)
                    textAlign = Paint.Align.LEFT
                }
                // ascent() is negative, so negating it gives the distance from the top of the text
                // to its baseline. Drawing at that y keeps the glyphs inside the bitmap.
                val baseline = -textPaint.ascent()

                val sizeWidth = 60

                // The bitmap height matches the chosen text size in pixels, while the width stays
                // fixed at 60, so text wider than 60 pixels is cut off on the right.
                val sizeHeight = when {
                    it.length <= 3 -> 38
                    it.length < 5 -> 25
                    else -> 20
                }
                val image = Bitmap.createBitmap(sizeWidth, sizeHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(image)
                // The baseline is raised by 2 pixels, which moves the text slightly up inside the
                // bitmap.
                canvas.drawText(
                    it,
                    0f,
                    (baseline - 2),
                    textPaint
                )
                textBitmap = IconCompat.createWithBitmap(image)
            }
            return textBitmap
        }

        /**
         * Fallback notification that uses the app's brand icon instead of a drawn temperature. It
         * shares the layouts, ongoing flag and tap intent with the main path in doWork.
         */
        fun createNotification(
            temperatureWorker: GeofencingWorker,
            remoteViews: RemoteViews,
            remoteViewsExp: RemoteViews,
            pendingIntent: PendingIntent
        ): Notification {
            return NotificationCompat.Builder(
                temperatureWorker.context,
                NotificationsConfigTypes.GEO.channelId
            )
                .setSmallIcon(R.mipmap.widget_brand_icon)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViewsExp)
                .setOngoing(true)
                .setChannelId("follow_me_channel")
                .setContentIntent(pendingIntent)
                .build()
        }
    }

    /**
     * Runs on the IO dispatcher because the presenter does location and network work. Apart from a
     * missing location permission, the job always reports success, even when no weather or icon
     * was obtained.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Without location permission the job fails immediately, and nothing is fetched or posted.
        if (!permissionChecker.hasLocationPermission()) {
            return@withContext Result.failure()
        }
        val locale = context.getString(R.string.locale)
        // Only the wrapped context uses the app's locale string, so only the "last update" label
        // is read from it. All other resources come from the plain context.
        val (localizedContext, _) = context.wrapContext(context.localeContext(locale))
        val current: CurrentGeofencingWeatherDisplayModel? = geofencingPresenter.getCurrentWeather()
        var notification: Notification?
        val builder: NotificationCompat.Builder
        // When the GEO channel is not reported as enabled, ensureChannel is called so the channel
        // exists before anything is posted to it.
        if (!NotificationsConfigTypes.GEO.isNotificationEnabled(
                notificationManager,
                buildVersionProvider,
                true
            )
        ) {
            NotificationsConfigTypes.GEO.ensureChannel(notificationManager, context)
        }

        val mRemoteViews = RemoteViews(
            context.packageName,
            R.layout.geofencing_notification_layout
        )
        val mRemoteViewsExp = RemoteViews(
            context.packageName,
            R.layout.geofencing_notification_layout_exp
        )

        val slideInDown = SplashActivity::class.java
        val slideInUp = Intent(context.applicationContext, slideInDown)
        slideInUp.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // From Android 12 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added only at that level and above.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 is used for the main content tap. FLAG_UPDATE_CURRENT makes later runs
        // reuse and update this same PendingIntent.
        val pendingIntentRemote = PendingIntent.getActivity(
            context.applicationContext,
            0,
            slideInUp,
            flags
        )

        val TVtemp = R.id.tv_temp
        // A null model leaves the texts null, but the time label below is still filled.
        mRemoteViews.setTextViewText(TVtemp, current?.temperature)
        val TVcomments_text = R.id.tv_comments_text
        mRemoteViews.setTextViewText(TVcomments_text, current?.description)
        val TVcity = R.id.tv_city
        mRemoteViews.setTextViewText(TVcity, current?.poiName)
        // The label is built as "<last update> HH:mm"-style text from the current time. The same
        // text is built again below for the expanded layout.
        val TVlast_update = localizedContext.getString(R.string.last_update)
        val TVlast_formatted_update =
            R.id.tv_last_update
        val data = ZonedDateTime.now()
        val hour = DateHelper.formatHourMinute(data)
        mRemoteViews.setTextViewText(TVlast_formatted_update, "".plus(TVlast_update).plus(" ").plus(hour))

        val TVtempExpand = R.id.tv_temp
        mRemoteViewsExp.setTextViewText(TVtempExpand, current?.temperature)
        val TVcomments_text_expand = R.id.tv_comments_text
        mRemoteViewsExp.setTextViewText(TVcomments_text_expand, current?.description)
        val TVcity_expand = R.id.tv_city
        mRemoteViewsExp.setTextViewText(TVcity_expand, current?.poiName)
        val TVlast_update_expand = localizedContext.getString(R.string.last_update)
        val TVlast_formatted_update_expand =
            R.id.tv_last_update
        val data_expand = ZonedDateTime.now()
        val hour_expand = DateHelper.formatHourMinute(data_expand)
        mRemoteViewsExp.setTextViewText(TVlast_formatted_update_expand, "".plus(TVlast_update_expand).plus(" ").plus(hour_expand))

        val LLtoall =
            R.id.rl_notification
        val deeplink = Intent(context.applicationContext, slideInDown)
        deeplink.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val random = Random
        // PendingIntents that differ only in extras count as equal. A random request code keeps
        // this one and the options intent below from overwriting each other under
        // FLAG_UPDATE_CURRENT.
        val LLtoallIntent = PendingIntent.getActivity(context.applicationContext, random.nextInt(), deeplink, flags)
        mRemoteViews.setOnClickPendingIntent(LLtoall, LLtoallIntent)

        val tvOptions =
            R.id.tv_options

        val optionsDeeplinkIntent = Intent(context.applicationContext, slideInDown)
        optionsDeeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // SplashActivity receives these extras, a navigation type and a settings URI, and can use
        // them to route to the notifications settings screen.
        optionsDeeplinkIntent.putExtra(
            "NOTIFICATION_TYPE",
            "NAVIGATION"
        )
        optionsDeeplinkIntent.putExtra(
            "uri",
            "climaweather://settings/show/notifications"
        )
        val optionsIntent = PendingIntent.getActivity(
            context.applicationContext,
            random.nextInt(),
            optionsDeeplinkIntent,
            flags
        )
        // The options action is set on the expanded layout only.
        mRemoteViewsExp.setOnClickPendingIntent(tvOptions, optionsIntent)

        val ivUpdate =
            R.id.iv_update

        val clickIntent = Intent(context.applicationContext, GeofencingUpdateReceiver::class.java)
        // Math.random() returns a value in [0, 1), so toInt() always gives request code 0 for this
        // broadcast.
        val clickPendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            Math.random().toInt(),
            clickIntent,
            flags
        )
        // The refresh button works in both layouts and sends a broadcast to
        // GeofencingUpdateReceiver.
        mRemoteViews.setOnClickPendingIntent(ivUpdate, clickPendingIntent)
        mRemoteViewsExp.setOnClickPendingIntent(ivUpdate, clickPendingIntent)

        // The drawn temperature icon is tried only when a temperature exists. If it throws,
        // including the !! on a null icon, the catch falls back to the brand-icon notification.
        if (current?.temperature != null) {
            try {
                builder = NotificationCompat.Builder(
                    context,
                    NotificationsConfigTypes.GEO.channelId
                )
                val icoTemperatura = createTemperatureIcon(
                    this@GeofencingWorker,
                    current.temperature
                )
                notification = builder
                    .setSmallIcon(icoTemperatura!!)
                    .setCustomContentView(mRemoteViews)
                    .setCustomBigContentView(mRemoteViewsExp)
                    .setOngoing(true)
                    .setChannelId("follow_me_channel")
                    .setContentIntent(pendingIntentRemote)
                    .build()
            } catch (t: Exception) {
                notification = createNotification(
                    this@GeofencingWorker,
                    mRemoteViews,
                    mRemoteViewsExp,
                    pendingIntentRemote!!
                )
            }
        } else {
            notification = createNotification(
                this@GeofencingWorker,
                mRemoteViews,
                mRemoteViewsExp,
                pendingIntentRemote!!
            )
        }
        notification!!.let {

            val glideInstance = GlideRequestManagerProvider.getRequestManager(context)

            // When current is null, loadResource is never called, so nothing is posted on this
            // run.
            current?.let { model ->
                try {
                    // The notification is posted only from inside this callback, after the weather
                    // icon bitmap has been set on both layouts. A load that never calls back
                    // leaves the notification unposted.
                    context.applicationContext.loadResource(
                        mRemoteViews,
                        model.icon,
                        glideInstance,
                        { bitmap ->
                            mRemoteViews.setImageViewBitmap(R.id.iv_icon, bitmap)
                            mRemoteViewsExp.setImageViewBitmap(R.id.iv_icon, bitmap)
                            notificationManager.notify(GEOFENCING_NOTIFICATION_ID, it)
                        }
                    )
                } catch (ex: Exception) {
                    // Failures while loading the icon are reported to Crashlytics and do not
                    // change the job's result.
                    Firebase.crashlytics.recordException(ex)
                }
            }
        }
        return@withContext Result.success()
    }
}
