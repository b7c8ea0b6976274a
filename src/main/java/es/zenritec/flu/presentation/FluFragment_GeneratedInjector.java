/*
 * Hilt entry point that Hilt_FluFragment uses to inject a FluFragment.
 */
package es.zenritec.flu.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FluFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FluFragment_GeneratedInjector {
  /**
   * Hilt_FluFragment calls this once, on first attach, after casting its generated component to
   * this interface.
   */
  void inject(FluFragment fluFragment);
}
