package es.zenritec.editorialcontent.domain.model

import java.time.ZonedDateTime

/**
 * Data class to hold information to display the Information Box UI component
 *
 * @property id Id to differentiate this box from another.
 * @property title Title to show for the box.
 * @property description Description to show for the box.
 * @property category Category of the box.
 * @property date Date of the associated content.
 * @property image Url to get image from.
 * @property link Link to the associated content.
 * @property author Author of the associated content, if any.
 * @property sponsor Sponsor of the content box, if any.
 */
data class EditorialContent(
    val id: String,
    val title: String,
    val description: String,
    val category: EditorialContentCategory,
    val date: ZonedDateTime,
    val image: String,
    val link: String,
    val author: EditorialContentAuthor?,
    val sponsor: EditorialContentSponsor?
)
