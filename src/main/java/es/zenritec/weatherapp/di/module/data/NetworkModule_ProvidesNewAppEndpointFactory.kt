/*
 * Provides a String binding whose value is the session id taken from
 * ConfigurationRepositoryContract.getSessionId().
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class NetworkModule_ProvidesNewAppEndpointFactory : Factory<String> {
  public override fun `get`(): String = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideNewAppEndpoint(module: NetworkModule,
        configurationRepositoryContract: ConfigurationRepositoryContract): String {
      val sessionId = configurationRepositoryContract.getSessionId()
      // checkNotNullFromProvides turns a null session id into a failure at injection time, rather
      // than letting null reach the code that receives this String.
      Preconditions.checkNotNullFromProvides(sessionId)
      return sessionId
    }
  }
}
