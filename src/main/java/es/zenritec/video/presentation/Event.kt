package es.zenritec.video.presentation

/**
 * A video screen event that is taken once: the first read hands it out, later reads of the same
 * event give null, so a state emitted again does not act twice.
 */
class Event(private val content: VideoEvents) {
    private var handled = false

    fun getContentIfNotHandled(): VideoEvents? =
        if (handled) {
            null
        } else {
            handled = true
            content
        }
}
