/*
 * Hosts the video screen, which has a JW Player card, related videos drawn with Compose, and
 * banner and interstitial ads. After inflation it binds seven projections of the view model's
 * uiState to handlers, so related videos, one-shot events, a prioritized media id, errors and
 * player data each drive their own update. VideoFullscreenHandler enters fullscreen and
 * exitFullscreen leaves it, and both end in refreshAds so ad sizing follows the player mode. Every
 * player access is a safe call, so player steps do nothing until a player is assigned.
 */
package es.zenritec.video.presentation

import android.content.pm.ActivityInfo
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.clima.weatherapp.R
import com.google.android.gms.appset.AppSet
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.AdErrorEvent
import com.jwplayer.pub.api.events.AdPauseEvent
import com.jwplayer.pub.api.events.AdPlayEvent
import com.jwplayer.pub.api.events.AdSkippedEvent
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.BaseFragment.Companion.loadAd
import es.zenritec.coretemp.presentation.view.BaseFragment.Companion.showInterstitial
import es.zenritec.video.databinding.VideoFragmentBinding
import es.zenritec.video.presentation.composable.RelatedVideoShimmer
import es.zenritec.video.presentation.composable.RelatedVideos
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel
import timber.log.Timber

/**
 * Hilt generates Hilt_VideoFragment as a subclass of the class named in the annotation, so the
 * fragment extends the generated class. The fullscreen and ad listener overrides below are empty.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
class VideoFragment : Hilt_VideoFragment<VideoViewModel, VideoFragmentBinding>(),
    VideoPlayerEvents.OnFullscreenListener,
    AdvertisingEvents.OnAdPlayListener,
    AdvertisingEvents.OnAdPauseListener,
    AdvertisingEvents.OnAdCompleteListener,
    AdvertisingEvents.OnAdSkippedListener,
    AdvertisingEvents.OnAdErrorListener {

    override val bindingInflater: (LayoutInflater) -> VideoFragmentBinding =
        VideoFragmentBinding::inflate
    /**
     * The config is rebuilt on every call and reads binding, so it needs a live view; refreshAds
     * calls it twice per run.
     */
    override fun getConfigAdsView(): ConfigAdsView =
        ConfigAdsView(
            screenName = "video_forecast",
            adView = null,
            adShadow = binding.adShadow
        )
    /**
     * Exposed as a plain Java field; it stays null until assigned, and each use below goes through
     * a safe call.
     */
    @JvmField
    var player: JWPlayer? = null

    override fun getInitialData(): Any? =
        arguments?.getString("videoId")

    override fun getAnalyticsStructure(): AnalyticsAppStructure? =
        null

    /**
     * The safe cast skips activities that do not implement MainListener; the others receive a null
     * feature.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun getToolbar(): BaseToolbar =
        binding.videoToolbar

    override fun onViewInflated() {
        // Tablets drop compat padding here, and exitFullscreen turns it back on only for phones,
        // so both paths agree.
        context?.let {
            if (it.isTablet()) {
                binding.cardJwplayer.useCompatPadding = false
            }
        }
        with(viewModel) {
            val uiState = viewModel.uiState
            // Each diff call pairs one projection of uiState with its handler and passes
            // viewLifecycleOwner, tying these subscriptions to the view's lifecycle.
            uiState.diff(
                viewLifecycleOwner = viewLifecycleOwner,
                mapf = { it.relatedVideos },
                body = ::observeRelatedVideos
            )
            uiState.diff(
                viewLifecycleOwner = viewLifecycleOwner,
                mapf = { it.event },
                body = ::handleEvent
            )
            uiState.diff(
                viewLifecycleOwner = viewLifecycleOwner,
                mapf = { it.prioritizeVideo },
                body = ::observePrioritizeVideo
            )
            uiState.diff(
                viewLifecycleOwner = viewLifecycleOwner,
                mapf = { it.error },
                body = ::observeError
            )
            // The initial video starts the player, and the title and each new player
            // configuration are shown as they come.
            uiState.diff(viewLifecycleOwner, { it.initialVideo }, VideoFragmentCallback(this@VideoFragment, 1))
            uiState.diff(viewLifecycleOwner, { it.videoTitle }, VideoFragmentCallback(this@VideoFragment, 2))
            uiState.diff(viewLifecycleOwner, { it.playerConfig }, VideoFragmentCallback(this@VideoFragment, 3))
        }
        setAdsId()
    }

    /**
     * Requests the App Set id asynchronously; success goes to the callback, and failure goes to
     * Crashlytics, falling back to a Timber log if recording itself throws.
     */
    private fun setAdsId() {
        activity?.applicationContext?.let { context ->
            val client = AppSet.getClient(context)

            client.appSetIdInfo
                .addOnSuccessListener(VideoFragmentCallback(this, 0)::invoke)
                .addOnFailureListener { e ->
                    runCatching { Firebase.crashlytics.recordException(e) }
                        .onFailure { Timber.e(e) }
                }
        }
    }

    /**
     * A non-null id moves the playlist to the first related video whose mediaId contains it; for
     * example, with ids [a1, b2] the id b2 selects index 1, while indexOfFirst gives -1 when
     * nothing matches. The view model is then told the request is done and related videos are
     * reloaded, and a null id does nothing.
     */
    private fun observePrioritizeVideo(mediaIdToRemove: String?) {
        if (mediaIdToRemove != null) {
            // The playlist jump is skipped when the fragment is detached, but the completion call
            // and the reload below still run.
            activity?.let {
                player?.playlistItem(
                    (viewModel.uiState.value.relatedVideos ?: listOf()).indexOfFirst { video ->
                        video.mediaId.contains(mediaIdToRemove)
                    }
                )
            }
            viewModel.onPrioritizeCompleted()
            viewModel.getRelatedVideos()
        }
    }

    private fun observeError(error: Any?) {}

    /**
     * Returns true only when the player was fullscreen, after leaving fullscreen, which consumes
     * the back press; otherwise false leaves the back press to the caller.
     */
    override fun shouldHandleBack(): Boolean {
        val isFullscreen = player?.getFullscreen() == true
        if (isFullscreen) {
            exitFullscreen()
        }
        return isFullscreen
    }

    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {}

    /**
     * Reverses VideoFullscreenHandler.onFullscreenRequested: it restores the card constraints, the
     * aspect ratio, the title and toolbar, the banner, the system bars and the orientation, then
     * the player state and the ads. Any exception is logged at debug level and swallowed, which
     * can leave the layout partly restored.
     */
    fun exitFullscreen() {
        try {
            with(binding) {
                cardJwplayer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Detaches the card's bottom from the ad view that fullscreen pinned it to,
                    // and restores a wrap-content height capped at the tablet max width.
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    matchConstraintMaxWidth =
                        cardJwplayer.resources.getDimension(R.dimen.max_tablet_width).toInt()
                }
                cardJwplayer.context?.let {
                    if (!it.isTablet()) {
                        cardJwplayer.useCompatPadding = true
                    }
                }
                cardJwplayer.radius = cardJwplayer.resources.getDimension(R.dimen.default_corner_radius)
                cardJwplayer.cardElevation = cardJwplayer.resources.getDimension(R.dimen.default_card_elevation)
                jwplayer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Height follows width at 16:9, so a 1600 px wide player gets 900 px of
                    // height.
                    dimensionRatio = "h,16:9"
                }
                videoTitle.makeVisible()
                videoToolbar.makeVisible()
                defaultVideoDivider.makeVisible()
                adView.apply {
                    if (visibility == View.VISIBLE) {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        }
                        val typedValue = TypedValue()
                        // If the theme lacks lightBackground, the banner keeps the dark fullscreen
                        // color.
                        if (context.theme.resolveAttribute(R.attr.lightBackground, typedValue, true)) {
                            setBackgroundColor(typedValue.data)
                        }
                    }
                }

                activity?.apply {
                    /**
                     * This resets the system UI visibility to its most basic form.
                     * Essentially, it tells the system to show all system bars (status bar and navigation bar)
                     * and clear any previously set flags for hiding them.
                     */
                    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT // Portrait, normal or upside down by sensor
                }
                player?.setFullscreen(false, true)
                refreshAds(isFullscreen = false)
            }
        } catch (e: Exception) {
            Timber.tag("JwPlayer")
                .d("Error en onFullscreenExitRequested: ${e.message}")
        }
    }

    /**
     * Tracks a screen view on every call. Non-subscribers get an interstitial request and a banner
     * sized by toolbarHeight, and subscribers get a hidden banner.
     */
    fun refreshAds(isFullscreen: Boolean) {
        // This inherited field is overwritten on each call and becomes the only entry in adSizes,
        // giving [50] in fullscreen and [100] otherwise.
        toolbarHeight = if (isFullscreen) 50 else 100
        val adEnabled = viewModel.adEnabled
        trackScreenView(AnalyticsAppStructure.VideoForecast(videoAds = adEnabled))
        // When billingProvider.isSubscribed() is true, no ad request is made and the banner is hidden.
        if (!billingProvider.isSubscribed()) {
            val preloadAdDisplayModel = AdsParamDisplayModel(
                adUnit = "multi_1",
                screen = getConfigAdsView().screenName,
                adSizes = listOf(toolbarHeight),
                adPosition = "1",
                contentUrl = getConfigAdsView().contentUrl,
                videoAds = viewModel.adEnabled
            )
            // The interstitial reuses the banner params through forInterstitial with an empty
            // list, and it is requested before the banner loads into adView.
            showInterstitial(this, AdsParamDisplayModel.forInterstitial(preloadAdDisplayModel, emptyList()))

            loadAd(this, binding.adView, preloadAdDisplayModel)
        } else {
            binding.adView.setGone()
        }
    }

    private fun observeRelatedVideos(event: List<RelatedVideoDisplayModel>?) {
        showRelatedVideos(event ?: emptyList())
    }

    private fun showRelatedVideos(relatedVideos: List<RelatedVideoDisplayModel>) {
        with(binding) {
            composeView.setContent {
                EltScreen {
                    // An empty list shows the shimmer placeholder, so both a null list and an
                    // empty list render as loading.
                    if (relatedVideos.isNotEmpty()) {
                        RelatedVideos(relatedVideos, VideoFragmentCallback(this@VideoFragment, 4))
                    } else {
                        RelatedVideoShimmer()
                    }
                }
            }
        }
    }

    /**
     * Only RefreshVideos reacts. When the interstitial delay is enabled, isPremium is reset first,
     * then ads refresh for the player's current fullscreen state, and nothing refreshes without a
     * player.
     */
    private fun handleEvent(event: Event?) {
        event?.getContentIfNotHandled()?.onCompleted { event ->
            when (event) {
                is VideoEvents.RefreshVideos -> {
                    if (viewModel.isInterstitialDelayEnabled()) isPremium = false
                    player?.let {
                        refreshAds(isFullscreen = it.getFullscreen())
                    }
                }

                else -> {}
            }
        }
    }

    override fun onAdPlay(adPlayEvent: AdPlayEvent) {}
    override fun onAdPause(adPauseEvent: AdPauseEvent) {}
    override fun onAdComplete(adCompleteEvent: AdCompleteEvent) {}
    override fun onAdSkipped(adSkippedEvent: AdSkippedEvent) {}
    override fun onAdError(adErrorEvent: AdErrorEvent) {}

    /**
     * Pauses only a playing player, so a paused or idle player gets no extra pause call.
     */
    override fun onPause() {
        super.onPause()
        player?.let {
            if (it.state == PlayerState.PLAYING) {
                player?.pause()
            }
        }
    }

    /**
     * Repeats the RefreshVideos steps on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isInterstitialDelayEnabled()) isPremium = false
        player?.let {
            refreshAds(it.getFullscreen())
        }
    }

    private fun onItemClicked(event: RelatedVideoDisplayModel) {
        viewModel.onItemClicked(event)
    }
}
