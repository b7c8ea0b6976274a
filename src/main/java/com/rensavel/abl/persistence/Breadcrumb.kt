/*
 * Room entity for one stored location fix in the breadcrumbs table, with its time, position,
 * accuracy, altitude, bearing, provider, speed, battery level and activity label.
 */
package com.rensavel.abl.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity( tableName = "breadcrumbs")
data class Breadcrumb (
    @PrimaryKey val id : Int = 0,
    var timestamp : Long = 0,
    var latitude : Double = 0.0,
    var longitude : Double = 0.0,
    var haccuracy : Float = -1f,
    var altitude : Double = 0.0,
    var bearing : Float = 0f,
    var provider : String = "f",
    var speed : Float = 0f,
    var batteryLevel : Int = 0,
    var activity : String = "UNKNOWN"
)
