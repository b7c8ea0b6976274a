/*
 * Converts stored EditorialContentDB rows into EditorialContent domain objects through the map
 * override of MetaDataEntityMapper.
 */
package es.zenritec.editorialcontent.data.mapper

import es.zenritec.core.data.mapper.MetaDataEntityMapper
import es.zenritec.editorialcontent.domain.model.EditorialContent
import es.zenritec.editorialcontent.domain.model.EditorialContentCategory
import es.zenritec.editorialcontent.domain.model.EditorialContentSponsor
import es.zenritec.storage.data.model.EditorialContentDB
import javax.inject.Inject

class EditorialContentDbMapper @Inject constructor() : MetaDataEntityMapper<EditorialContentDB, EditorialContent>() {

  /**
   * A null categoryColor becomes an empty string.
   */
  public override fun map(from: EditorialContentDB): EditorialContent = with(from) {
    // The stored category color fills the slot that the network mapper fills with the slug, and
    // the author stays null.
    EditorialContent(
        id,
        title,
        description,
        EditorialContentCategory(categoryId, categoryName, categoryColor ?: ""),
        date,
        thumbnail,
        url,
        null, //TODO: Authors
        if(!sponsorLogo.isNullOrEmpty()){
          // A sponsor is built only when a logo is present; missing text becomes empty, color
          // defaults to #ffffff and alpha defaults to 100.
          EditorialContentSponsor(sponsorText ?:"", sponsorLogo, sponsorColor ?: "#ffffff", sponsorAlpha ?: 100)
        } else null
        )
  }

}
