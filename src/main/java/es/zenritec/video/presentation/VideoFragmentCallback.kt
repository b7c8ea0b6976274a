/*
 * Picks its behaviour by type: storing the App Set ID info on the view model, creating the player
 * on demand, setting the title, applying a player config, or prioritizing a tapped related video.
 * Each branch casts value to the type it expects, so the type given at construction must match
 * what the caller emits. Type 1 starts async player creation only when the fragment has no player,
 * while type 3 configures the player only if one is already set.
 */
package es.zenritec.video.presentation

import com.google.android.gms.appset.AppSetIdInfo
import com.jwplayer.pub.api.configuration.PlayerConfig
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.video.databinding.VideoFragmentBinding
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel
import kotlinx.coroutines.flow.update

// Callbacks of the video screen, picked by type
class VideoFragmentCallback(
    private val fragment: VideoFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val info = value as AppSetIdInfo?
                fragment.viewModel.appSetIdInfo = info!!
            }

            1 -> {
                // A non-null value only acts as a signal here, and none of its fields are read.
                if ((value as RelatedVideoDisplayModel?).isNotNull()) {
                    if (fragment.player == null) {
                        val binding = fragment.binding!! as VideoFragmentBinding
                        binding.playerView.getPlayerAsync(
                            fragment.requireContext(),
                            fragment.viewLifecycleOwner,
                            VideoPlayerInitListener(fragment)
                        )
                    }
                }
            }

            2 -> {
                val text = value as String?
                if (text != null) {
                    (fragment.binding!! as VideoFragmentBinding).videoTitle.text = text
                }
            }

            3 -> {
                val config = value as PlayerConfig?
                if (config != null) {
                    fragment.player?.setup(config)
                    fragment.viewModel.uiState.update { it.copy(aspectRatio = null) }
                    refreshAdsForPlayer()
                }
            }

            else -> {
                // Any type above 3 treats value as a media id, moves that video to the front
                // through the view model and logs an access click event.
                val videoId = value as String
                fragment.viewModel.prioritizeVideo(videoId)
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        "click",
                        "access",
                        "access_button",
                        "video_forecast",
                        null,
                        null,
                        null,
                        null,
                        "video",
                        "video",
                        "home",
                        null,
                        "video",
                        "access_button_video"
                    )
                )
            }
        }
    }

    private fun refreshAdsForPlayer() {
        val player = fragment.player
        // Passes false when there is no player, so a missing player counts as not fullscreen.
        fragment.refreshAds(player != null && player.getFullscreen())
    }
}
