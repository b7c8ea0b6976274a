/*
 * Use case holding the historic repository and a coroutine dispatcher, which it passes to
 * BaseUseCase; it declares no methods of its own.
 */
package es.zenritec.historic.domain.interactor

import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.historic.domain.HistoricRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher

class GetClimatologyDataUseCase(
    val historicRepository: HistoricRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher)
