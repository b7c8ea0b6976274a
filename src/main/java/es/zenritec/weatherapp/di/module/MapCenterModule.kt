package es.zenritec.weatherapp.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The default map centre that the map view models inject (`coordMapCenter`): latitude and
 * longitude of Spain's centre and the zoom level. MapHelper.buildMapUrl builds the fallback map URL
 * from it when the map URL can't be loaded.
 */
@Module
@InstallIn(SingletonComponent::class)
object MapCenterModule {

    @Provides
    fun providesCoordMapCenter(): Triple<Double, Double, Int> = Triple(40.416775, -3.70379, 6)
}
