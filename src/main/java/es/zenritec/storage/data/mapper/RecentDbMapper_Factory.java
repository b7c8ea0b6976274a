/*
 * Dagger Factory for RecentDbMapper, which needs no constructor arguments and carries no scope.
 */
package es.zenritec.storage.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentDbMapper_Factory implements Factory<RecentDbMapper> {
  /**
   * Each call yields a distinct RecentDbMapper; nothing is stored between calls.
   */
  @Override
  public final RecentDbMapper get() {
    return new RecentDbMapper();
  }

  public static final class InstanceHolder {
    static {
      new RecentDbMapper_Factory();
    }
  }
}
