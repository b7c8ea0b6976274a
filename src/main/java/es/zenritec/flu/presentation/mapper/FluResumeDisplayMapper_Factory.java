/*
 * Dagger factory returning a freshly constructed FluResumeDisplayMapper on each get(), with
 * nothing cached between calls.
 */
package es.zenritec.flu.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FluResumeDisplayMapper_Factory implements Factory<FluResumeDisplayMapper> {
  @Override
  public final FluResumeDisplayMapper get() {
    return new FluResumeDisplayMapper();
  }

  /**
   * Loading this class builds one factory that no field holds.
   */
  public static final class InstanceHolder {
    static {
      new FluResumeDisplayMapper_Factory();
    }
  }
}
