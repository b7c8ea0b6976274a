package es.zenritec.coretemp.domain.interactor

import es.zenritec.coretemp.domain.repository.RegionsRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The regions of the region filter; callers subscribe to repository.getRegions(type, id).
 */
class GetRegionsUseCase @Inject constructor(
    val repository: RegionsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher)
