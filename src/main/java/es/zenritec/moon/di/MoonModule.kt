/*
 * Hilt module that builds GetMoonDataUseCase from the MoonRepositoryContract and
 * CoroutineDispatcher bound in the singleton graph.
 */
package es.zenritec.moon.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.moon.domain.GetMoonDataUseCase
import es.zenritec.moon.domain.MoonRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The moon use case on its repository contract.
 */
@Module
@InstallIn(SingletonComponent::class)
object MoonModule {

    /**
     * Unscoped, so each injection builds a new use case.
     */
    @Provides
    fun providesGetMoonDataUseCase(
        repository: MoonRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetMoonDataUseCase = GetMoonDataUseCase(repository, dispatcher)
}
