/*
 * Receives activity-transition broadcasts and passes each intent to
 * ActivityRecognitionService.processEvent once BreadcrumbRepository is initialized. If the
 * repository is not ready yet, processing is deferred: a listener is set on the repository and
 * init is started, and the intent is handled when onReady fires.
 */
package com.rensavel.abl.activitydetection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rensavel.abl.persistence.BreadcrumbRepository

import timber.log.Timber

class ActivityRecognitionBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("Received transition intent %s", intent)

        if(!BreadcrumbRepository.initialized ){
            //Set up a listener to process event after the repo is set up
            Timber.d("Repo needs initializing...")
            // The listener is set before init is called, so it is in place whenever the repository
            // reports readiness. Any earlier listener in this shared field is replaced.
            BreadcrumbRepository.listener = object : BreadcrumbRepository.BreadcrumbRepoListener {
                override fun onReady() {
                    Timber.d("PLSLocationServices repo ready. Processing activity recognition event...")
                    ActivityRecognitionService.processEvent(context, intent)
                }
            }
            BreadcrumbRepository.init(context)
        } else {
            Timber.d("PLSLocationServices repo ready. Processing activity recognition event...")
            ActivityRecognitionService.processEvent(context, intent)
        }


    }

    companion object {
        /**
         * This action is stamped on the PendingIntent, and processEvent drops intents with any
         * other action.
         */
        const val ACTIVITY_RECOGNITION_ACTION = "com.rensavel.abl.action.ACTION_ACTIVITY_RECOGNITION"
        const val ACTIVITY_RECOGNITION_EVENT_ACTION =
            "com.rensavel.abl.action.ACTION_ACTIVITY_RECOGNITION_EVENT"
    }
}
