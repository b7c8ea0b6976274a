package es.zenritec.video.data

/**
 * Holds a RelatedVideoService and declares no members.
 */
class JWPlayerApi(val relatedVideoService: RelatedVideoService) {


}
