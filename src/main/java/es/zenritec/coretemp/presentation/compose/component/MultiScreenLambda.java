/*
 * Stores the arguments of CMPInfo, WeatherDetailScreen or PoiWeatherBox so Compose can re-run that
 * composable on recomposition; the constructor used fixes the kind, and invoke switches on it.
 * Fields are declared loosely and hold different types per kind, so each branch casts them back to
 * what its constructor stored, and a wrong pairing would throw ClassCastException. Every branch
 * ignores the incoming changed value and rebuilds the flag word from stored state.
 */
package es.zenritec.coretemp.presentation.compose.component;

import android.text.Spanned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel;
import es.zenritec.weather.presentation.composable.WeatherDetailScreenKt;
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel;
import es.zenritec.weatherapp.presentation.composable.PoiWeatherBoxKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-runs one of several composables; kind selects which one. */
public final class MultiScreenLambda implements Function2 {
    /**
     * Spanned text for kind 0, the WeatherDetailViewModel for kind 1 and the Modifier.Companion
     * for kind 2.
     */
    public final Object content;
    public final int changedFlags;
    public final Function onFirstAction;
    public final Function onSecondAction;
    /**
     * A String for kind 0, a Function1 passed fifth to WeatherDetailScreen for kind 1, and the
     * WeatherPoi model for kind 2.
     */
    public final Object payload;
    public final Function onThirdAction;
    public final Function onFourthAction;
    /**
     * A plain int argument for kinds 0 and 1, but for kind 2 it carries the changed word.
     */
    public final int index;
    public final int kind;

    public MultiScreenLambda(Spanned content, int index, String payload, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.index = index;
        this.payload = payload;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.changedFlags = changedFlags;
    }

    public MultiScreenLambda(int index, WeatherDetailViewModel viewModel, Function0 onFirstAction, Function0 onSecondAction, Function1 payload, Function1 onThirdAction, Function1 onFourthAction, int changedFlags) {
        this.kind = 1;
        this.index = index;
        this.content = viewModel;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.payload = payload;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Here changed goes into index and flags into changedFlags, reversing the roles those fields
     * have in the other two kinds.
     */
    public MultiScreenLambda(Modifier.Companion modifier, BoxDisplayModel.WeatherPoi weatherPoi, Function1 onFirstAction, Function1 onSecondAction, Function1 onThirdAction, Function1 onFourthAction, int changed, int flags) {
        this.kind = 2;
        this.content = modifier;
        this.payload = weatherPoi;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.index = changed;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((Number) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CMPInfoKt.CMPInfo((Spanned) this.content, this.index, (String) this.payload, (Function0) this.onFirstAction, (Function0) this.onSecondAction, (Function0) this.onThirdAction, (Function0) this.onFourthAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) changed).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // index is the first argument here, ahead of the view model, matching the
                // constructor that sets kind 1.
                WeatherDetailScreenKt.WeatherDetailScreen(this.index, (WeatherDetailViewModel) this.content, (Function0) this.onFirstAction, (Function0) this.onSecondAction, (Function1) this.payload, (Function1) this.onThirdAction, (Function1) this.onFourthAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                // Kind 2 builds its changed word from index with bit 0 set and passes changedFlags
                // last, unchanged, as PoiWeatherBox's trailing int; for example, a stored index of
                // 6 becomes 7 before updateChangedFlags.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                PoiWeatherBoxKt.PoiWeatherBox((Modifier.Companion) this.content, (BoxDisplayModel.WeatherPoi) this.payload, (Function1) this.onFirstAction, (Function1) this.onSecondAction, (Function1) this.onThirdAction, (Function1) this.onFourthAction, composer, updateChangedFlags3, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
