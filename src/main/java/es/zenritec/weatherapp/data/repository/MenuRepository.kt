/*
 * Reads the bottom-menu tab bars from the local database in a cold flow, maps each row to a
 * MenuItem and emits one wrapped response, or an error response if anything throws.
 */
package es.zenritec.weatherapp.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.MenuItem
import es.zenritec.coretemp.domain.repository.MenuRepositoryContract
import es.zenritec.db.data.dao.TabBarDao
import es.zenritec.db.data.mapper.MenuDbMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class MenuRepository @Inject constructor(
    private val tabBarDao: TabBarDao,
    private val menuDbMapper: MenuDbMapper
) : BaseRepository(), MenuRepositoryContract {

    override fun getBottomMenuItems(): Flow<DataResponse<List<MenuItem>>> {
        return flow {
            // Runs only when the flow is collected, and again on each new collection; an empty
            // table gives an empty list.
            val menuItem = tabBarDao.getAllTabBars().map(menuDbMapper::toDomain)
            emit(wrapListTransformed(menuItem) { menuItem })
        }.catch {
            // Catches exceptions from the DAO call and the mapping above and emits them as an
            // error response, so the collector does not receive the exception.
            emit(toErrorResponse(it))
        }
    }
}
