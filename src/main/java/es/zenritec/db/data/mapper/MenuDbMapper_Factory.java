/*
 * Dagger factory for MenuDbMapper. It takes no dependencies and creates the mapper with its
 * no-argument constructor.
 */
package es.zenritec.db.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MenuDbMapper_Factory implements Factory<MenuDbMapper> {

    public static final class InstanceHolder {
        static {
            new MenuDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public MenuDbMapper get() {
        return new MenuDbMapper();
    }
}
