/*
 * Hilt installs this marker entry point in the activity component for DebugActivity. It declares
 * no methods, so the component exposes nothing extra through it.
 */
package es.zenritec.weatherapp.presentation.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DebugActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DebugActivity_GeneratedInjector {
}
