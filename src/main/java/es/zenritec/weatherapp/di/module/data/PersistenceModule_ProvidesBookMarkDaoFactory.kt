/*
 * Exposes the BookmarkDao of the supplied AppDatabase, so consumers get the DAO without holding
 * the database. The DAO shares that database's connection and lifetime.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.storage.AppDatabase
import es.zenritec.storage.data.dao.BookmarkDao

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesBookMarkDaoFactory : Factory<BookmarkDao> {
  public override fun `get`(): BookmarkDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideBookMarkDao(module: PersistenceModule, appDatabase: AppDatabase): BookmarkDao
        {
      // The DAO is fetched from the database on each call and is not stored in this factory.
      val bookmarkDao = appDatabase.getBookmarkDao()
      Preconditions.b(bookmarkDao)
      return bookmarkDao
    }
  }
}
