/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which the generated
 * activity component performs member injection into a WidgetConfigFiveByOneActivity instance.
 */
package es.zenritec.weatherapp.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetConfigFiveByOneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WidgetConfigFiveByOneActivity_GeneratedInjector {
  void inject(WidgetConfigFiveByOneActivity widgetConfigFiveByOneActivity);
}
