package es.zenritec.weatherapp.di.module.data

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.coretemp.domain.interactor.SaveLocationUseCase
import es.zenritec.pls.BreadcrumbsManager
import es.zenritec.remoteconfig.RemoteConfig
import es.zenritec.remoteconfig.RemoteConfigInterface
import es.zenritec.remoteconfig.firebase.FirebaseRemoteConfig
import es.zenritec.remoteconfig.huawei.HuaweiRemoteConfig
import es.zenritec.storage.data.local.SharedPreferencesHelper
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * Services that run beside the screens: the remote configuration and the location breadcrumbs.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    /**
     * Huawei devices without Google services use the HMS remote config; either backend sits behind
     * RemoteConfigInterface. The backend is picked each time this runs, never cached here.
     */
    @Provides
    fun providesRemoteConfig(application: Application, sharedPreferencesHelper: SharedPreferencesHelper): RemoteConfig {
        val applicationContext = application.applicationContext
        val remoteConfigInterface: RemoteConfigInterface =
            if (!GlobalEnvSetting.isHms()) FirebaseRemoteConfig(applicationContext)
            else HuaweiRemoteConfig(applicationContext)
        return RemoteConfig(remoteConfigInterface, sharedPreferencesHelper)
    }

    /**
     * The manager holds the application context, never a screen's.
     */
    @Provides
    fun providesBreadcrumbsManager(
        application: Application,
        configurationRepositoryContract: ConfigurationRepositoryContract,
        remoteConfig: RemoteConfig,
        saveLocationUseCase: SaveLocationUseCase
    ): BreadcrumbsManager =
        BreadcrumbsManager(application.applicationContext, configurationRepositoryContract, remoteConfig, saveLocationUseCase)
}
