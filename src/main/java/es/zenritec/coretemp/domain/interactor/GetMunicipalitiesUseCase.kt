package es.zenritec.coretemp.domain.interactor

import es.zenritec.coretemp.data.repository.MunicipalitiesRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The municipalities of the municipality filter; callers subscribe to
 * repository.getMunicipalities(id).
 */
class GetMunicipalitiesUseCase @Inject constructor(
    val repository: MunicipalitiesRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher)
