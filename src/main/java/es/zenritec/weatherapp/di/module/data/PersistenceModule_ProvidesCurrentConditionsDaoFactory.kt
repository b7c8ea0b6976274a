/*
 * Exposes the CurrentConditionsDao of the supplied AppDatabase. Anything that injects it reads and
 * writes through that one database instance.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.storage.AppDatabase

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesCurrentConditionsDaoFactory : Factory<CurrentConditionsDao> {
  public override fun `get`(): CurrentConditionsDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideCurrentConditionsDao(module: PersistenceModule, appDatabase: AppDatabase):
        CurrentConditionsDao {
      // The DAO is requested from the database on each call, and nothing is kept in this factory
      // between calls.
      val currentConditionsDao = appDatabase.getCurrentConditionsDao()
      Preconditions.b(currentConditionsDao)
      return currentConditionsDao
    }
  }
}
