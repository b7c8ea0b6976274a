/*
 * Exposes the RegionDao of the supplied AppDatabase. The DAO operates on that database instance
 * and lives as long as it does.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.storage.AppDatabase

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesRegionDaoFactory : Factory<RegionDao> {
  public override fun `get`(): RegionDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideRegionDao(module: PersistenceModule, appDatabase: AppDatabase): RegionDao {
      // The DAO is fetched from the database on each call, and no copy is kept in this factory.
      val regionDao = appDatabase.getRegionDao()
      Preconditions.b(regionDao)
      return regionDao
    }
  }
}
