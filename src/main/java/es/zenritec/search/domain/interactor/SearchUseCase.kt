/*
 * Use case that holds the search repository contract and hands the injected dispatcher to
 * BaseUseCase; it adds no search logic itself.
 */
package es.zenritec.search.domain.interactor

import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.search.domain.contract.SearchRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SearchUseCase
    /**
     * Constructor.
     *
     * @param dispatcher         Dispatcher.
     * @param searchRepositoryContract Repository.
     */
    @Inject constructor(
        val repository: SearchRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ) : BaseUseCase(dispatcher)
