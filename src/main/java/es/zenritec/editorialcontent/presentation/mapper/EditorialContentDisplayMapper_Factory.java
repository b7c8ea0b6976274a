/*
 * Dagger factory with no dependencies: get constructs EditorialContentDisplayMapper with its
 * no-argument constructor.
 */
package es.zenritec.editorialcontent.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorialContentDisplayMapper_Factory implements Factory<EditorialContentDisplayMapper> {
  @Override
  public EditorialContentDisplayMapper get() {
    // A new mapper is built on every call, and nothing here caches it.
    return new EditorialContentDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new EditorialContentDisplayMapper_Factory();
    }
  }
}
