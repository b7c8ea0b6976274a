/*
 * Room database holding the breadcrumb, config and location profile tables, with one DAO accessor
 * per table that Room implements.
 */
package com.rensavel.abl.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Breadcrumb::class, Config::class, LocationProfile::class], version = 6, exportSchema = false)
abstract class BreadcrumbDatabase : RoomDatabase() {

    abstract fun breadcrumbDao(): BreadcrumbDao
    abstract fun configDao(): ConfigDao
    abstract fun locationProfileDao(): LocationProfileDao

    companion object {
        /**
         * Shared instance, built once by BreadcrumbRepository.init and null until then.
         */
        var instance: BreadcrumbDatabase? = null
    }
}
