package es.zenritec.video.data

import javax.inject.Inject

/**
 * Holds a RelatedVideoService and declares no members.
 */
class JWPlayerApi @Inject constructor(val relatedVideoService: RelatedVideoService) {


}
