/*
 * Supplies PollenDetailsDisplayMapper objects through Factory; get calls the no-argument
 * constructor each time, so no two calls return the same mapper.
 */
package es.zenritec.pollen.presentation.mapper;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PollenDetailsDisplayMapper_Factory implements Factory<PollenDetailsDisplayMapper> {
  @Override
  public final PollenDetailsDisplayMapper get() {
    return new PollenDetailsDisplayMapper();
  }

  public static final class InstanceHolder {
    /**
     * Single shared factory, built by the JVM only when InstanceHolder is first initialized.
     */
    static final PollenDetailsDisplayMapper_Factory INSTANCE = new PollenDetailsDisplayMapper_Factory();
  }
}
