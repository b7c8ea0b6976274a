/*
 * Reads the stored layout row with id "more", parses its JSON payload into box entities with Gson,
 * maps them to domain boxes and emits them as one flow result. Any exception thrown along the way
 * is caught and emitted as an error response.
 */
package es.zenritec.weatherapp.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.data.model.BoxEntity
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.weatherapp.data.mapper.MoreEntityMapper
import es.zenritec.weatherapp.domain.contract.MoreRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class MoreRepository @Inject constructor(
    private val structureDao: StructureDao,
    private val moreEntityMapper: MoreEntityMapper
): BaseRepository(), MoreRepositoryContract {

    override fun getMoreLayoutInfo(): Flow<DataResponse<List<Box>>> = flow {
        val structureInfo = structureDao.findById("more")?.firstOrNull()
        val listType = object : TypeToken<List<BoxEntity>>() {}.type
        // TypeToken keeps the generic element type, so Gson builds BoxEntity items rather than
        // untyped maps.
        val structureInfoList: List<BoxEntity> = Gson().fromJson(structureInfo?.payload, listType)
        emit(wrapListTransformed(structureInfoList) { moreEntityMapper.mapList(it).filterNotNull() })
    }.catch { emit(toErrorResponse(it)) }

}
