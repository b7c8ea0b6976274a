/*
 * Dagger provider for ClimatologyDataDisplayMapper; get() builds a new mapper per call because
 * nothing is cached.
 */
package es.zenritec.historic.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClimatologyDataDisplayMapper_Factory implements Factory<ClimatologyDataDisplayMapper> {
  @Override
  public final ClimatologyDataDisplayMapper get() {
    return new ClimatologyDataDisplayMapper();
  }

  /**
   * Class loading here only creates an unreferenced factory object.
   */
  public static final class InstanceHolder {
    static {
      new ClimatologyDataDisplayMapper_Factory();
    }
  }
}
