/*
 * Captures every argument of one DaysHoursScreen call together with the caller's changed bits, so
 * invoking it with a Composer repeats that call with identical values. The Integer passed as the
 * second argument to invoke is unboxed and then ignored. The recomposition flags come from the
 * stored $$changed instead.
 */
package es.zenritec.weather.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DaysHoursScreenLambda implements Function2 {
    public final Modifier $modifier;
    public final DaysHourViewModel $viewModel;
    public final Integer dayIndex;
    public final List $days;
    public final Function1 $onDaySelected;
    public final Function0 $onNavBack;
    public final Function1 $onHourClick;
    /**
     * Stored as a ComposableLambda and cast to Function2 when DaysHoursScreen is called, since the
     * screen takes its content as a plain two-argument function.
     */
    public final ComposableLambda $content;
    public final Function0 onAction;
    public final Function2 bottomContent;
    public final int $$changed;

    public DaysHoursScreenLambda(Modifier modifier, DaysHourViewModel daysHourViewModel, Integer dayIndex, List days, Function1 onDaySelected, Function0 onNavBack, Function1 onHourClick, ComposableLambda content, Function0 onAction, Function2 bottomContent, int changed) {
        this.$modifier = modifier;
        this.$viewModel = daysHourViewModel;
        this.dayIndex = dayIndex;
        this.$days = days;
        this.$onDaySelected = onDaySelected;
        this.$onNavBack = onNavBack;
        this.$onHourClick = onHourClick;
        this.$content = content;
        this.onAction = onAction;
        this.bottomContent = bottomContent;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the lowest changed bit, which Compose treats as forcing the body to
        // run. updateChangedFlags then adjusts the remaining per-parameter bits before the call.
        DaysHoursScreenKt.DaysHoursScreen(this.$modifier, this.$viewModel, this.dayIndex, this.$days, this.$onDaySelected, this.$onNavBack, this.$onHourClick, (Function2) this.$content, this.onAction, this.bottomContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
