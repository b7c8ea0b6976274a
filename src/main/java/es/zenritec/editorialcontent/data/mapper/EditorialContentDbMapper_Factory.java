/*
 * Dagger factory for EditorialContentDbMapper. The mapper takes no constructor arguments, so the
 * factory has no providers to hold or call first.
 */
package es.zenritec.editorialcontent.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditorialContentDbMapper_Factory implements Factory<EditorialContentDbMapper> {

    public static final class InstanceHolder {
        static {
            new EditorialContentDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public EditorialContentDbMapper get() {
        return new EditorialContentDbMapper();
    }
}
