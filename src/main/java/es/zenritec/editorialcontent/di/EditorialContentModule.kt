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
import es.zenritec.editorialcontent.domain.GetEditorialContentCategoriesUseCase
import es.zenritec.editorialcontent.domain.GetEditorialContentUseCase
import es.zenritec.editorialcontent.domain.GetLastEditorialContentUseCase
import es.zenritec.storage.AppDatabase
import es.zenritec.storage.data.dao.EditorialContentDao
import kotlinx.coroutines.CoroutineDispatcher

/** The news repository, its DAO and use cases, whose classes have no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
object EditorialContentModule {

    @Provides
    fun providesEditorialContentDao(appDatabase: AppDatabase): EditorialContentDao = appDatabase.getEditorialContentDao()

    @Provides
    fun providesEditorialContentRepository(
        api: EditorialContentApi,
        entityMapper: EditorialContentEntityMapper,
        dao: EditorialContentDao,
        dbMapper: EditorialContentDbMapper
    ): EditorialContentRepositoryContract = EditorialContentRepository(api, entityMapper, dao, dbMapper)

    @Provides
    fun providesGetEditorialContentUseCase(repository: EditorialContentRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetEditorialContentUseCase(repository, dispatcher)

    @Provides
    fun providesGetEditorialContentCategoriesUseCase(repository: EditorialContentRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetEditorialContentCategoriesUseCase(repository, dispatcher)

    @Provides
    fun providesGetLastEditorialContentUseCase(repository: EditorialContentRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetLastEditorialContentUseCase(repository, dispatcher)
}
