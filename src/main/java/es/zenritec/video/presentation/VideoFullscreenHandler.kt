/*
 * Acts as JW Player's fullscreen handler for VideoFragment, reshaping the fragment's own views;
 * the layout-param, flag and rotation callbacks are left empty. Entering fullscreen stretches the
 * card down to the ad banner and drops the 16:9 ratio and the chrome. It also darkens the banner,
 * hides the status bar and forces sensor landscape, then updates the player and the ads. Leaving
 * fullscreen delegates to the fragment's exitFullscreen, which undoes these steps.
 */
package es.zenritec.video.presentation

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.clima.weatherapp.R
import com.jwplayer.pub.api.fullscreen.FullscreenHandler
import es.zenritec.coretemp.presentation.extensions.setGone
import timber.log.Timber

class VideoFullscreenHandler(private val fragment: VideoFragment) : FullscreenHandler {
    override fun onAllowRotationChanged(allowRotation: Boolean) {}

    override fun updateLayoutParams(layoutParams: ViewGroup.LayoutParams) {}

    override fun setUseFullscreenLayoutFlags(flags: Boolean) {}

    override fun onFullscreenExitRequested() {
        fragment.exitFullscreen()
    }

    override fun onFullscreenRequested() {
        try {
            with(fragment.binding) {
                (cardJwplayer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The card now ends at the ad banner's top; a height of 0 means
                    // match-constraint, and a max width of 0 removes the tablet cap.
                    bottomToTop = adView.id
                    height = 0
                    matchConstraintMaxWidth = 0
                }
                cardJwplayer.useCompatPadding = false
                cardJwplayer.radius = 0f
                cardJwplayer.cardElevation = 0f

                jwplayer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // A null ratio lets the player fill the whole card.
                    dimensionRatio = null
                }
                videoTitle.setGone()
                videoToolbar.setGone()
                defaultVideoDivider.setGone()
                adView.apply {
                    // Only a visible banner is resized to the small banner height and given a dark
                    // background.
                    if (visibility == View.VISIBLE) {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height =
                                context.resources.getDimension(R.dimen.ads_small_banner_size).toInt()
                        }
                        context.let {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.dark_general_background
                                )
                            )
                        }
                    }
                }
                fragment.activity?.apply {
                    /**
                     * Hides the status bar so the player is shown in fullscreen.
                     */
                    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                fragment.player?.setFullscreen(true, true)
                // Ads refresh with isFullscreen true, so the banner request uses size 50.
                fragment.refreshAds(isFullscreen = true)
            }
        } catch (e: Exception) {
            // Failures are logged at debug level and swallowed, which can leave fullscreen partly
            // applied.
            Timber.tag("JwPlayer").d("Error en onFullscreenRequested: ${e.message}")
        }
    }
}
