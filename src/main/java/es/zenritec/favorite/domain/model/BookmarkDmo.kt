package es.zenritec.favorite.domain.model

import es.zenritec.core.domain.model.Poi

/**
 * A favourite place as the bookmarks repository lists it (BookMarksRepositoryContract.getBookmarks).
 */
typealias BookmarkDmo = Poi
