package es.zenritec.weatherapp.di.module

import android.app.Application
import android.content.Context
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
}
