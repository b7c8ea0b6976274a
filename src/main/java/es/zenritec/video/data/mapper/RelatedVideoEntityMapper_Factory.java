/*
 * Supplies RelatedVideoEntityMapper objects to Dagger through the Factory interface, with no
 * dependencies and no scope.
 */
package es.zenritec.video.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelatedVideoEntityMapper_Factory implements Factory<RelatedVideoEntityMapper> {
  /**
   * A new RelatedVideoEntityMapper is allocated each time, so no instance is shared through this
   * factory.
   */
  @Override
  public final RelatedVideoEntityMapper get() {
    return new RelatedVideoEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new RelatedVideoEntityMapper_Factory();
    }
  }
}
