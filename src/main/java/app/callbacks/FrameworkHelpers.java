/*
 * Static wrappers, each forwarding its arguments to one Android framework call and returning that
 * call's result where there is one. The methods share no state and can be called in any order.
 */
package app.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

/// Miscellaneous framework API wrappers.
public abstract class FrameworkHelpers {

    /// Calls: new NotificationChannel(id, name, IMPORTANCE_DEFAULT).
    public static NotificationChannel createNotificationChannel(String id, String name) {
        // Importance is fixed at the default level. A caller that needs another level has to
        // change it on the returned channel.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /// Calls: new PictureInPictureParams.Builder().
    public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
        // The builder comes back empty; the caller sets its options and calls build() on it.
        return new PictureInPictureParams.Builder();
    }

    /// Calls: Builder.setRequiresBatteryNotLow(true).
    public static JobInfo.Builder requireBatteryNotLow(JobInfo.Builder builder) {
        // The framework's returned builder is passed back so calls can be chained.
        return builder.setRequiresBatteryNotLow(true);
    }

    /// Calls: Builder.setChannelId(channelId).
    public static void setNotificationChannelId(Notification.Builder builder, String channelId) {
        // The builder is changed in place, so nothing needs to be returned.
        builder.setChannelId(channelId);
    }

    /// Sets Configuration.colorMode.
    public static void setColorMode(Configuration config, int colorMode) {
        // colorMode is a bit field holding both the wide-gamut flags and the HDR flags. The value
        // is written as given, with no masking, so it replaces both parts at once.
        config.colorMode = colorMode;
    }

    /// Calls: View.setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_YES).
    public static void setImportantForAutofillYes(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    /// Calls: Context.startForegroundService(intent).
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /// Calls: Color.argb(alpha, 0f, 0f, 0f).
    public static int alphaColor(float alpha) {
        // Red, green and blue are zero, so the result is black and only the alpha varies. Alpha
        // uses the 0 to 1 scale: for example, 0.5f rounds to 128 and gives 0x80000000.
        return Color.argb(alpha, 0f, 0f, 0f);
    }
}
