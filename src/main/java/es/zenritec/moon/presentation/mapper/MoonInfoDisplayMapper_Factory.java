/*
 * Dagger factory that supplies MoonInfoDisplayMapper through its no-argument constructor, with no
 * dependencies.
 */
package es.zenritec.moon.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoonInfoDisplayMapper_Factory implements Factory<MoonInfoDisplayMapper> {

  public static final class InstanceHolder {
    static {
      new MoonInfoDisplayMapper_Factory();
    }
  }

  @Override // javax.inject.Provider
  public final MoonInfoDisplayMapper get() {
    return new MoonInfoDisplayMapper();
  }
}
