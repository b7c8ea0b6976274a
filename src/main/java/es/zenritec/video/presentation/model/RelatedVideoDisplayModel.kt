/*
 * Related video ready for display; markAsShowed returns a copy with showed set to true.
 */
package es.zenritec.video.presentation.model

data class RelatedVideoDisplayModel(
    val title: String,
    val mediaId: String,
    val image: String,
    val duration: String,
    val link: String,
    val showed: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun RelatedVideoDisplayModel.markAsShowed() = copy(showed = true)
    }
}
