/*
 * Dagger factory that supplies the constant Boolean true for the debug view model's Hilt key
 * binding. get() takes no input and returns the same value on every call.
 */
package es.zenritec.weatherapp.presentation.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        static {
            new DebugViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
