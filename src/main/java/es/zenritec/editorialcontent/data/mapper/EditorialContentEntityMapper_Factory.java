/*
 * Dagger factory for EditorialContentEntityMapper. It has no dependencies, so obtaining the mapper
 * needs no other binding to be resolved first.
 */
package es.zenritec.editorialcontent.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditorialContentEntityMapper_Factory implements Factory<EditorialContentEntityMapper> {

    public static final class InstanceHolder {
        static {
            new EditorialContentEntityMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public EditorialContentEntityMapper get() {
        return new EditorialContentEntityMapper();
    }
}
