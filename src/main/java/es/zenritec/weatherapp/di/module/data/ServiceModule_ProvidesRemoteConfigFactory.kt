/*
 * Chooses a remote configuration backend when the object is provided and wraps it in RemoteConfig
 * together with the SharedPreferencesHelper. The static provider null-checks the module, reads
 * GlobalEnvSetting.isHms() and builds the matching backend; each call constructs a new
 * RemoteConfig.
 */
package es.zenritec.weatherapp.di.module.data

import android.app.Application

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import es.zenritec.remoteconfig.RemoteConfig
import es.zenritec.remoteconfig.RemoteConfigInterface
import es.zenritec.remoteconfig.firebase.FirebaseRemoteConfig
import es.zenritec.remoteconfig.huawei.HuaweiRemoteConfig
import es.zenritec.storage.data.local.SharedPreferencesHelper

import org.norvevik.g.utils.GlobalEnvSetting

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ServiceModule_ProvidesRemoteConfigFactory : Factory<RemoteConfig> {
  @Throws(NullPointerException::class)
  override fun get(): RemoteConfig = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providesRemoteConfig(
      module: ServiceModule?, application: Application,
      sharedPreferencesHelper: SharedPreferencesHelper
    ): RemoteConfig {
      // Null-check the module; its provision is inlined below.
      module!!
      // Both backends receive the application context, which lives as long as the process. Holding
      // it is therefore not tied to any single screen's lifecycle.
      val applicationContext = application.applicationContext
      // Huawei devices without Google services use the HMS remote config
      val remoteConfigInterface: RemoteConfigInterface =
          if (!GlobalEnvSetting.isHms()) FirebaseRemoteConfig(applicationContext)
          else HuaweiRemoteConfig(applicationContext)
      // Callers see one RemoteConfig type whatever the platform. For example, if isHms() returns
      // true, a HuaweiRemoteConfig is wrapped here, and otherwise a FirebaseRemoteConfig is; the
      // helper is passed alongside it.
      return RemoteConfig(remoteConfigInterface, sharedPreferencesHelper)
    }
  }
}
