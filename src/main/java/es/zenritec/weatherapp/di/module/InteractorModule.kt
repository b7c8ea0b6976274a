package es.zenritec.weatherapp.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.domain.contract.RemoveSponsorsUseCaseContract
import es.zenritec.coretemp.domain.interactor.RemoveSponsorsUseCase

/**
 * The use-case contracts handed out as the use cases that implement them (the map and ski use cases are
 * provided by their features' modules).
 */
@Module
@InstallIn(SingletonComponent::class)
class InteractorModule {

    @Provides
    fun providesRemoveSponsorsUseCaseContract(removeSponsorsUseCase: RemoveSponsorsUseCase): RemoveSponsorsUseCaseContract =
        removeSponsorsUseCase
}
