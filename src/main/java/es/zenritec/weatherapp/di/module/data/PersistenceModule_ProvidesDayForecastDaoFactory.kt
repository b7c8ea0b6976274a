/*
 * Exposes the DayForecastDao of the supplied AppDatabase. The DAO is tied to that database
 * instance and shares its lifetime.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.db.data.dao.DayForecastDao
import es.zenritec.storage.AppDatabase

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesDayForecastDaoFactory : Factory<DayForecastDao> {
  public override fun `get`(): DayForecastDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideDayForecastDao(module: PersistenceModule, appDatabase: AppDatabase):
        DayForecastDao {
      // The DAO is fetched from the database on every call rather than being stored in this
      // factory.
      val dayForecastDao = appDatabase.getDayForecastDao()
      Preconditions.b(dayForecastDao)
      return dayForecastDao
    }
  }
}
