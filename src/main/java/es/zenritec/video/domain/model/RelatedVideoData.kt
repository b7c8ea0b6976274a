/*
 * Domain data for one related video; duration is a whole number that the display mapper formats as
 * minutes and seconds.
 */
package es.zenritec.video.domain.model

data class RelatedVideoData(
    val duration: Int,
    val title: String,
    val mediaId: String,
    val image: String,
    val link: String,
) {
    // Hash and text list the fields as title, mediaId, image, duration, link
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, and Int overflow simply wraps
        // around.
        var result = title.hashCode()
        result = 31 * result + mediaId.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + duration
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String =
        "RelatedVideoData(title=$title, mediaId=$mediaId, image=$image, duration=$duration, link=$link)"
}
