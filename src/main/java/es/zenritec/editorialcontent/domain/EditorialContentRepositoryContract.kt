package es.zenritec.editorialcontent.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.editorialcontent.domain.model.EditorialContent
import es.zenritec.editorialcontent.domain.model.EditorialContentCategory
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

interface EditorialContentRepositoryContract {

    fun getCategories(): Flow<DataResponse<List<EditorialContentCategory>>>

    /**
     * The latest articles (home carousel), from the cache while it is valid.
     */
    fun getLastEditorialContent(): Flow<DataResponse<List<EditorialContent>>>

    /**
     * Ten articles of a category older than lastDate (the newest ones when lastDate is null).
     */
    fun getEditorialContent(lastDate: ZonedDateTime?, section: String?): Flow<DataResponse<List<EditorialContent>>>
}
