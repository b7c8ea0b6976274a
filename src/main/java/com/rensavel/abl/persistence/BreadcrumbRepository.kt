/*
 * Process-wide holder of the Room database, its three DAOs and the current config and location
 * profile. init must run first: it builds or reuses the shared database, binds the DAOs, then
 * starts loading config in the background. The save tasks read these DAOs and write the config and
 * profile fields here. Updates are fire-and-forget background completables whose errors are
 * swallowed.
 */
package com.rensavel.abl.persistence

import android.content.Context

import androidx.room.Room

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentLinkedQueue

import timber.log.Timber

object BreadcrumbRepository {

    private var database: BreadcrumbDatabase? = null
    /**
     * Set only by init, so touching any DAO before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var breadcrumbDao: BreadcrumbDao
    lateinit var configDao: ConfigDao
    lateinit var locationProfileDao: LocationProfileDao

    var config: Config? = null

    /**
     * Assigned by LocationProfileSaveTask, so reading it before any profile has been saved throws.
     */
    lateinit var locationProfile: LocationProfile

    var initialized : Boolean = false

    var listener: BreadcrumbRepoListener? = null

    fun init(context: Context) {
        Timber.d("Initializing repo...")

        val appContext = context.applicationContext
        // The check is repeated under the class lock so that concurrent init calls build the
        // database at most once. fallbackToDestructiveMigration drops stored data on a schema
        // version change instead of failing.
        if (BreadcrumbDatabase.instance == null) {
            synchronized(BreadcrumbDatabase::class.java) {
                if (BreadcrumbDatabase.instance == null) {
                    BreadcrumbDatabase.instance =
                        Room.databaseBuilder(
                            appContext.applicationContext,
                            BreadcrumbDatabase::class.java, "breadcrumbs_db"
                        ).fallbackToDestructiveMigration().build()
                }
            }
        }
        database = BreadcrumbDatabase.instance
        breadcrumbDao = database!!.breadcrumbDao()
        configDao = database!!.configDao()
        locationProfileDao = database!!.locationProfileDao()

        // init returns before loading finishes, and onErrorComplete turns a failure into
        // completion, so the caller never sees it.
        Completable.create(ConfigLoadTask()).onErrorComplete()
                .subscribeOn(Schedulers.io()).subscribe {  }
    }

    fun updateConfig(config: Config) {
        Timber.d("Updating config %s", config)
        // Config saves share one thread, so quick updates finish in the order they were made.
        Completable.create(ConfigSaveTask(config, ConfigSaveTask.RENEW_CONFIG)).onErrorComplete().subscribeOn(Schedulers.single())
            .subscribe {  }
    }

    fun updateLocationProfile(profile: LocationProfile){
        Timber.d("Updating location profile %s", profile)
        // Each call gets its own new thread, so two quick profile updates may finish in either
        // order, unlike config saves.
        Completable.create(
                LocationProfileSaveTask(
                        profile,
                        LocationProfileSaveTask.RENEW_LOCATION_PROFILE
                )
        ).onErrorComplete().subscribeOn(Schedulers.newThread())
                .subscribe {  }
    }


    interface BreadcrumbRepoListener {
        fun onReady()
    }

    val breadcrumbQueue = ConcurrentLinkedQueue<Breadcrumb>()
}
