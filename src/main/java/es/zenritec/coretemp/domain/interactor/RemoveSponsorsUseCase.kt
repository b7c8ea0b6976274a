/*
 * Clears the stored sponsors through the DAO inside withContext on the injected dispatcher, so the
 * database call runs on that dispatcher.
 */
package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.contract.RemoveSponsorsUseCaseContract
import es.zenritec.db.data.dao.SponsorDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Deletes the stored sponsors (a subscriber sees the app without sponsorships).
 */
class RemoveSponsorsUseCase @Inject constructor(
    private val sponsorDao: SponsorDao,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher), RemoveSponsorsUseCaseContract {

    /**
     * The result of deleteAll becomes the return value, typed as Any.
     */
    override suspend fun invoke(): Any = withContext(dispatcher) {
        sponsorDao.deleteAll()
    }
}
