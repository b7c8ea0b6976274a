package es.zenritec.weatherapp.di.module

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import com.clima.weatherapp.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.RemoveSponsorsUseCaseContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.billing.GoogleBilling
import es.zenritec.core.presentation.billing.HuaweiBilling
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.di.qualifier.Locale
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.BroadcastHelper
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.coretemp.presentation.helpers.LocationHelper
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton
import org.norvevik.g.location.FusedLocationProviderClient
import org.norvevik.g.location.LocationServices
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * System services the app uses: location, notifications, work scheduling, the app's language and
 * the consent manager.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * The application context, for the classes that take a plain Context.
     */
    @Provides
    fun providesContext(application: Application): Context = application.applicationContext

    @Provides
    fun providesFusedLocationProviderClient(application: Application): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application.applicationContext)

    @Provides
    fun providesNotificationManager(application: Application): NotificationManagerCompat =
        NotificationManagerCompat.from(application)

    /**
     * The dispatcher that use cases and repositories run their work on.
     */
    @Provides
    fun providesCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun providesWorkManager(application: Application): WorkManager =
        WorkManager.getInstance(application.applicationContext)

    /**
     * One consent manager for the process: the application starts it, and the billing providers
     * read the same one.
     */
    @Provides
    @Singleton
    fun providesDidomiManager(application: Application): DidomiManager = DidomiManager(application)

    /**
     * The app's own language (the locale resource), for where no language was chosen in the
     * settings.
     */
    @Provides
    @Locale
    fun provideLocale(application: Application): String = application.getString(R.string.locale)

    /**
     * Huawei devices without Google services bill through HMS; every other device through Google
     * Play. The flag is read when the binding is built.
     */
    @Provides
    fun providesBilling(
        configurationRepositoryContract: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher,
        removeSponsorsUseCase: RemoveSponsorsUseCaseContract,
        didomiContract: DidomiManager,
    ): BillingProvider =
        if (GlobalEnvSetting.isHms()) {
            HuaweiBilling(configurationRepositoryContract, dispatcher, didomiContract, removeSponsorsUseCase)
        } else {
            GoogleBilling(configurationRepositoryContract, dispatcher, didomiContract, removeSponsorsUseCase)
        }

    /**
     * The device's location, through the fused provider client; one helper keeps the last fix for
     * the process.
     */
    @Provides
    @Singleton
    fun providesLocationProvider(
        application: Application,
        fusedLocationProviderClient: FusedLocationProviderClient,
        broadcastHelper: BroadcastHelper,
        permissionHelper: PermissionHelper,
        configurationUseCase: ConfigurationUseCase,
        flavorProvider: FlavorProvider,
        buildVersionHelper: BuildVersionHelper
    ): LocationProvider {
        val context = application.applicationContext
        return LocationHelper(
            fusedLocationProviderClient,
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            context,
            broadcastHelper,
            permissionHelper,
            configurationUseCase,
            flavorProvider,
            buildVersionHelper
        )
    }
}
