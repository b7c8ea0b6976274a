/*
 * Exposes the ConfigurationDao of the supplied AppDatabase. The DAO works on that same database
 * instance, so it lives as long as the database does.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.storage.AppDatabase

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesConfigurationDaoFactory : Factory<ConfigurationDao> {
  public override fun `get`(): ConfigurationDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideConfigurationDao(module: PersistenceModule, appDatabase: AppDatabase):
        ConfigurationDao {
      // The DAO is asked of the database on every call, and this factory holds no copy of it.
      val configurationDao = appDatabase.getConfigurationDao()
      Preconditions.b(configurationDao)
      return configurationDao
    }
  }
}
