package es.zenritec.weatherapp.di.module.data

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network pieces: the Retrofit instance that every service is created from.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * One Retrofit for every service. The services' paths are absolute, so only the host of the
     * NEW_APP_ENDPOINT preference is used; the default is the one DataHelperModule reads.
     */
    @Provides
    @Singleton
    fun providesRetrofit(okHttpClient: OkHttpClient, sharedPreferences: SharedPreferences): Retrofit =
        Retrofit.Builder()
            .baseUrl(sharedPreferences.getString("NEW_APP_ENDPOINT", "https://api.forecast-app.example")
                ?: "https://api.forecast-app.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
