/*
 * Builds a BreadcrumbsManager from the Application and three collaborators: the configuration
 * repository, the remote config and the save-location use case. The module argument is only
 * null-checked, and every call constructs a fresh manager, so any sharing depends on how the
 * caller scopes it.
 */
package es.zenritec.weatherapp.di.module.data

import android.app.Application

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.coretemp.domain.interactor.SaveLocationUseCase
import es.zenritec.pls.BreadcrumbsManager
import es.zenritec.remoteconfig.RemoteConfig

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ServiceModule_ProvidesBreadcrumbsManagerFactory : Factory<BreadcrumbsManager> {
  @Throws(NullPointerException::class)
  override fun get(): BreadcrumbsManager = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providesBreadcrumbsManager(
      module: ServiceModule?,
      application: Application,
      configurationRepositoryContract: ConfigurationRepositoryContract,
      remoteConfig: RemoteConfig,
      saveLocationUseCase: SaveLocationUseCase
    ): BreadcrumbsManager {
      // Null-check the module; its provision is inlined below.
      module!!
      // The manager receives application.applicationContext rather than the Application object
      // itself. Unlike the persistence providers, the result skips Dagger's non-null check, since
      // a constructor call cannot return null.
      return BreadcrumbsManager(
    application.applicationContext,configurationRepositoryContract,remoteConfig,saveLocationUseCase)
    }
  }
}
