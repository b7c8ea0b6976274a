/*
 * Replays an AirQualitySummary composable call from stored arguments. invoke casts its first
 * argument to the Composer, rebuilds two changed masks, and passes them with the eleven captured
 * values to AirQualitySummaryKt.AirQualitySummary, returning Unit. The fields follow the callee's
 * parameter order, so a change to that signature must be matched in the constructor and in the
 * call.
 */
package es.zenritec.airquality.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel;
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel;
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AirQualitySummaryLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled, expanded;
    public final AirQualitySummaryDisplayModel summary;
    public final AirQualityPollutantDisplayModel pollutant;
    public final List pollutants;
    public final AirQualityHourlyDisplayModel currentHour, nextHour;
    public final Triple details;
    public final Function0 onClick;
    public final Function1 onSelect;
    /**
     * The callee takes two changed masks, as Compose does when a composable has more than ten
     * parameters. changedFlags fills the first slot and otherFlags the second.
     */
    public final int changedFlags;
    public final int otherFlags;

    public AirQualitySummaryLambda(Modifier modifier, boolean enabled, boolean expanded, AirQualitySummaryDisplayModel summary, AirQualityPollutantDisplayModel pollutant, List pollutants, AirQualityHourlyDisplayModel currentHour, AirQualityHourlyDisplayModel nextHour, Triple details, Function0 onClick, Function1 onSelect, int changedFlags, int otherFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.expanded = expanded;
        this.summary = summary;
        this.pollutant = pollutant;
        this.pollutants = pollutants;
        this.currentHour = currentHour;
        this.nextHour = nextHour;
        this.details = details;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is cast and getClass is called on it, which throws on null. Both
        // masks come from the stored fields.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first mask gets bit 0 set, so a stored 8 enters as 9. The second mask goes
        // through updateChangedFlags as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(otherFlags);
        AirQualitySummaryKt.AirQualitySummary(modifier, enabled, expanded, summary, pollutant, pollutants, currentHour, nextHour, details, onClick, onSelect, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
