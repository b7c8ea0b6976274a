/*
 * Holds one editorial item for display, keeping its date both as text and as a ZonedDateTime;
 * author and sponsor may be null.
 */
package es.zenritec.coretemp.presentation.model.display.common

import java.time.ZonedDateTime

data class EditorialContentDisplayModel(
    var id: String,
    var title: String,
    var description: String,
    var category: EditorialContentCategoryDisplayModel,
    var date: String,
    var zonedDate: ZonedDateTime,
    var image: String,
    var link: String,
    var author: EditorialContentAuthorDisplayModel?,
    var sponsor: EditorialContentSponsorDisplayModel?
)
