/*
 * Returns a constant as the default new-API endpoint. The value is the same fallback that
 * provideEnvironmentListener and NetworkModule use for NEW_APP_ENDPOINT, so changing one without
 * the others lets them diverge.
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
public class PersistenceModule_ProvidesDefaultNewApiEndpointFactory : Factory<String> {
  public override fun `get`(): String = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideDefaultNewApiEndpoint(module: PersistenceModule,
        environmentListener: EnvironmentListener): String = "https://api.forecast-app.example"
  }
}
