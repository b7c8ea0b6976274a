/*
 * Hilt bindings of the news feature in the singleton component. The repository contract is built
 * from the API, the entity mapper, the database's news DAO and the DB mapper. Each use case
 * receives that contract together with the graph's CoroutineDispatcher.
 */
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
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The news repository on the API and the app database's news table, and the use cases on it (the
 * home carousel's latest news, the news screen's pages and categories).
 */
@Module
@InstallIn(SingletonComponent::class)
object EditorialContentModule {

    /**
     * With no scope annotation, Hilt calls this method for every injection, so each consumer gets
     * its own repository instance.
     */
    @Provides
    fun providesEditorialContentRepositoryContract(
        api: EditorialContentApi,
        entityMapper: EditorialContentEntityMapper,
        appDatabase: AppDatabase,
        dbMapper: EditorialContentDbMapper,
    ): EditorialContentRepositoryContract =
        EditorialContentRepository(api, entityMapper, appDatabase.getEditorialContentDao(), dbMapper)

    /**
     * Resolves the unqualified CoroutineDispatcher key, and Dagger needs exactly one binding for
     * that key in the graph.
     */
    @Provides
    fun providesGetLastEditorialContentUseCase(
        repository: EditorialContentRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetLastEditorialContentUseCase = GetLastEditorialContentUseCase(repository, dispatcher)

    /**
     * The return type is inferred, so the binding key is GetEditorialContentUseCase itself, just
     * as it would be if written out.
     */
    @Provides
    fun providesGetEditorialContentUseCase(repository: EditorialContentRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetEditorialContentUseCase(repository, dispatcher)

    @Provides
    fun providesGetEditorialContentCategoriesUseCase(repository: EditorialContentRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetEditorialContentCategoriesUseCase(repository, dispatcher)
}
