/*
 * Declares an injectable class with no members and no behaviour.
 */
package es.zenritec.editorialcontent.presentation.mapper

import javax.inject.Inject

class EditorialContentCategoryDisplayMapper @Inject constructor()
