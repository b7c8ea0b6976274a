/*
 * Builds the broadcast PendingIntent that routes activity-transition results to
 * ActivityRecognitionBroadcastReceiver, stamped with the action that processEvent accepts. The
 * flags depend on the platform version so that the intent stays usable on Android 12 and later.
 */
package com.rensavel.abl.activitydetection

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import timber.log.Timber

class AndroidActivityRecognitionProvider(val context: Context) : ActivityRecognitionProvider() {


    companion object {

        fun getPendingIntent(context: Context) : PendingIntent {
            Timber.d("Getting Pending intent...")
                val intent = Intent(context, ActivityRecognitionBroadcastReceiver::class.java)
                intent.action =
                    ActivityRecognitionBroadcastReceiver.ACTIVITY_RECOGNITION_ACTION
                // From API 31, a PendingIntent must declare whether it is mutable. FLAG_MUTABLE
                // lets the sender add extras to the intent when it fires. Older versions use
                // FLAG_UPDATE_CURRENT, which replaces the extras of an existing matching
                // PendingIntent.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        REQUEST_CODE,
                        intent,
                        PendingIntent.FLAG_MUTABLE
                    )
                    Timber.d("Returning Pending intent.")
                    pendingIntent
                } else {
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        REQUEST_CODE,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    Timber.d("Returning Pending intent.")
                    pendingIntent
                }

        }

        /**
         * The request code is fixed, and the component and action are always the same, so every
         * call matches the same PendingIntent instead of creating a new one.
         */
        const val REQUEST_CODE = 0
    }
}
