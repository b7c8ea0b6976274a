package es.zenritec.weatherapp.di.module

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.weatherapp.presentation.navigation.ScreenFlowHandler

/**
 * The screen flow that every activity and fragment hands its ScreenFlowStatus values to: the app's
 * ScreenFlowHandler.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationModule {

    @Binds
    abstract fun bindsScreenFlowContract(screenFlowHandler: ScreenFlowHandler): ScreenFlowContract
}
