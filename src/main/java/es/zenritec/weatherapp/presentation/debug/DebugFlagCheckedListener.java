package es.zenritec.weatherapp.presentation.debug;

import android.widget.CompoundButton;

/**
 * Each option writes one debug preference flag. Options 0 through 4 map to their own keys, and any
 * other value writes EVENTS_DEBUG.
 */
public final class DebugFlagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugActivity activity;
    public final int option;

    public DebugFlagCheckedListener(DebugActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        DebugActivity activity = this.activity;
        switch (this.option) {
            case 0: {
                int stable = DebugActivity.$stable;
                activity.getDebugPreferences().setFlag("SUBSCRIPTION_DEBUG", checked);
                return;
            }
            case 1: {
                int stable = DebugActivity.$stable;
                activity.getDebugPreferences().setFlag("ADS_DEBUG", checked);
                return;
            }
            case 2: {
                int stable = DebugActivity.$stable;
                activity.getDebugPreferences().setFlag("IS_TESTING", checked);
                return;
            }
            case 3: {
                int stable = DebugActivity.$stable;
                activity.getDebugPreferences().setFlag("SCREENVIEWS_DEBUG", checked);
                return;
            }
            case 4: {
                int stable = DebugActivity.$stable;
                activity.getDebugPreferences().setFlag("ADS_ERROR_DEBUG", checked);
                return;
            }
            default: {
                int stable = DebugActivity.$stable;
                activity.getDebugPreferences().setFlag("EVENTS_DEBUG", checked);
                return;
            }
        }
    }
}
