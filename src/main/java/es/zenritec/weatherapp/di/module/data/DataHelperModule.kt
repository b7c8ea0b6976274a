package es.zenritec.weatherapp.di.module.data

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.data.listener.EnvironmentListener
import es.zenritec.weatherapp.data.helper.EnvironmentImpl

/**
 * Helpers that the data layer reads its environment from.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataHelperModule {

    /**
     * getString is typed nullable. The elvis operator repeats the default so the stored value,
     * absent key and null result all yield a non-null endpoint.
     */
    @Provides
    fun providesEnvironmentListener(sharedPreferences: SharedPreferences): EnvironmentListener =
        EnvironmentImpl(sharedPreferences.getString("NEW_APP_ENDPOINT", "https://api.forecast-app.example") ?:
        "https://api.forecast-app.example")
}
