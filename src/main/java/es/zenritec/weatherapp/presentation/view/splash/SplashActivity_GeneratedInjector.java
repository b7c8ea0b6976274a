/*
 * Entry-point interface installed in the ActivityComponent; Hilt_SplashActivity$1 calls its inject
 * method to fill a SplashActivity's dependencies once the activity's context is available.
 */
package es.zenritec.weatherapp.presentation.view.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
    void inject(SplashActivity splashActivity);
}
