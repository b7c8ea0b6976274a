/*
 * Exposes the RecentDao of the supplied AppDatabase. The DAO works against that one database
 * instance and shares its lifetime.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.storage.AppDatabase
import es.zenritec.storage.data.dao.RecentDao

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesRecentDaoFactory : Factory<RecentDao> {
  public override fun `get`(): RecentDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideRecentDao(module: PersistenceModule, appDatabase: AppDatabase): RecentDao {
      // The DAO is requested from the database each call and is not held by this factory.
      val recentDao = appDatabase.getRecentDao()
      Preconditions.b(recentDao)
      return recentDao
    }
  }
}
