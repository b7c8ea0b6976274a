/*
 * Context-available callback that the debug activity registers in its constructor. The first time
 * a context becomes available, it marks the activity as injected and fetches the generated
 * component as DebugActivity_GeneratedInjector.
 */
package es.zenritec.weatherapp.presentation.debug;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DebugActivity$1 implements OnContextAvailableListener {
    public final Hilt_DebugActivity activity;

    public Hilt_DebugActivity$1(Hilt_DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DebugActivity activity = this.activity;
        // Because the injected flag is set first, any later callback on the same activity does
        // nothing.
        if (!activity.injected) {
            activity.injected = true;
            // Resolves the entry point once; it declares no members to inject
            DebugActivity_GeneratedInjector injector = (DebugActivity_GeneratedInjector) activity.generatedComponent();
            DebugActivity debugActivity = (DebugActivity) activity;
            injector.getClass();
        }
    }
}
