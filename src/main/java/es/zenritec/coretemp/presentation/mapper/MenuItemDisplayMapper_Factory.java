/*
 * Supplies MenuItemDisplayMapper instances to Dagger. get calls the no-argument constructor each
 * time, so callers never share a mapper through this factory.
 */
package es.zenritec.coretemp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuItemDisplayMapper_Factory implements Factory<MenuItemDisplayMapper> {
  @Override
  public MenuItemDisplayMapper get() {
    return new MenuItemDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new MenuItemDisplayMapper_Factory();
    }
  }
}
