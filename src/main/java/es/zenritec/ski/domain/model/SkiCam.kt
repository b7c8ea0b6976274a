/*
 * Holds one ski webcam's name, region, image URL and timestamp as a value; equality comes from the
 * data class, while hashing and text are written by hand.
 */
package es.zenritec.ski.domain.model

import java.time.ZonedDateTime

data class SkiCam(
    val name: String,
    val region: String,
    val imageUrl: String,
    val date: ZonedDateTime
) {
    // hashCode and toString list date before imageUrl
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + region.hashCode()
        result = result * 31 + date.hashCode()
        // All four equality fields feed the hash, so equal cams still hash alike.
        return result * 31 + imageUrl.hashCode()
    }

    override fun toString(): String =
        "SkiCam(name=$name, region=$region, date=$date, imageUrl=$imageUrl)"
}
