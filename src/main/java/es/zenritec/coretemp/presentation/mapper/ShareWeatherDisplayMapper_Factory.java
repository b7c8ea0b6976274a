/*
 * Dagger Factory for ShareWeatherDisplayMapper. get takes no inputs and returns a new mapper per
 * call, so each call yields a separate object that holds no shared state.
 */
package es.zenritec.coretemp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareWeatherDisplayMapper_Factory implements Factory<ShareWeatherDisplayMapper> {
  @Override
  public ShareWeatherDisplayMapper get() {
    return new ShareWeatherDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new ShareWeatherDisplayMapper_Factory();
    }
  }
}
