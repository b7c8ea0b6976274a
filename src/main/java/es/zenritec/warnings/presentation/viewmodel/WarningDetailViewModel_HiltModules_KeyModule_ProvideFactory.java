/*
 * Dagger factory that returns Boolean.TRUE from every get() and takes no constructor arguments.
 * InstanceHolder's static initializer constructs one factory when that class is initialized.
 */
package es.zenritec.warnings.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WarningDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new WarningDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
