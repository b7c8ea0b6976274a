/*
 * Obtains a FusedLocationProviderClient from LocationServices for the running application and
 * returns it after a check call on it. provideFusedLocationProviderClient keeps no state, so each
 * call asks LocationServices again.
 */
package es.zenritec.weatherapp.di.module

import android.app.Application
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import org.norvevik.g.location.FusedLocationProviderClient
import org.norvevik.g.location.LocationServices

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class AppModule_ProvidesFusedLocationProviderClientFactory : Factory<FusedLocationProviderClient> {
  public override fun `get`(): FusedLocationProviderClient = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideFusedLocationProviderClient(module: AppModule, application: Application):
        FusedLocationProviderClient {
      // The client is built from the application context rather than an activity, so holding it in
      // long-lived objects does not retain any screen.
      val fusedLocationProviderClient =
          LocationServices.getFusedLocationProviderClient(application.getApplicationContext())
      Preconditions.b(fusedLocationProviderClient)
      return fusedLocationProviderClient
    }
  }
}
