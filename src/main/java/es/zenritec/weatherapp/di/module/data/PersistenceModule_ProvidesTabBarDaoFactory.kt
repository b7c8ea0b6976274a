/*
 * Provides the TabBarDao by delegating to the AppDatabase argument. The module parameter exists
 * only to be null-checked before the DAO is fetched.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import es.zenritec.db.data.dao.TabBarDao
import es.zenritec.storage.AppDatabase

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PersistenceModule_ProvidesTabBarDaoFactory : Factory<TabBarDao> {
  @Throws(NullPointerException::class)
  override fun get(): TabBarDao = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providesTabBarDao(module: PersistenceModule?, appDatabase: AppDatabase): TabBarDao {
      // Null-check the module; its provision is inlined below.
      module!!
      // checkNotNullFromProvides throws a NullPointerException on a null DAO, which keeps the
      // non-null return type honest for Kotlin callers.
      return Preconditions.checkNotNullFromProvides(appDatabase.tabBarDao())
    }
  }
}
