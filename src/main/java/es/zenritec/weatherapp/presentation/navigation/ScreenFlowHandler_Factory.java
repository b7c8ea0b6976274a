/*
 * Supplies ScreenFlowHandler to Dagger through the Factory interface, with no dependencies to pass
 * in.
 */
package es.zenritec.weatherapp.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScreenFlowHandler_Factory implements Factory<ScreenFlowHandler> {
    @Override
    public ScreenFlowHandler get() {
        // Each call builds a fresh handler, so no instance is shared.
        return new ScreenFlowHandler();
    }

    /**
     * Holds one shared factory, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        private static final ScreenFlowHandler_Factory INSTANCE = new ScreenFlowHandler_Factory();
    }
}
