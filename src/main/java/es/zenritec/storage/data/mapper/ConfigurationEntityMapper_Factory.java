/*
 * Acts as the Dagger Factory for ConfigurationEntityMapper, building it with its no-argument
 * constructor and no scope.
 */
package es.zenritec.storage.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationEntityMapper_Factory implements Factory<ConfigurationEntityMapper> {
  /**
   * No caching happens here; each get call allocates a separate ConfigurationEntityMapper.
   */
  @Override
  public final ConfigurationEntityMapper get() {
    return new ConfigurationEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new ConfigurationEntityMapper_Factory();
    }
  }
}
