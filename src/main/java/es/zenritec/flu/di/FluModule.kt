/*
 * Hilt module in the singleton component that builds GetFluUseCase from the bound repository
 * contract and a dispatcher.
 */
package es.zenritec.flu.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.flu.domain.FluRepositoryContract
import es.zenritec.flu.domain.GetFluUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The flu use case on its repository contract.
 */
@Module
@InstallIn(SingletonComponent::class)
object FluModule {

    /**
     * The provider has no scope, so each injection gets a new use case.
     */
    @Provides
    fun providesGetFluUseCase(
        repository: FluRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetFluUseCase = GetFluUseCase(repository, dispatcher)
}
