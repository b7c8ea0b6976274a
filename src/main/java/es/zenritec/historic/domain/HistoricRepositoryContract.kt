package es.zenritec.historic.domain

import es.zenritec.historic.data.model.HistoricMonthlyEntity
import kotlinx.coroutines.flow.Flow

interface HistoricRepositoryContract {
    /**
     * Emits the unmapped data-layer entity; callers apply the mapper and user settings.
     */
    fun getClimatology(date: String): Flow<HistoricMonthlyEntity>
}
