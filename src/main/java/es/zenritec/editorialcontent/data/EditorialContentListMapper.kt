/*
 * A function object that turns a raw response list into domain objects, with the mapping picked by
 * the type fixed at construction.
 */
package es.zenritec.editorialcontent.data

import es.zenritec.editorialcontent.data.model.EditorialContentCategoryEntity
import es.zenritec.editorialcontent.data.model.EditorialContentEntity
import es.zenritec.editorialcontent.domain.model.EditorialContentCategory

// Type 0 maps category entities, any other type maps content entities through the repository's mapper
class EditorialContentListMapper(val mapper: EditorialContentRepository, val type: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any? {
        // The response must be a non-null List, or this cast throws ClassCastException.
        return (response as List<*>).run {
          when (type) {
            // The entity slug fills the third EditorialContentCategory argument; any element that
            // is not a category entity throws here.
            0 -> this.map { (it as EditorialContentCategoryEntity).let { entity -> EditorialContentCategory(entity.id, entity.name, entity.slug) } }
            else -> mapper.entityMapper.mapList(this as List<EditorialContentEntity>)
          }
        }

    }

}
