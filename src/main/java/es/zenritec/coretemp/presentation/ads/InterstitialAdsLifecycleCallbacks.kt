/*
 * Adds a close button to the ad SDK's full-screen ad activity when it starts; all other activities
 * and callbacks are left untouched. The button is inflated into the content root hidden and
 * appears after two seconds. Pressing it runs the activity's back handling.
 */
package es.zenritec.coretemp.presentation.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.isVisible
import com.clima.weatherapp.R
import com.google.android.gms.ads.AdActivity

class InterstitialAdsLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    companion object {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is AdActivity) {

            val rootView: ViewGroup? =
                activity.findViewById(android.R.id.content)

            // The id check stops a second button being added when the same activity starts again
            // after being stopped.
            if (rootView != null && rootView.findViewById<ImageButton>(R.id.closeButton) == null) {
                val closeButton = activity
                    .layoutInflater
                    .inflate(R.layout.layout_button_close_ad, rootView, false)

                closeButton.isVisible = false

                closeButton.findViewById<ImageButton>(R.id.closeButton)?.apply {
                    setOnClickListener { activity.onBackPressed() }
                }

                rootView.addView(closeButton)

                // The delay is 2000 ms on the main thread before the button shows.
                Handler(Looper.getMainLooper()).postDelayed(
                    { closeButton.isVisible = true },
                    2000
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
