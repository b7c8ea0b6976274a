/*
 * Dagger factory for SeaSpotLocationDisplayMapper; get() has no dependencies to resolve and
 * returns a newly constructed mapper on every call, with nothing cached between calls.
 */
package es.zenritec.seasports.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeaSpotLocationDisplayMapper_Factory implements Factory<SeaSpotLocationDisplayMapper> {
  @Override
  public final SeaSpotLocationDisplayMapper get() {
    return new SeaSpotLocationDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new SeaSpotLocationDisplayMapper_Factory();
    }
  }
}
