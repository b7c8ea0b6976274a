/*
 * An abstract base holding the activity and transition enums and a shared lastDetails field, which
 * ActivityRecognitionService overwrites on every processed event.
 */
package com.rensavel.abl.activitydetection

abstract class ActivityRecognitionProvider() {


    enum class ActivityTransitionType {
        STARTED,
        STOPPED,
        UNKNOWN
    }

    enum class ActivityType {
        RUNNING,
        WALKING,
        CYCLING,
        DRIVING,
        STATIONARY,
        UNKNOWN
    }


    companion object {
        var lastDetails : ActivityDetails? = null;
    }

}
