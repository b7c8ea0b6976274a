/*
 * Maps an EditorialContent domain model to an EditorialContentDisplayModel by overriding
 * toDisplayModel from BaseDisplayMapper. The category and author names are uppercased, and the
 * date is formatted with DateHelper while the original zoned date is also kept. The category id
 * selects a color variant that wraps a color parsed from the category's color string. If that
 * parsing fails, the error is reported to Crashlytics and the default variant is used, so the
 * mapping itself does not fail. Author and sponsor are optional and get their own display models
 * only when present.
 */
package es.zenritec.editorialcontent.presentation.mapper

import androidx.compose.ui.graphics.Color
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentAuthorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentCategoryColor
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentCategoryDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentSponsorDisplayModel
import es.zenritec.editorialcontent.domain.model.EditorialContent
import javax.inject.Inject

/**
 * Mapper para Contenido Editorial.
 *
 * Convierte el modelo de dominio de contenido editorial
 * al modelo de presentación para las vistas, transformando
 * fechas, colores de categorías y datos de autor/patrocinador.
 */
class EditorialContentDisplayMapper @Inject constructor() :
    BaseDisplayMapper<EditorialContent, EditorialContentDisplayModel>() {

    override fun toDisplayModel(domainModel: EditorialContent): EditorialContentDisplayModel {
        val id = domainModel.id
        val categoryId = domainModel.category.id
        val categoryName = domainModel.category.name.uppercase()

        /* ----- Color de categoría --------------------------------------------------- */
        val categoryIdentifier = domainModel.category.id
        val categoryColor = domainModel.category.color
        // The try covers both parsing and variant selection. android.graphics.Color.parseColor
        // throws IllegalArgumentException for a string it cannot read, such as "rojo", and the
        // whole category then falls back to Default. A null color string skips parsing and passes
        // null into the chosen variant.
        val category = try {
            val color = categoryColor?.let { Color(android.graphics.Color.parseColor(it)) }
            // Ids are matched exactly. Any id not listed, for example "deportes", yields Default,
            // which carries no color even if one was provided.
            when (categoryIdentifier) {
                "tiempo-libre" -> EditorialContentCategoryColor.Leisure(color)
                "prevision" -> EditorialContentCategoryColor.Meteorology(color)
                "cambio-climatico" -> EditorialContentCategoryColor.ClimateChange(color)
                "escapadas" -> EditorialContentCategoryColor.Getaways(color)
                "vida-saludable" -> EditorialContentCategoryColor.HealthyLife(color)
                "sostenibilidad" -> EditorialContentCategoryColor.Sustainability(color)
                else -> EditorialContentCategoryColor.Default
            }
        } catch (exception: Exception) {
            // The exception is recorded but not rethrown, so a bad color never stops the item from
            // being mapped.
            Firebase.crashlytics.recordException(exception)
            EditorialContentCategoryColor.Default
        }

        /* ----- Fecha ---------------------------------------------------------------- */
        val zonedDate = domainModel.date
        // The formatted string is for display, while zonedDate is passed through unchanged
        // alongside it.
        val dateString = DateHelper.formatDateSlash(zonedDate)

        /* ----- Autor ---------------------------------------------------------------- */
        val author = domainModel.author
        val authorId = author?.id
        // A missing author or a missing name becomes an empty string, so the display name is never
        // null.
        val authorName = author?.name?.uppercase() ?: ""
        val authorPhoto = author?.image
        val authorUser = author?.user

        /* ----- Sponsor -------------------------------------------------------------- */
        val sponsor = domainModel.sponsor

        /* ----- Datos restantes ------------------------------------------------------ */
        val title = domainModel.title
        val imageUrl = domainModel.image
        val link = domainModel.link
        val description = domainModel.description

        return EditorialContentDisplayModel(
            id = id,
            title = title,
            description = description,
            category = EditorialContentCategoryDisplayModel().apply {
                this.id = categoryId
                this.name = categoryName
                this.color = category
            },
            date = dateString,
            zonedDate = zonedDate,
            image = imageUrl,
            link = link,
            author = author?.let {
                // An author without an id is dropped entirely. The display author is therefore
                // null both when there is no author and when the author's id is null.
                if (authorId != null) EditorialContentAuthorDisplayModel().apply {
                    this.id = authorId
                    this.name = authorName
                    this.image = authorPhoto
                    this.user = authorUser
                } else null
            },
            sponsor = sponsor?.let {
                // Sponsor fields are copied one to one, with no transformation.
                EditorialContentSponsorDisplayModel(
                    text = it.text,
                    logo = it.logo,
                    color = it.color,
                    alpha = it.alpha
                )
            }
        )
    }
}
