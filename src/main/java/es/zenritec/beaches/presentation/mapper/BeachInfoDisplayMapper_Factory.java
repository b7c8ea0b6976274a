/*
 * Dagger factory for BeachInfoDisplayMapper. It takes no dependencies, and each get() call builds
 * a new mapper with the no-argument constructor, so this factory never hands out a shared
 * instance.
 */
package es.zenritec.beaches.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BeachInfoDisplayMapper_Factory implements Factory<BeachInfoDisplayMapper> {
  @Override
  public final BeachInfoDisplayMapper get() {
    return new BeachInfoDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new BeachInfoDisplayMapper_Factory();
    }
  }
}
