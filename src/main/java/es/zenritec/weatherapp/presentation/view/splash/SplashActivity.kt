/*
 * Splash activity that renders SplashScreen inside EltScreen. It passes in three analytics
 * handlers and a callback that attaches a PreloadAdListener to each ad layout. Notification extras
 * are checked in both onNewIntent and onResume, and a notif_id other than -1 is marked as read
 * through the view model. Each resume also stores the current time and passes the screen width in
 * dp, capped, to the ad interactor.
 */
package es.zenritec.weatherapp.presentation.view.splash

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.extensions.drawScreenText
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.view.feature.BaseComponentActivity
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel
import java.time.ZonedDateTime
import timber.log.Timber

@AndroidEntryPoint(BaseComponentActivity::class)
class SplashActivity : Hilt_SplashActivity<SplashViewModel>() {

    @Composable
    override fun CreateViewContent() {

        // Runs on every composition of this content, not just once, and does nothing when
        // billingProvider is null.
        viewModel.billingProvider?.checkEnvironment(this)

        EltScreen {

            SplashScreen(
                AnalyticsEventHandler(this, 0),
                AnalyticsEventHandler(this, 1),
                AnalyticsEventHandler(this, 2),
                { layout: AdManagerAdViewLayout, model: AdsParamDisplayModel ->
                    layout.adView?.adListener = PreloadAdListener(layout, this@SplashActivity, model)
                },
                viewModel
            )
        }
    }

    // The splash keeps no home back stack to reset
    override fun isAvailable(): Boolean = false

    /**
     * Any exception while reading or using the extras is logged and reported to Crashlytics, so it
     * does not crash the activity.
     */
    fun handleNotificationIntent(extra: Bundle) {
        try {
            if (extra.containsKey("notif_id")) {
                val id = extra.getLong("notif_id")
                Timber.tag("splash").d("id 1: $id")
                // An id of -1 is skipped. Any other value, for example 42, is sent as the string
                // "42".
                if (id != -1L) {
                    viewModel.setReadNotification(id.toString())
                }
            }
        } catch (ex: Exception) {
            Timber.tag("splash").e(ex)
            Firebase.crashlytics.recordException(ex)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            handleNotificationIntent(extras)
        }
        // Since this becomes the intent that onResume reads, its extras are handled a second time
        // on the following resume.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The time is stored as ZonedDateTime text on every resume, so the key always holds the
        // most recent opening.
        viewModel.configurationUseCase.setString("LAST_OPENED_TIME_KEY", ZonedDateTime.now().toString())
        intent?.extras?.let { extras ->
            handleNotificationIntent(extras)
        }
        try {
            val widthPx = resources.displayMetrics.widthPixels
            // The division result is truncated. For example, 1080 px at density 2.625 gives 411.4,
            // kept as 411. Likewise, 1800 px at density 2.0 gives 900, which the cap below reduces
            // to 616.
            val widthDp = (widthPx / resources.displayMetrics.density).toInt()

            // Screen width in dp, capped at 616
            val current = if (widthDp > 616) 616 else widthDp
            viewModel.adInteractor.setAdVisibility(current)
        }catch (e: Exception){
            // A failure here is only logged, and no visibility value is passed on.
            Timber.tag("splash").e(e)
        }
    }
}
