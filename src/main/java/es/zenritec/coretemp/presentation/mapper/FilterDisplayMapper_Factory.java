/*
 * Dagger Factory that hands out FilterDisplayMapper objects. Each get call runs the no-argument
 * constructor, so two calls give two distinct mappers with no state shared.
 */
package es.zenritec.coretemp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDisplayMapper_Factory implements Factory<FilterDisplayMapper> {
  @Override
  public FilterDisplayMapper get() {
    return new FilterDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new FilterDisplayMapper_Factory();
    }
  }
}
