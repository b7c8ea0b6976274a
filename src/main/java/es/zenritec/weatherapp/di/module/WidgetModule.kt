package es.zenritec.weatherapp.di.module

import android.app.Application
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.presentation.helpers.AppsFlyerHelper
import es.zenritec.coretemp.presentation.helpers.AppsFlyerProvider
import es.zenritec.widget.WidgetWorkManager

/**
 * What the splash and the home-screen widgets take by their class: the widget work scheduler and the
 * AppsFlyer uninstall token.
 */
@Module
@InstallIn(SingletonComponent::class)
object WidgetModule {

    @Provides
    fun providesWidgetWorkManager(workManager: WorkManager): WidgetWorkManager =
        WidgetWorkManager(workManager)

    @Provides
    fun providesAppsFlyerProvider(application: Application): AppsFlyerProvider =
        AppsFlyerHelper(application.applicationContext)
}
