package es.zenritec.editorialcontent.domain.model

/**
 * @property text Text of the sponsor of the box.
 * @property logo Url of a logo.
 * @property color Text color in color format.
 * @property alpha Alpha amount applied to the overlay background.
 */
data class EditorialContentSponsor(
    val text: String,
    val logo: String,
    val color: String,
    val alpha: Int,
)
