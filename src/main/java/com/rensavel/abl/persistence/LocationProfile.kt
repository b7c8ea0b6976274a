/*
 * Room entity for the stored location request settings: an on/off flag, update intervals,
 * priority, maximum wait, permission type and profile name.
 */
package com.rensavel.abl.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.norvevik.g.location.LocationRequest

/**
 * Default interval is 7 × 60,000 = 420,000 and fastest interval 6 × 60,000 = 360,000, that is
 * seven and six minutes in milliseconds.
 */
@Entity(tableName = "locationProfile")
data class LocationProfile
    (

    @PrimaryKey
    val id : Int = 0,
    var enabled : Boolean = true,
    var interval: Long = 7 * 60_000L,
    var fastestInterval: Long = 6 * 60_000L,
    var priority: Int = LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY(),
    val maxWaitTime : Long = 15L,
    var locPermsType : String = "",
    var name: String = com.rensavel.data.sdk.location.breadcrumbs.profiles.LocationProfile.Basic.LOW.name
)
