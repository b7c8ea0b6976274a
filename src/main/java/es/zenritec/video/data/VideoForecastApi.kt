package es.zenritec.video.data

import javax.inject.Inject

/**
 * Holds a VideoForecastService and declares no members.
 */
class VideoForecastApi @Inject constructor(val videoForecastService: VideoForecastService) {


}
