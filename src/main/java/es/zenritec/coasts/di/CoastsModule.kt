package es.zenritec.coasts.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coasts.domain.CoastRepositoryContract
import es.zenritec.coasts.domain.GetCoastsUseCase
import kotlinx.coroutines.CoroutineDispatcher

/** The coasts use case, whose class has no injected constructor (its repository is bound by the app). */
@Module
@InstallIn(SingletonComponent::class)
object CoastsModule {

    @Provides
    fun providesGetCoastsUseCase(repository: CoastRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetCoastsUseCase(repository, dispatcher)
}
