/*
 * Hands out the WorkManager for the running application through provideWorkManager, after a check
 * call on it.
 */
package es.zenritec.weatherapp.di.module

import android.app.Application
import androidx.work.WorkManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class AppModule_ProvidesWorkManagerFactory : Factory<WorkManager> {
  public override fun `get`(): WorkManager = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideWorkManager(module: AppModule, application: Application): WorkManager {
      // getInstance with a context returns the process-wide WorkManager and initialises it if
      // needed. The application context avoids retaining any activity.
      val workManager = WorkManager.getInstance(application.getApplicationContext())
      Preconditions.b(workManager)
      return workManager
    }
  }
}
