/*
 * Turns transition intents into ActivityDetails and publishes them as in-app local broadcasts.
 * processEvent accepts only intents with the receiver's action and a transition result, maps each
 * event's activity and transition codes to string labels, and stores the newest details in
 * ActivityRecognitionProvider.lastDetails. Publishing depends on PLSLocationServices: if it is
 * already initialized, the details are broadcast at once. Otherwise it is initialized from the
 * repository config, and its onReady listener starts location tracking and then broadcasts. When
 * the repository has no config, nothing is broadcast.
 */
package com.rensavel.abl.activitydetection

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rensavel.abl.PLSLocationServices
import com.rensavel.abl.persistence.BreadcrumbRepository

import org.norvevik.g.location.ActivityTransition
import org.norvevik.g.location.ActivityTransitionResult
import org.norvevik.g.location.DetectedActivity

import timber.log.Timber

object ActivityRecognitionService {

    fun processEvent(
        applicationContext : Context,
        intent: Intent?
    ) {
        val action = intent?.action

        // A null intent gives a null action, which never equals this constant, so null intents are
        // ignored.
        if (action == ActivityRecognitionBroadcastReceiver.ACTIVITY_RECOGNITION_ACTION) {
            Timber.d("Activity action")
            if (ActivityTransitionResult.hasResult(intent)) {
                val result = ActivityTransitionResult.extractResult(intent)
                result?.let {
                    for (event in it.transitionEvents) {
                        Timber.d("Event: %s", event)

                        // Any code other than these five becomes "UNKNOWN". The labels match the
                        // names in ActivityRecognitionProvider.ActivityType.
                        val activity = when (event.activityType) {
                            DetectedActivity.getRUNNING() -> "RUNNING"
                            DetectedActivity.getWALKING() -> "WALKING"
                            DetectedActivity.getON_BICYCLE() -> "CYCLING"
                            DetectedActivity.getIN_VEHICLE() -> "DRIVING"
                            DetectedActivity.getSTILL() -> "STATIONARY"
                            else -> "UNKNOWN"
                        }
                        // Enter maps to "STARTED", exit to "STOPPED", and any other code to
                        // "UNKNOWN".
                        val transitionType = when (event.transitionType) {
                            ActivityTransition.getACTIVITY_TRANSITION_ENTER() -> "STARTED"
                            ActivityTransition.getACTIVITY_TRANSITION_EXIT() -> "STOPPED"
                            else -> "UNKNOWN"
                        }

                        // The timestamp is the event's elapsedRealTimeNanos value as is, with no
                        // conversion.
                        val details = ActivityDetails(activity, transitionType, event.elapsedRealTimeNanos)
                        Timber.d("Activity Details: %s", details)
                        // This is overwritten for each event, so after a batch it holds the last
                        // event in transitionEvents.
                        ActivityRecognitionProvider.lastDetails = details
                        Timber.d("New Activity %s", details)
                        // A new listener is assigned for every event, before the initialization
                        // check, and it replaces the one from any earlier event. Its onReady both
                        // starts tracking and broadcasts this event's details.
                        PLSLocationServices.listener = object : PLSLocationServices.PLSListener {
                            override fun onReady() {
                                PLSLocationServices.startLocationTracking(applicationContext)
                                broadcastActivity(applicationContext, details)
                            }
                        }
                        //Initialize PLS Location Services if needed, otherwise broadcast the activity right away
                        if(BreadcrumbRepository.config != null) {
                            // On this branch nothing is broadcast directly; the broadcast is left
                            // to the listener set above.
                            if (!PLSLocationServices.initialized) {
                                val config = BreadcrumbRepository.config!!
                                Timber.d("ActivityRecognitionService Initializing PLS Location Services with config %s", config)
                                PLSLocationServices.initialize(
                                    config.userId,
                                    config.aamId,
                                    config.appVersion,
                                    config.configClassName,
                                    config.destinationZone,
                                    applicationContext
                                )
                            } else {
                                // When already initialized, the listener is not involved, so the
                                // details are broadcast without calling startLocationTracking
                                // again.
                                broadcastActivity(applicationContext, details)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Send a local broadcast for the current activity within the application
     */
    fun broadcastActivity(applicationContext : Context, activityDetails : ActivityDetails){
        Timber.d("Broadcasting Activity Trigger event...")
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable(ACTIVITY_DETAILS_KEY,  activityDetails)
        // The Bundle is stored under an extra named after the event action, so a reader must fetch
        // the Bundle by that name and then read the details from it by ACTIVITY_DETAILS_KEY.
        intent.putExtra(
            ActivityRecognitionBroadcastReceiver.ACTIVITY_RECOGNITION_EVENT_ACTION,
            bundle
        )
        intent.action = ActivityRecognitionBroadcastReceiver.ACTIVITY_RECOGNITION_EVENT_ACTION
        // LocalBroadcastManager delivers only to receivers registered with it inside this app's
        // process.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        Timber.d("Broadcasted Activity event...")


    }


    /**
     * Bundle key for the broadcast activity details
     */
    const val ACTIVITY_DETAILS_KEY = "ACTIVITY_DETAILS"

}
