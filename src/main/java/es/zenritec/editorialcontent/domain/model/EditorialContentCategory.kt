package es.zenritec.editorialcontent.domain.model

/**
 * Data class to hold information to display about the category for this box it is associated with.
 *
 * @property name Name of the category to be shown.
 * @property color Color in string format to represent the category. Can be null.
 */
data class EditorialContentCategory(
    val id: String,
    val name: String,
    val color: String?
)
