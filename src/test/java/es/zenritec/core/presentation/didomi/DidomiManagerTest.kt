/*
 * Runs under Robolectric with the real application class and drives the consent manager through
 * one full cycle: ready, agree to all, disagree to all, then reset. After each answer it idles the
 * main looper so posted work finishes. It then checks whether the status must be collected, the
 * enabled state of the purposes and Crashlytics' collection flag.
 */
package es.zenritec.core.presentation.didomi

import android.os.Looper
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.zenritec.weatherapp.ElTiempoApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The application starts the consent manager; the user's answer is stored, read back and
 * applied to the SDKs (here Crashlytics' collection switch).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ElTiempoApplication::class)
class DidomiManagerTest {

    @Test
    fun consentAnswerIsStoredReadBackAndApplied() {
        val app = RuntimeEnvironment.getApplication() as ElTiempoApplication
        // Android's part: the init providers of the merged manifest, which Robolectric does not run
        FirebaseApp.initializeApp(app)
        FacebookSdk.sdkInitialize(app)
        val manager = app.didomiContract
        var ready = false
        // whenReady only records readiness in a flag. The looper is idled first so queued work can
        // run before the flag is asserted.
        manager.whenReady { ready = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("consent manager never ready", ready)
        assertTrue("no answer yet, so the notice must ask", manager.didomi.shouldUserStatusBeCollected())

        // the notice's agree button
        manager.didomi.setUserAgreeToAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.didomi.shouldUserStatusBeCollected())
        // Kotlin's all is also true for an empty purposes map, so this checks that no purpose is
        // left disabled, not that any purpose exists.
        assertTrue(manager.didomi.getCurrentUserStatus().purposes.values.all { it.enabled })
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        manager.disagreeToAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.didomi.shouldUserStatusBeCollected())
        assertTrue(manager.didomi.getCurrentUserStatus().purposes.values.none { it.enabled })
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        // No looper idle follows the reset, so the test expects the need to ask again to show at
        // once.
        manager.resetConsent()
        assertTrue("a reset answer must be asked again", manager.didomi.shouldUserStatusBeCollected())
    }
}
