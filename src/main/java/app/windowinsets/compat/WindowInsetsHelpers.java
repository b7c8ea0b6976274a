/*
 * Static one-call wrappers around window-inset and SDK-extension APIs, with no shared state.
 * controlInsetsAnimation hands inset control to a listener. The framework then gives that listener
 * a WindowInsetsAnimationController in onReady, and applyInsetsAndAlpha can set insets through it.
 */
package app.windowinsets.compat;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

/// WindowInsets compat wrappers for API 30+.
public abstract class WindowInsetsHelpers {

    /// Calls: SdkExtensions.getExtensionVersion(R).
    public static int getSdkExtensionVersion() {
        // Returns the extension level for the R base release, not for the running release.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /// Casts: (WindowInsetsAnimationControlListener) object.
    public static WindowInsetsAnimationControlListener asInsetsAnimationControlListener(Object listener) {
        // Throws ClassCastException when the object does not implement the listener interface.
        return (WindowInsetsAnimationControlListener) listener;
    }

    /// Calls: controller.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener).
    public static void controlInsetsAnimation(WindowInsetsController controller, int types,
                                               CancellationSignal cancellationSignal,
                                               WindowInsetsAnimationControlListener listener) {
        // A duration of -1 means the animation has no fixed length, so the caller drives its
        // progress. A null interpolator means none is applied.
        controller.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener);
    }

    /// Calls: controller.setInsetsAndAlpha(insets, 1.0f, 0.0f).
    public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha 1 keeps the insets fully opaque, and fraction 0 reports the start of the
        // animation.
        controller.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
