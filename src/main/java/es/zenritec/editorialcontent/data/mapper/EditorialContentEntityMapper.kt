/*
 * Maps network EditorialContentEntity objects to EditorialContent domain objects.
 */
package es.zenritec.editorialcontent.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.editorialcontent.data.model.EditorialContentEntity
import es.zenritec.editorialcontent.domain.model.EditorialContent
import es.zenritec.editorialcontent.domain.model.EditorialContentAuthor
import es.zenritec.editorialcontent.domain.model.EditorialContentCategory
import es.zenritec.editorialcontent.domain.model.EditorialContentSponsor
import javax.inject.Inject

class EditorialContentEntityMapper @Inject constructor() : BaseEntityMapper<EditorialContentEntity, EditorialContent>() {
  public override fun map(from: EditorialContentEntity): EditorialContent = with(from) {
    // The description falls back to empty, and the date is parsed by DateHelper.parseIsoDateTime;
    // the thumbnail falls back to the image, then to empty. The author is copied field by field,
    // and the sponsor size fills the argument that the DB mapper fills with alpha.
    EditorialContent(id, title, description.orEmpty(), from.category.let { EditorialContentCategory(it.id, it.name, it.slug) },
            DateHelper.parseIsoDateTime(date), thumbnail ?: image ?: "", url,
            author?.let { EditorialContentAuthor().apply { id = it.id; name = it.name; image = it.image; user = it.user } },
            sponsor?.let { EditorialContentSponsor(it.name, it.logo, it.color, it.size) }
    )
  }
}
