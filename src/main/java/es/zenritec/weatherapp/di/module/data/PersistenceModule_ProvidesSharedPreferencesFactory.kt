/*
 * Supplies the app's SharedPreferences from a static provider: after the module reference passes
 * its null check, the provider opens a named preferences file through the Application and returns
 * it through Dagger's non-null check.
 */
package es.zenritec.weatherapp.di.module.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PersistenceModule_ProvidesSharedPreferencesFactory : Factory<SharedPreferences> {
  @Throws(NullPointerException::class)
  override fun get(): SharedPreferences = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providesSharedPreferences(module: PersistenceModule?, application: Application):
        SharedPreferences {
      // Null-check the module; its provision is inlined below.
      module!!
      // MODE_PRIVATE limits the file to this app. If the lookup yields null, this check throws a
      // NullPointerException when the preferences are provided, not when they are first used.
      return Preconditions.checkNotNullFromProvides(application
          .getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE))
    }
  }
}
