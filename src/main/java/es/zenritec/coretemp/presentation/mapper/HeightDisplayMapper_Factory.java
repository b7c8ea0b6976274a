/*
 * Provides HeightDisplayMapper to Dagger through get, which builds a new mapper with its empty
 * constructor every time and keeps no reference to it.
 */
package es.zenritec.coretemp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeightDisplayMapper_Factory implements Factory<HeightDisplayMapper> {
  @Override
  public HeightDisplayMapper get() {
    return new HeightDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new HeightDisplayMapper_Factory();
    }
  }
}
