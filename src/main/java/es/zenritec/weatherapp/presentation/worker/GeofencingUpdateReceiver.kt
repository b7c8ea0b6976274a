package es.zenritec.weatherapp.presentation.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/**
 * The refresh button of the follow-me notification: the geofencing work runs once now, which
 * fetches the conditions of the current location and redraws the notification.
 */
class GeofencingUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<GeofencingWorker>().build())
    }
}
