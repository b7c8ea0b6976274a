/*
 * Dagger factory that creates ClimatologyDataEntityMapper instances; every get() call runs the
 * no-argument constructor again.
 */
package es.zenritec.historic.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClimatologyDataEntityMapper_Factory implements Factory<ClimatologyDataEntityMapper> {
  @Override
  public final ClimatologyDataEntityMapper get() {
    return new ClimatologyDataEntityMapper();
  }

  /**
   * The static initializer constructs a factory without storing it anywhere.
   */
  public static final class InstanceHolder {
    static {
      new ClimatologyDataEntityMapper_Factory();
    }
  }
}
