/*
 * Provides the WeatherSegmentDao by calling the matching accessor on the AppDatabase argument.
 * Like its sibling DAO providers, it uses the module only for a null check and returns the DAO
 * through Dagger's non-null guard.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import es.zenritec.db.data.dao.WeatherSegmentDao
import es.zenritec.storage.AppDatabase

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PersistenceModule_ProvidesWeatherSegmentDaoFactory : Factory<WeatherSegmentDao> {
  @Throws(NullPointerException::class)
  override fun get(): WeatherSegmentDao = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providesWeatherSegmentDao(module: PersistenceModule?, appDatabase: AppDatabase): WeatherSegmentDao {
      // Null-check the module; its provision is inlined below.
      module!!
      // If weatherSegmentDao() returned null, this check would throw a NullPointerException during
      // provision, before any consumer runs.
      return Preconditions.checkNotNullFromProvides(appDatabase.weatherSegmentDao())
    }
  }
}
