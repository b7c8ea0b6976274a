/*
 * Takes a RecentRepositoryContract and a CoroutineDispatcher by injection and hands the dispatcher
 * to BaseUseCase.
 */
package es.zenritec.recent.domain.interactor

import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.recent.domain.contract.RecentRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The repository stays public, so its save methods, which answer through Flow, can be called on
 * it.
 */
class SaveRecentUseCase @Inject constructor(
    val repository: RecentRepositoryContract,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase(dispatcher)
