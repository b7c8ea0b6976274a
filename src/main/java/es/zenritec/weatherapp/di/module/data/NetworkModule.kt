package es.zenritec.weatherapp.di.module.data

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.storage.data.local.SharedPreferencesHelper
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import network.headers.HeaderInterceptor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The network pieces: the Retrofit instance that every service is created from.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun providesGson(): Gson = Gson()

    /**
     * The HTTP cache that the client below reads before the network, in the app's cache folder.
     */
    @Provides
    @Singleton
    fun providesCache(application: Application): Cache = Cache(File(application.cacheDir, "http_cache"), 10L * 1024L * 1024L)

    /**
     * Builds the single HTTP client shared by everything that injects OkHttpClient.
     */
    @Provides
    @Singleton
    fun providesOkHttpClient(application: Application, cache: Cache, sharedPreferencesHelper: SharedPreferencesHelper): OkHttpClient {
        // Level NONE keeps the interceptor in the chain but makes it log nothing.
        val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        val dispatcher = Dispatcher().apply {
            maxRequests = 100
            maxRequestsPerHost = 200
        }
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .cache(cache)
            .addInterceptor(HeaderInterceptor(sharedPreferencesHelper, application))
            .addInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                val request = response.request
                // A revalidated conditional request has both parts set, so it is logged as a cache hit.
                if (response.cacheResponse != null) {
                    Timber.tag("Interceptor-debug").d("\ud83d\udce6 Cache hit ${request.url}")
                } else if (response.networkResponse != null) {
                    Timber.tag("Interceptor-debug").d("\ud83c\udf10 Network call ${request.url}")
                }
                response
            })
            .dispatcher(dispatcher)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .build()
    }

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
