/*
 * When playback completes, asks the fragment's view model to prioritize the first related video's
 * media id, or an empty id when no related videos exist.
 */
package es.zenritec.video.presentation

import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents

class VideoCompleteListener constructor(private val fragment: VideoFragment) : VideoPlayerEvents.OnCompleteListener {

    override fun onComplete(completeEvent: CompleteEvent) {
        (fragment.viewModel as VideoViewModel).run {
            val uiState = this.uiState
            prioritizeVideo(uiState.value.relatedVideos?.firstOrNull()?.mediaId ?: "")
        }
    }
}
