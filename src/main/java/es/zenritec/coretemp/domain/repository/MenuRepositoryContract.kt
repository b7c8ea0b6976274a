/*
 * Repository contract for the bottom menu, whose items arrive wrapped in a DataResponse flow.
 */
package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow

interface MenuRepositoryContract {
    fun getBottomMenuItems(): Flow<DataResponse<List<MenuItem>>>
}
