package es.zenritec.video.data

/**
 * Holds a VideoForecastService and declares no members.
 */
class VideoForecastApi(val videoForecastService: VideoForecastService) {


}
