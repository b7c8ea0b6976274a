package es.zenritec.video.data

/**
 * Holds a VideoForecastService privately and declares no members.
 */
class VideoForecastApi(private val videoForecastService: VideoForecastService) {


}
