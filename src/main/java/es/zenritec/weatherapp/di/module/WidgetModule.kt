package es.zenritec.weatherapp.di.module

import android.app.Application
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.DaysRepositoryContract
import es.zenritec.coretemp.presentation.helpers.AppsFlyerHelper
import es.zenritec.coretemp.presentation.helpers.AppsFlyerProvider
import es.zenritec.weather.domain.interactor.GetDaysUseCase
import es.zenritec.widget.WidgetWorkManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the splash and the home-screen widgets take by their class: the widget work scheduler, the
 * days use case (the widgets read its repository directly) and the AppsFlyer uninstall token.
 */
@Module
@InstallIn(SingletonComponent::class)
object WidgetModule {

    @Provides
    fun providesWidgetWorkManager(workManager: WorkManager): WidgetWorkManager =
        WidgetWorkManager(workManager)

    @Provides
    fun providesGetDaysUseCaseForWidgets(
        repository: DaysRepositoryContract,
        configurationRepository: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher,
    ): GetDaysUseCase = GetDaysUseCase(repository, configurationRepository, dispatcher)

    @Provides
    fun providesAppsFlyerProvider(application: Application): AppsFlyerProvider =
        AppsFlyerHelper(application.applicationContext)
}
