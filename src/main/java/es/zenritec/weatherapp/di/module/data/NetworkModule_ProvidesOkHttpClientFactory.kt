/*
 * Assembles the OkHttpClient for the app's HTTP traffic. It adds a logging interceptor, the shared
 * disk Cache, a HeaderInterceptor built from the preferences helper and the application, and an
 * interceptor that reports whether each response came from the cache or the network. Application
 * interceptors run in the order they are added, so the header interceptor sees each request after
 * the logging interceptor, and the reporting interceptor is the first to see each response coming
 * back. A custom Dispatcher and 10-second connect and read timeouts complete the client.
 */
package es.zenritec.weatherapp.di.module.data

import android.app.Application
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.storage.data.local.SharedPreferencesHelper
import java.util.concurrent.TimeUnit
import network.headers.HeaderInterceptor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class NetworkModule_ProvidesOkHttpClientFactory : Factory<OkHttpClient> {
  public override fun `get`(): OkHttpClient = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideOkHttpClient(
      module: NetworkModule,
      application: Application,
      cache: Cache,
      sharedPreferencesHelper: SharedPreferencesHelper,
    ): OkHttpClient {
      val loggingInterceptor = HttpLoggingInterceptor().apply {
              level = HttpLoggingInterceptor.Level.NONE
            }
      // These limits govern only calls started with enqueue. Synchronous execute calls are not
      // counted against them.
      val dispatcher = Dispatcher().apply {
              maxRequests = 100
              maxRequestsPerHost = 200
            }
      return OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .cache(cache)
        .addInterceptor(HeaderInterceptor(sharedPreferencesHelper, application))
        .addInterceptor(object : Interceptor {
            // OkHttp applies the cache after the application interceptors, so the response that
            // proceed returns already has cacheResponse and networkResponse filled in.
            public override fun intercept(chain: Interceptor.Chain): Response {
              val response = chain.proceed(chain.request())
              val source = response.networkResponse != null
              val cache = response.cacheResponse != null
              val request = response.request

              // A response with neither part set, such as an unsatisfiable cache-only request,
              // falls through both branches and is not logged.
              if (cache) {
                Timber.k("Interceptor-debug")
                Timber.b("\ud83d\udce6 Cache hit ${request.url}")
              } else if (source) {
                Timber.k("Interceptor-debug")
                Timber.b("\ud83c\udf10 Network call ${request.url}")
              }
              // The response goes back unchanged, because this interceptor only observes.
              return response
            }
        })
        .dispatcher(dispatcher)
        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
        .readTimeout(10000L, TimeUnit.MILLISECONDS)
        .build()
    }
  }
}
