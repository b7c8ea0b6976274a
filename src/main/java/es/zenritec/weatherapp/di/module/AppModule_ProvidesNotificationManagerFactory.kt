/*
 * Wraps the Application in a NotificationManagerCompat and returns the wrapper after a check call
 * on it. The method keeps nothing between calls.
 */
package es.zenritec.weatherapp.di.module

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class AppModule_ProvidesNotificationManagerFactory : Factory<NotificationManagerCompat> {
  public override fun `get`(): NotificationManagerCompat = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideNotificationManager(module: AppModule, application: Application):
        NotificationManagerCompat {
      // NotificationManagerCompat.from accepts any Context. Passing the Application keeps the
      // wrapper free of activity references, so one instance can serve the whole app.
      val notificationManagerCompat = NotificationManagerCompat.from(application)
      Preconditions.b(notificationManagerCompat)
      return notificationManagerCompat
    }
  }
}
