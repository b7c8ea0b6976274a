package es.zenritec.pls

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.upload.OkHttpWebClient
import es.zenritec.weatherapp.ElTiempoApplication
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The application starts the breadcrumbs SDK; once the user agrees to the consent notice, a
 * fix given through the platform location manager is recorded as a breadcrumb in its database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ElTiempoApplication::class)
class BreadcrumbsManagerTest {

    @Test
    fun locationFixIsRecordedAsBreadcrumb() {
        val app = RuntimeEnvironment.getApplication() as ElTiempoApplication
        // Android's part: the init providers of the merged manifest, which Robolectric does not run
        FirebaseApp.initializeApp(app)
        FacebookSdk.sdkInitialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        awaitMain { BreadcrumbRepository.initialized }

        // the user's answer to the consent notice, with the geolocation purpose among those agreed to
        app.didomiContract.didomi.setUserAgreeToAll()
        idleMain()

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.4168
            longitude = -3.7038
            accuracy = 10f
            time = System.currentTimeMillis()
        }
        locationManager.simulateLocation(fix)

        val recorded = awaitMain {
            // Room refuses queries on the main thread
            Executors.newSingleThreadExecutor().submit<Boolean> {
                BreadcrumbRepository.breadcrumbDao.getAll()
                    .any { it.latitude == fix.latitude && it.longitude == fix.longitude && it.timestamp == fix.time }
            }.get()
        }
        assertTrue("no breadcrumb row for the fix", recorded)
    }

    @Test
    fun uploadToADestinationThatIsNoUrlFails() {
        // the destination comes from the settings as text; one that is no URL fails the upload
        assertFalse(OkHttpWebClient().postJson("no url/breadcrumbs", "{}"))
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun awaitMain(condition: () -> Boolean): Boolean {
        repeat(100) {
            idleMain()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }
}
