package es.zenritec.weatherapp.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.domain.contract.RemoveSponsorsUseCaseContract
import es.zenritec.coretemp.domain.interactor.RemoveSponsorsUseCase
import es.zenritec.maps.domain.GetMapDetailUseCase
import es.zenritec.maps.domain.OldMapRepositoryContract
import es.zenritec.ski.domain.GetSkiInfoUseCase
import es.zenritec.ski.domain.SkiRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The use cases whose constructors carry no @Inject, built from their repository and the shared
 * dispatcher, and the use-case contracts handed out as the use cases that implement them.
 */
@Module
@InstallIn(SingletonComponent::class)
class InteractorModule {

    @Provides
    fun providesGetMapDetailUseCase(oldMapRepositoryContract: OldMapRepositoryContract, dispatcher: CoroutineDispatcher): GetMapDetailUseCase =
        GetMapDetailUseCase(oldMapRepositoryContract, dispatcher)

    @Provides
    fun providesGetSkiInfoUseCase(skiRepositoryContract: SkiRepositoryContract, dispatcher: CoroutineDispatcher): GetSkiInfoUseCase =
        GetSkiInfoUseCase(skiRepositoryContract, dispatcher)

    @Provides
    fun providesRemoveSponsorsUseCaseContract(removeSponsorsUseCase: RemoveSponsorsUseCase): RemoveSponsorsUseCaseContract =
        removeSponsorsUseCase
}
