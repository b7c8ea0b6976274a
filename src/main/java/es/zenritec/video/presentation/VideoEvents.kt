package es.zenritec.video.presentation

/** One-time events of the video screen. */
sealed class VideoEvents {
    /** The related videos changed: the ads are refreshed for the current player. */
    object RefreshVideos : VideoEvents()

    /** Runs [action] with this event once it has come through. */
    fun onCompleted(action: (VideoEvents) -> Unit) = action(this)
}
