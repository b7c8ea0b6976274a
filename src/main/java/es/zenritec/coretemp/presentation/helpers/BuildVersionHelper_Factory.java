/*
 * Dagger Factory for BuildVersionHelper. get builds a fresh instance with its no-argument
 * constructor on every call, so nothing is cached or shared between callers.
 */
package es.zenritec.coretemp.presentation.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildVersionHelper_Factory implements Factory<BuildVersionHelper> {
  @Override
  public BuildVersionHelper get() {
    return new BuildVersionHelper();
  }

  public static final class InstanceHolder {
    static {
      new BuildVersionHelper_Factory();
    }
  }
}
