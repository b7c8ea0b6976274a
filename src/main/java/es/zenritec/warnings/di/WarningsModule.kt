/*
 * Hilt module in the singleton component that supplies WarningsRepositoryContract and four
 * warnings use cases, each built from that contract and a CoroutineDispatcher from the graph. None
 * of the provider methods carries a scope annotation, so each injection calls the method again and
 * builds a new object, and every new use case asks for a new repository too.
 */
package es.zenritec.warnings.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.data.api.WarningsApi
import es.zenritec.core.data.mapper.WarningEntityMapper
import es.zenritec.core.domain.contract.WarningsRepositoryContract
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.WarningDao
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.mapper.WarningDbMapper
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.warnings.data.repository.ELTWarningsRepository
import es.zenritec.warnings.domain.GetWarningDetailUseCase
import es.zenritec.warnings.domain.GetWarningInfoUseCase
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.warnings.domain.SetWarningsAsShowedUseCase
import kotlinx.coroutines.CoroutineDispatcher

/** The warnings repository (the app's ELTWarningsRepository) and the warnings use cases, whose classes have no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
object WarningsModule {

    /**
     * Passes its eight dependencies in the order ELTWarningsRepository's constructor takes them;
     * the declared return type makes injectors see only WarningsRepositoryContract.
     */
    @Provides
    fun providesWarningsRepository(
        warningsApi: WarningsApi,
        warningEntityMapper: WarningEntityMapper,
        warningDao: WarningDao,
        warningDbMapper: WarningDbMapper,
        regionDao: RegionDao,
        regionDbMapper: RegionDbMapper,
        pointOfInterestDao: ELTPointOfInterestDao,
        configurationApi: ConfigurationApi
    ): WarningsRepositoryContract = ELTWarningsRepository(
        warningsApi, warningEntityMapper, warningDao, warningDbMapper,
        regionDao, regionDbMapper, pointOfInterestDao, configurationApi
    )

    /**
     * The return type is inferred from the constructor call, so the binding is for
     * GetWarningInfoUseCase itself; the three providers below work the same way.
     */
    @Provides
    fun providesGetWarningInfoUseCase(repository: WarningsRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetWarningInfoUseCase(repository, dispatcher)

    @Provides
    fun providesGetWarningDetailUseCase(repository: WarningsRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetWarningDetailUseCase(repository, dispatcher)

    @Provides
    fun providesGetWarningsByRegionUseCase(repository: WarningsRepositoryContract, dispatcher: CoroutineDispatcher) =
        GetWarningsByRegionUseCase(repository, dispatcher)

    @Provides
    fun providesSetWarningsAsShowedUseCase(repository: WarningsRepositoryContract, dispatcher: CoroutineDispatcher) =
        SetWarningsAsShowedUseCase(repository, dispatcher)
}
