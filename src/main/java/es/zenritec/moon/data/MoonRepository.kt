/*
 * getMoonData returns a cold flow that does nothing until collected. On collection it calls the
 * service once per day for seven days in sequence and maps each response to MoonData. It then
 * emits the days as one wrapped list. Any exception is logged to Crashlytics and emitted as an
 * error response.
 */
package es.zenritec.moon.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.moon.domain.MoonRepositoryContract
import es.zenritec.moon.domain.model.MoonData
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Asks the moon service for each of the next [DAYS] days and emits them as one list.
 */
class MoonRepository @Inject constructor(
    private val moonService: MoonService,
) : BaseRepository(), MoonRepositoryContract {

    override fun getMoonData(code: String): Flow<DataResponse<List<MoonData>>> = flow {
        // LocalDate.now uses the system default zone, the same zone atStartOfDay uses below.
        val today = LocalDate.now()
        val days = (0 until DAYS).map { offset ->
            val day = today.plusDays(offset.toLong())
            // day.toString() gives ISO yyyy-MM-dd. If any call throws, no partial list is emitted
            // and catch takes over.
            val entity = moonService.getMoon(code, day.toString())
            MoonData(
                date = day.atStartOfDay(ZoneId.systemDefault()),
                status = entity.phase?.id,
                percent = entity.illumination?.percent,
            )
        }
        // The identity transform passes the list unchanged into the wrapper.
        emit(wrapListTransformed(days) { it })
    }.catch { error ->
        Firebase.crashlytics.log("error api - getMoonData")
        emit(toErrorResponse(error))
    }

    companion object {
        const val DAYS = 7
    }
}
