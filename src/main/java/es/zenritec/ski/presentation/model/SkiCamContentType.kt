/*
 * Wraps list content for ski cams: cam entries use type 0, ad entries type 2.
 */
package es.zenritec.ski.presentation.model

sealed class SkiCamContentType(val type: Int) {
    data class SkiCam(val skiCamDisplayModel: SkiCamDisplayModel) : SkiCamContentType(0)

    /**
     * An ad carries its sizes, ad unit and slot position.
     */
    data class Ad(
        val size: List<Int>, val adUnit: String, val adPosition: Int
    ) : SkiCamContentType(2)
}
