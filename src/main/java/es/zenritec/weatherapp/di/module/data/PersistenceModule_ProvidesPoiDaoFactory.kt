/*
 * Exposes the ELTPointOfInterestDao of the supplied AppDatabase, so consumers reach the
 * points-of-interest table through the DAO rather than the database. The DAO shares that
 * database's connection and lifetime.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.storage.AppDatabase
import es.zenritec.storage.data.dao.ELTPointOfInterestDao

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesPoiDaoFactory : Factory<ELTPointOfInterestDao> {
  public override fun `get`(): ELTPointOfInterestDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun providePoiDao(module: PersistenceModule, appDatabase: AppDatabase):
        ELTPointOfInterestDao {
      // The DAO is fetched from the database on every call, and this factory stores nothing.
      val eltPointOfInterestDao = appDatabase.getEltPointOfInterestDao()
      Preconditions.b(eltPointOfInterestDao)
      return eltPointOfInterestDao
    }
  }
}
