/*
 * Use case holding the trace repository and the configuration repository, and running on the
 * dispatcher it hands to BaseUseCase.
 */
package es.zenritec.permissions.domain

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SendPermissionsUseCase @Inject constructor(
    val permissionsTraceRepositoryContract: PermissionsTraceRepositoryContract,
    private val configurationRepositoryContract: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher)
