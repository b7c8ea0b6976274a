package es.zenritec.video.data

/**
 * Holds a RelatedVideoService privately and declares no members.
 */
class JWPlayerApi(private val relatedVideoService: RelatedVideoService) {


}
