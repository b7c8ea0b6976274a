/*
 * Serves editorial content as flows of DataResponse, combining a remote API with a local DAO
 * cache. Categories and paged content come straight from the API. The latest-content list is read
 * from the cache first and fetched only when no valid rows exist, then stored with an expiry taken
 * from the HTTP max-age. Each flow's catch logs to Crashlytics and emits an error response, except
 * that latest content first falls back to any cached rows. The DAO table is shared state: saving
 * clears it before inserting.
 */
package es.zenritec.editorialcontent.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.rules.DatabaseRule
import es.zenritec.editorialcontent.data.mapper.EditorialContentDbMapper
import es.zenritec.editorialcontent.data.mapper.EditorialContentEntityMapper
import es.zenritec.editorialcontent.domain.EditorialContentRepositoryContract
import es.zenritec.editorialcontent.domain.model.EditorialContent
import es.zenritec.editorialcontent.domain.model.EditorialContentCategory
import es.zenritec.storage.data.dao.EditorialContentDao
import es.zenritec.storage.data.model.EditorialContentDB

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class EditorialContentRepository(
    private val api: EditorialContentApi,
    val entityMapper: EditorialContentEntityMapper,
    private val dao: EditorialContentDao,
    private val dbMapper: EditorialContentDbMapper
) : BaseRepository(), EditorialContentRepositoryContract {

    override fun getCategories(): Flow<DataResponse<List<EditorialContentCategory>>> = flow {
        // wrapListTransformed yields a general DataResponse, so the result is cast to the category
        // list type. The mapper gets 0 here and 1 in getEditorialContent.
        @Suppress("UNCHECKED_CAST")
        emit(wrapListTransformed(api.editorialContentService.getCategories(), EditorialContentListMapper(this@EditorialContentRepository, 0)) as DataResponse<List<EditorialContentCategory>>)
    }.catch {
        Firebase.crashlytics.log("error api - getCategories")
        emit(toErrorResponse(it))
    }

    override fun getLastEditorialContent(): Flow<DataResponse<List<EditorialContent>>> = flow {
        // A non-empty list of rows that are valid under their default rules ends the flow here, so
        // the API is not called.
        getEditorialContentLocal()?.takeIf { it.isNotEmpty() }?.let {
            emit(wrapNonEmpty(it))
            return@flow
        }
        // Timber's tag applies only to the next log call, so it must stay just before Timber.d.
        Timber.tag("database")
        Timber.d("no cache edContent")
        val response = api.editorialContentService.getLatestContents()
        // A null body leads to the run branch, which emits an error without the cache fallback.
        // That fallback runs only in catch, when an exception is thrown.
        response.body()?.let {
            val mapItems = entityMapper.mapList(it)
            @Suppress("UNCHECKED_CAST")
            emit(wrapListTransformed(mapItems) { it } as DataResponse<List<EditorialContent>>)
            // Saving runs after the emit, so the collector gets the fresh list first. A failure
            // while saving does not reach catch.
            runCatching { saveEditorialContentData(mapItems, response.raw().cacheControl.maxAgeSeconds) }
        } ?: run {
            // The error carries the HTTP status message of the raw response.
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.raw().message)))
            Firebase.crashlytics.log("error api - getLastContent")
            Firebase.crashlytics.log(response.raw().message)
        }
    }.catch {
        // On failure, fall back to any cached content, ignoring the usual cache rules
        getEditorialContentLocal(arrayListOf(DatabaseRule.NoRule))?.takeIf { cacheEd -> cacheEd.isNotEmpty() }
            .let { cacheItems ->
                if (cacheItems.isNullOrEmpty()) {
                    // Reached only when not even rule-free cached rows exist, so the caught
                    // exception becomes the response.
                    Firebase.crashlytics.log("error api - getLastContent")
                    emit(toErrorResponse(it))
                } else emit(wrapNonEmpty(cacheItems))
            }
    }

    override fun getEditorialContent(
        lastDate: ZonedDateTime?,
        section: String?
    ): Flow<DataResponse<List<EditorialContent>>> = flow {
        // The date is sent to minute precision, so seconds and the zone are dropped from the
        // request.
        val response = api.editorialContentService.getContents(
            limit = 10,
            highestDate = lastDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) ?: "",
            category = section ?: ""
        )
        @Suppress("UNCHECKED_CAST")
        emit(wrapListTransformed(response.items, EditorialContentListMapper(this@EditorialContentRepository, 1)) as DataResponse<List<EditorialContent>>)
    }.catch {
        // The date and section are logged with the error to tell failing pages apart.
        Firebase.crashlytics.log("error api - getContent 10 - $lastDate - $section")
        emit(toErrorResponse(it))
    }

    /**
     * Returns null, not an empty list, when the DAO gives null or no row passes isValidNow. Each
     * row resolves its rules from the given list, or from null when none is passed.
     */
    private suspend fun getEditorialContentLocal(rules: ArrayList<DatabaseRule>? = null): List<EditorialContent>? {
        return dao.getAll()?.filter {
            it.isValidNow(
                it.resolveRules(rules = rules)
            )
        }?.takeIf {
            it.isNotEmpty()
        }?.let {
            Timber.tag("database")
            Timber.d("using cache editorialContent")
            dbMapper.mapList(it)
        }
    }

    /**
     * timeToLive is in seconds. For example, a max-age of 300 gives each row an expiry 300000 ms
     * after now. Clearing first means that after a save the table holds just this list.
     */
    private suspend fun saveEditorialContentData(list: List<EditorialContent>, timeToLive: Int) {
        dao.clear()
        list.forEach {
            val category = it.category
            val sponsor = it.sponsor
            // Category and sponsor are flattened into columns. A missing sponsor leaves its four
            // columns null.
            dao.insert(
                EditorialContentDB(
                    it.id,
                    it.title,
                    it.description,
                    it.date,
                    it.image,
                    category.id,
                    category.name,
                    category.color,
                    it.link,
                    sponsor?.text,
                    sponsor?.logo,
                    sponsor?.color,
                    sponsor?.alpha,
                    // Expiry time: now plus the response's max-age
                    TimeUnit.SECONDS.toMillis(timeToLive.toLong()) + Calendar.getInstance().time.time
                )
            )
        }
    }
}
