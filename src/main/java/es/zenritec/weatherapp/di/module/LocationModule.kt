package es.zenritec.weatherapp.di.module

import android.content.Context
import android.location.LocationManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.BroadcastHelper
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.coretemp.presentation.helpers.LocationHelper
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import javax.inject.Singleton
import org.norvevik.g.location.FusedLocationProviderClient

/**
 * The device location: one LocationHelper for the process (it keeps the last known location),
 * handed out as the LocationProvider that view models and repositories ask for.
 */
@Module
@InstallIn(SingletonComponent::class)
class LocationModule {

    @Provides
    fun providesLocationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Provides
    fun providesPermissionHelper(context: Context, buildVersionHelper: BuildVersionHelper): PermissionHelper =
        PermissionHelper(context, buildVersionHelper)

    @Provides
    @Singleton
    internal fun providesLocationProvider(
        fusedLocationProviderClient: FusedLocationProviderClient,
        locationManager: LocationManager,
        context: Context,
        broadcastHelper: BroadcastHelper,
        permissionHelper: PermissionHelper,
        configurationUseCase: ConfigurationUseCase,
        flavorProvider: FlavorProvider,
        buildVersionHelper: BuildVersionHelper
    ): LocationProvider = LocationHelper(
        fusedLocationProviderClient,
        locationManager,
        context,
        broadcastHelper,
        permissionHelper,
        configurationUseCase,
        flavorProvider,
        buildVersionHelper
    )
}
