/*
 * Creates the EnvironmentImpl that is bound as the EnvironmentListener, seeding it with the
 * endpoint stored under NEW_APP_ENDPOINT in SharedPreferences.
 */
package es.zenritec.weatherapp.di.module.data

import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.coretemp.data.listener.EnvironmentListener
import es.zenritec.weatherapp.data.helper.EnvironmentImpl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class DataHelperModule_ProvidesEnvironmentListenerFactory : Factory<EnvironmentListener> {
  public override fun `get`(): EnvironmentImpl = throw NullPointerException()

  public companion object {
    // The same fixed URL is the getString default for a missing key and the elvis fallback for
    // getString's nullable result, so EnvironmentImpl never receives null. NetworkModule reads the
    // same key and default, and the two must change together.
    @JvmStatic
    public fun provideEnvironmentListener(module: DataHelperModule, sharedPreferences:
        SharedPreferences): EnvironmentImpl =
        EnvironmentImpl(sharedPreferences.getString("NEW_APP_ENDPOINT", "https://api.forecast-app.example") ?:
        "https://api.forecast-app.example")
  }
}
