/*
 * Dagger factory with no dependencies whose get always returns Boolean.TRUE. Its name ties it to
 * the key module Hilt generates for EditorialContentViewModel.
 */
package es.zenritec.editorialcontent.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorialContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EditorialContentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
