/*
 * Dagger factory with no dependencies: get builds EditorialContentCategoryDisplayMapper with its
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
public final class EditorialContentCategoryDisplayMapper_Factory implements Factory<EditorialContentCategoryDisplayMapper> {
  @Override
  public EditorialContentCategoryDisplayMapper get() {
    // Each call returns a new mapper, since the factory keeps no instance to reuse.
    return new EditorialContentCategoryDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new EditorialContentCategoryDisplayMapper_Factory();
    }
  }
}
