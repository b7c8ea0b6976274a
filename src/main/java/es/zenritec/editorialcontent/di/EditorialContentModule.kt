package es.zenritec.editorialcontent.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.editorialcontent.data.EditorialContentApi
import es.zenritec.editorialcontent.data.EditorialContentRepository
import es.zenritec.editorialcontent.data.mapper.EditorialContentDbMapper
import es.zenritec.editorialcontent.data.mapper.EditorialContentEntityMapper
import es.zenritec.editorialcontent.domain.EditorialContentRepositoryContract
import es.zenritec.editorialcontent.domain.GetLastEditorialContentUseCase
import es.zenritec.storage.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The news repository on the API and the app database's news table, and the home carousel's use case on it.
 */
@Module
@InstallIn(SingletonComponent::class)
object EditorialContentModule {

    @Provides
    fun providesEditorialContentRepositoryContract(
        api: EditorialContentApi,
        entityMapper: EditorialContentEntityMapper,
        appDatabase: AppDatabase,
        dbMapper: EditorialContentDbMapper,
    ): EditorialContentRepositoryContract =
        EditorialContentRepository(api, entityMapper, appDatabase.getEditorialContentDao(), dbMapper)

    @Provides
    fun providesGetLastEditorialContentUseCase(
        repository: EditorialContentRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetLastEditorialContentUseCase = GetLastEditorialContentUseCase(repository, dispatcher)
}
