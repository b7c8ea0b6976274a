/*
 * Runs one of five fixed home-box actions when invoked with no arguments, and the int given at
 * construction picks which one; the result is always Kotlin's Unit. Each action reads its
 * callbacks from the adapter at call time. The adapter's boxConfiguration supplies the ski and
 * forecast detail click handlers. Its onTrackEvent receives an EventTrackDisplayModel built only
 * from fixed strings and nulls. Any of these callbacks may be null, and then that step is skipped
 * without failing.
 */
package es.zenritec.weatherapp.presentation.adapter;

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel;
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoxTrackAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 is the ski detail click, 1 the days scroll, 2 the hours
     * scroll and 3 the moon phase scroll. Any other value, for example 4 or -1, falls to the
     * forecast detail click.
     */
    public final int type;
    /**
     * Read on every invoke rather than once, so a boxConfiguration or onTrackEvent set on the
     * adapter after construction is still used.
     */
    public final BoxDisplayModelAdapter adapter;

    public BoxTrackAction(BoxDisplayModelAdapter boxDisplayModelAdapter, int i) {
        this.type = i;
        this.adapter = boxDisplayModelAdapter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        BoxDisplayModelAdapter boxDisplayModelAdapter = this.adapter;
        switch (i) {
            case 0:
                BoxConfiguration boxConfiguration = boxDisplayModelAdapter.boxConfiguration;
                if (boxConfiguration != null) {
                    // The click callback runs before the event is sent. A null boxConfiguration or
                    // a null onSkiDetailClick skips only this step, and tracking below still
                    // happens.
                    Function0<Unit> function0 = boxConfiguration.onSkiDetailClick;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                Function1<EventTrackDisplayModel, Unit> function1 = boxDisplayModelAdapter.onTrackEvent;
                if (function1 != null) {
                    // The event starts with "click", "access" and "access_detail_info". Later
                    // positions hold "activities", "ski", "detail", "access_detail_info_ski_more"
                    // and "ski_map", and every other argument is null.
                    function1.invoke(new EventTrackDisplayModel("click", "access", "access_detail_info", null, null, null, null, null, "activities", null, "ski", null, "detail", "access_detail_info_ski_more", "ski_map", null, null, null, null, null, null, null, null, null, null));
                }
                return unit;
            case 1:
                Function1<EventTrackDisplayModel, Unit> function12 = boxDisplayModelAdapter.onTrackEvent;
                // With no tracking callback there is nothing else for a scroll branch to do, so it
                // returns Unit at once.
                if (function12 == null) {
                    return unit;
                }
                // Cases 1 to 3 differ only in the second argument: "days", "hours" or
                // "moon_phase". Each passes an empty string, not null, as the fourth argument.
                function12.invoke(new EventTrackDisplayModel("scroll", "days", "horizontal_scroll", "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                return unit;
            case 2:
                Function1<EventTrackDisplayModel, Unit> function13 = boxDisplayModelAdapter.onTrackEvent;
                if (function13 == null) {
                    return unit;
                }
                function13.invoke(new EventTrackDisplayModel("scroll", "hours", "horizontal_scroll", "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                return unit;
            case 3:
                Function1<EventTrackDisplayModel, Unit> function14 = boxDisplayModelAdapter.onTrackEvent;
                if (function14 == null) {
                    return unit;
                }
                function14.invoke(new EventTrackDisplayModel("scroll", "moon_phase", "horizontal_scroll", "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                return unit;
            default:
                // Same shape as case 0, but it uses onForecastDetailClick. The event carries
                // "forecast" and "home" values and "access_detail_info_home", with an empty string
                // in the fifteenth position.
                BoxConfiguration boxConfiguration2 = boxDisplayModelAdapter.boxConfiguration;
                if (boxConfiguration2 != null) {
                    Function0<Unit> function02 = boxConfiguration2.onForecastDetailClick;
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                Function1<EventTrackDisplayModel, Unit> function15 = boxDisplayModelAdapter.onTrackEvent;
                if (function15 != null) {
                    function15.invoke(new EventTrackDisplayModel("click", "access", "access_detail_info", null, null, null, null, null, "forecast", "forecast", "home", "home", null, "access_detail_info_home", "", null, null, null, null, null, null, null, null, null, null));
                }
                return unit;
        }
    }
}
