/*
 * Dagger factory with no dependencies whose get returns Boolean.TRUE on every call.
 */
package es.zenritec.coretemp.presentation.view.customview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    /**
     * The static initializer builds one instance when this holder class is first initialized.
     */
    public static final class InstanceHolder {
        static {
            new CustomBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
