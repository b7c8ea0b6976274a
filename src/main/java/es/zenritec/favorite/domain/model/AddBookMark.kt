/*
 * Bookmark request for a point of interest, with order defaulting to 0.
 */
package es.zenritec.favorite.domain.model

import es.zenritec.core.domain.model.Poi

data class AddBookMark(val poi: Poi, val order: Int = 0)
