/*
 * Writes one boolean debug flag to the activity's configuration store whenever the attached
 * compound button changes state. Each listener instance is bound to a single flag through the
 * option number given at construction. The new checked value is stored as is, so unchecking writes
 * false.
 */
package es.zenritec.weatherapp.presentation.debug;

import android.widget.CompoundButton;

public final class DebugFlagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugActivity activity;
    /**
     * Selects the key: 0 SUBSCRIPTION_DEBUG, 1 ADS_DEBUG, 2 IS_TESTING, 3 SCREENVIEWS_DEBUG, 4
     * ADS_ERROR_DEBUG, and any other value, negative ones included, EVENTS_DEBUG.
     */
    public final int option;

    public DebugFlagCheckedListener(DebugActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        DebugActivity activity = this.activity;
        // getConfigurationApi() is read on every event rather than cached, so the write goes to
        // whatever store the activity holds at that moment.
        switch (this.option) {
            case 0: {
                int stable = DebugActivity.$stable;
                activity.getConfigurationApi().putBoolean("SUBSCRIPTION_DEBUG", checked);
                return;
            }
            case 1: {
                int stable = DebugActivity.$stable;
                activity.getConfigurationApi().putBoolean("ADS_DEBUG", checked);
                return;
            }
            case 2: {
                int stable = DebugActivity.$stable;
                activity.getConfigurationApi().putBoolean("IS_TESTING", checked);
                return;
            }
            case 3: {
                int stable = DebugActivity.$stable;
                activity.getConfigurationApi().putBoolean("SCREENVIEWS_DEBUG", checked);
                return;
            }
            case 4: {
                int stable = DebugActivity.$stable;
                activity.getConfigurationApi().putBoolean("ADS_ERROR_DEBUG", checked);
                return;
            }
            default: {
                int stable = DebugActivity.$stable;
                activity.getConfigurationApi().putBoolean("EVENTS_DEBUG", checked);
                return;
            }
        }
    }
}
