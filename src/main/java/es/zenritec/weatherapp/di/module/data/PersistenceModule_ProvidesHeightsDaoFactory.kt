/*
 * Exposes the HeightsDao of the supplied AppDatabase. The DAO operates on that same database
 * instance and lives as long as it does.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.storage.AppDatabase

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesHeightsDaoFactory : Factory<HeightsDao> {
  public override fun `get`(): HeightsDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideHeightsDao(module: PersistenceModule, appDatabase: AppDatabase): HeightsDao {
      // The DAO is asked of the database each time and is not kept in this factory.
      val heightsDao = appDatabase.getHeightsDao()
      Preconditions.b(heightsDao)
      return heightsDao
    }
  }
}
