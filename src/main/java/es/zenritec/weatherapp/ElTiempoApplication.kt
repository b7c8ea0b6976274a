/*
 * Sets up process-wide services when the app starts: onCreate registers an activity callback for
 * interstitial ads, initializes the environment settings and enables Google services mode only
 * when Play services is usable, then starts consent handling and breadcrumbs before it begins
 * tracking the process lifecycle. The public inForeground flag is kept current by a process
 * lifecycle observer, and WorkManager builds its workers through the injected Hilt factory.
 */
package es.zenritec.weatherapp

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.HiltAndroidApp
import es.zenritec.core.domain.contract.DidomiListener
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.presentation.ads.InterstitialAdsLifecycleCallbacks
import es.zenritec.pls.BreadcrumbsManager
import es.zenritec.storage.data.local.SharedPreferencesHelper
import javax.inject.Inject
import org.norvevik.g.utils.GlobalEnvSetting

@HiltAndroidApp(BaseApplication::class)
class ElTiempoApplication : Hilt_ElTiempoApplication(), DidomiListener, Configuration.Provider {
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var didomiContract: DidomiManager

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var breadcrumbsManager: BreadcrumbsManager
    /**
     * Starts false and changes only after onCreate registers the observer; ProcessLifecycleOwner
     * calls onStart when the first activity starts and onStop, after a short delay, when the last
     * one stops.
     */
    var inForeground = false

    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            inForeground = true
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            inForeground = false
        }
    }
    /**
     * A new Configuration is built on every read, and it reads workerFactory, so it must not be
     * read before Hilt has injected the fields.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Must come first, because the generated Hilt base injects the lateinit fields here and
        // the calls below use them.
        super.onCreate()
        registerActivityLifecycleCallbacks(InterstitialAdsLifecycleCallbacks())
        GlobalEnvSetting.init(this, null)
        val result =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // These results mean Google Play services can't be used on this device
        val playServicesUnavailable = listOf(
            ConnectionResult.SERVICE_DISABLED,
            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_INVALID
        ).contains(result)
        // Any result outside the three listed still enables Google services mode; for example,
        // SERVICE_VERSION_UPDATE_REQUIRED is not in the list, so useGms is called.
        if (!playServicesUnavailable) {
            GlobalEnvSetting.useGms();
        }


        didomiContract.init(this)

        breadcrumbsManager.init("3.14.2")

        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)
    }
}
