package es.zenritec.favorite.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.favorite.domain.model.AddBookMark
import kotlinx.coroutines.flow.Flow

/**
 * The user's favourite places: kept on the server for the user and, in their order, in the local
 * database.
 */
interface BookMarksRepositoryContract {

    fun getBookmarks(): Flow<DataResponse<List<Poi>>>

    fun addBookMark(bookMark: AddBookMark, screenId: String, hasNotifications: Boolean): Flow<DataResponse<Boolean>>

    fun deleteBookMark(bookMark: AddBookMark, screenId: String): Flow<DataResponse<Boolean>>

    /**
     * Stores the list as the new order of the favourites.
     */
    fun updateBookMarks(poiList: ArrayList<Poi>): Flow<DataResponse<Boolean>>

    /**
     * The request updateBookMarks takes for these places, in this order.
     */
    fun toRequest(pois: List<Poi>): ArrayList<Poi> = ArrayList(pois)
}
