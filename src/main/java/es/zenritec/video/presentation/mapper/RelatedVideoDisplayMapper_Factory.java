/*
 * Provides RelatedVideoDisplayMapper with no dependencies: each get() builds a new mapper, so
 * callers never share one through this factory, and InstanceHolder's static block creates a
 * factory it does not keep.
 */
package es.zenritec.video.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelatedVideoDisplayMapper_Factory implements Factory<RelatedVideoDisplayMapper> {
  @Override
  public final RelatedVideoDisplayMapper get() {
    return new RelatedVideoDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new RelatedVideoDisplayMapper_Factory();
    }
  }
}
