/*
 * Hands out PollenDisplayMapper instances via Factory; each get call constructs a new mapper with
 * no arguments, and the factory itself holds no state.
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
public final class PollenDisplayMapper_Factory implements Factory<PollenDisplayMapper> {
  @Override
  public final PollenDisplayMapper get() {
    return new PollenDisplayMapper();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created shared factory; the JVM initializes it on first access to InstanceHolder.
     */
    static final PollenDisplayMapper_Factory INSTANCE = new PollenDisplayMapper_Factory();
  }
}
