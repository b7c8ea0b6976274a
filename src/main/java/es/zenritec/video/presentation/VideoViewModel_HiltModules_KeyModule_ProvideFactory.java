/*
 * Supplies a Boolean binding whose get() always returns TRUE; the nested InstanceHolder only
 * builds and drops one factory instance when that class is initialised.
 */
package es.zenritec.video.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new VideoViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
