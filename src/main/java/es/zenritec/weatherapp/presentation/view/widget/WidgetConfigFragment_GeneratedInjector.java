/*
 * Declares the Hilt entry point, installed in FragmentComponent rather than an activity component,
 * through which member injection reaches a WidgetConfigFragment instance.
 */
package es.zenritec.weatherapp.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetConfigFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WidgetConfigFragment_GeneratedInjector {
  void inject(WidgetConfigFragment widgetConfigFragment);
}
