/*
 * Opens the Room database file ElTiempo.db for AppDatabase, using the application context, and
 * registers its migration steps. Most steps are static members of AppDatabase. Migration2526 is an
 * instance built with the SharedPreferencesHelper, which is the only use this method makes of that
 * helper.
 */
package es.zenritec.weatherapp.di.module.data

import android.app.Application
import androidx.room.Room
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.storage.AppDatabase
import es.zenritec.storage.data.local.SharedPreferencesHelper
import es.zenritec.storage.migration.Migration2526

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class PersistenceModule_ProvidesAppDatabaseFactory : Factory<AppDatabase> {
  public override fun `get`(): AppDatabase = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideAppDatabase(
      module: PersistenceModule,
      application: Application,
      sharedPreferencesHelper: SharedPreferencesHelper,
    ): AppDatabase {
      // Room chains these steps from the installed version up to the schema version. For example,
      // an install at 25 being upgraded to 33 runs eight steps, starting with Migration2526 and
      // ending with migration32To33. No 20-to-21 step is registered and no destructive fallback is
      // set, so Room throws when opening a database that needs that step. migration2To1 serves
      // only downgrades from 2.
      val appDatabase = Room.databaseBuilder(application.getApplicationContext(), AppDatabase::class.java, "ElTiempo.db").addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To1, AppDatabase.migration2To3, AppDatabase.migration3To4, AppDatabase.migration4To5, AppDatabase.migration5To6, AppDatabase.migration6To7, AppDatabase.migration7To8, AppDatabase.migration8To9, AppDatabase.migration9To10, AppDatabase.migration10To11, AppDatabase.migration11To12, AppDatabase.migration12To13, AppDatabase.migration13To14, AppDatabase.migration14To15, AppDatabase.migration15To16, AppDatabase.migration16To17, AppDatabase.migration17To18, AppDatabase.migration18To19, AppDatabase.migration19To20, AppDatabase.migration21To22, AppDatabase.migration22To23, AppDatabase.migration23To24, AppDatabase.migration24To25,
          Migration2526(sharedPreferencesHelper), AppDatabase.migration26To27,
          AppDatabase.migration27To28, AppDatabase.migration28To29, AppDatabase.migration29To30,
          AppDatabase.migration30To31, AppDatabase.migration31To32, AppDatabase.migration32To33).build()
      Preconditions.b(appDatabase)
      return appDatabase
    }
  }
}
