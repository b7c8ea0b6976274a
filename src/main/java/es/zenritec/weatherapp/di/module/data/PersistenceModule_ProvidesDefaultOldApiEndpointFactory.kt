/*
 * Returns a constant as the default old-API endpoint, independent of the EnvironmentListener
 * passed in. It differs from the new-API default both in host and in having a trailing slash.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.coretemp.data.listener.EnvironmentListener

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesDefaultOldApiEndpointFactory : Factory<String> {
  public override fun `get`(): String = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideDefaultOldApiEndpoint(module: PersistenceModule, environmentListener:
        EnvironmentListener): String = "https://apps.forecast-app.example/"
  }
}
