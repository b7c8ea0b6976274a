/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which the generated
 * activity component performs member injection into a WidgetV3MiniConfigActivity instance.
 */
package es.zenritec.weatherapp.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetV3MiniConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WidgetV3MiniConfigActivity_GeneratedInjector {
  void inject(WidgetV3MiniConfigActivity widgetV3MiniConfigActivity);
}
