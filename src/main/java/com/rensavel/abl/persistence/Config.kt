/*
 * Room entity for the stored configuration row, holding several id strings, the app version, a
 * config class name, a destination zone and the plsEnabled flag.
 */
package com.rensavel.abl.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity( tableName = "config")
data class Config (
    @PrimaryKey
    val id : Int = 0,
    var userId : String = "",
    var osadId : String = "",
    var aamId : String = "",
    var appVersion : String = "",
    var configClassName: String = "",
    var destinationZone: String = "",
    var plsEnabled: Boolean = true
)
