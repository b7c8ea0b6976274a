/*
 * Supplies the WidgetDataDao from the AppDatabase given to its static provider. The module
 * reference is null-checked and not otherwise read, and the DAO passes through Dagger's non-null
 * check.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import es.zenritec.storage.AppDatabase
import es.zenritec.storage.data.dao.WidgetDataDao

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PersistenceModule_ProvidesWidgetDataDaoFactory : Factory<WidgetDataDao> {
  @Throws(NullPointerException::class)
  override fun get(): WidgetDataDao = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providesWidgetDataDao(module: PersistenceModule?, appDatabase: AppDatabase): WidgetDataDao {
      // Null-check the module; its provision is inlined below.
      module!!
      // A null DAO stops here with a NullPointerException, so widget code that receives it can
      // assume a non-null value.
      return Preconditions.checkNotNullFromProvides(appDatabase.widgetDataDao())
    }
  }
}
