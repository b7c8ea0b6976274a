/*
 * Describes a device. When left out, osVersion takes the running Android release, environment
 * takes "production" and type takes "phone".
 */
package es.zenritec.coretemp.domain.model

import android.os.Build

data class Device(
    val deviceId: String,
    val deviceToken: String,
    val locale: String,
    val platform: String,
    val osVersion: String = Build.VERSION.RELEASE,
    val appVersion: String,
    val environment: String = "production",
    val type: String = "phone",
    val gmtOffset: String,
)
