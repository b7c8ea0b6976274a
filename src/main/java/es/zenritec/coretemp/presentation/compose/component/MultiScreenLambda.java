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
     * Fields are shared by all kinds and hold different types depending on the constructor. invoke
     * casts them back by kind, so each field must hold the type its kind's constructor stored, or
     * the cast throws ClassCastException.
     */
    public final Object content;
    public final int changedFlags;
    public final Function onFirstAction;
    public final Function onSecondAction;
    public final Object payload;
    public final Function onThirdAction;
    public final Function onFourthAction;
    public final int index;
    public final int kind;

    /**
     * Kind 0: content holds the Spanned text and payload the String.
     */
    public MultiScreenLambda(Spanned obj, int i, String str, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i2) {
        this.kind = 0;
        this.content = obj;
        this.index = i;
        this.payload = str;
        this.onFirstAction = (Function) function0;
        this.onSecondAction = (Function) function02;
        this.onThirdAction = (Function) function03;
        this.onFourthAction = (Function) function04;
        this.changedFlags = i2;
    }

    /**
     * Kind 1: payload holds a Function1 callback rather than data, and content holds the view
     * model.
     */
    public MultiScreenLambda(int i, WeatherDetailViewModel weatherDetailViewModel, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, int i2) {
        this.kind = 1;
        this.index = i;
        this.content = weatherDetailViewModel;
        this.onFirstAction = (Function) function0;
        this.onSecondAction = (Function) function02;
        this.payload = function1;
        this.onThirdAction = (Function) function12;
        this.onFourthAction = (Function) function13;
        this.changedFlags = i2;
    }

    /**
     * Kind 2: index receives the changed word and changedFlags the trailing int, the reverse of
     * how kinds 0 and 1 use them.
     */
    public MultiScreenLambda(Modifier.Companion companion, BoxDisplayModel.WeatherPoi weatherPoi, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.kind = 2;
        this.content = companion;
        this.payload = weatherPoi;
        this.onFirstAction = (Function) function1;
        this.onSecondAction = (Function) function12;
        this.onThirdAction = (Function) function13;
        this.onFourthAction = (Function) function14;
        this.index = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.content;
        Object obj4 = this.onFirstAction;
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                // Bit 0 is the force flag. ORing it in before updateChangedFlags makes the callee
                // run its body instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CMPInfoKt.CMPInfo((Spanned) obj3, this.index, (String) this.payload, (Function0) obj4, (Function0) this.onSecondAction, (Function0) this.onThirdAction, (Function0) this.onFourthAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WeatherDetailScreenKt.WeatherDetailScreen(this.index, (WeatherDetailViewModel) obj3, (Function0) obj4, (Function0) this.onSecondAction, (Function1) this.payload, (Function1) this.onThirdAction, (Function1) this.onFourthAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Handles kind 2 and any other kind value.
            default:
                ((Number) obj2).intValue();
                // Here index, not changedFlags, is the changed word. changedFlags is passed on
                // unchanged as the last argument.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                PoiWeatherBoxKt.PoiWeatherBox((Modifier.Companion) obj3, (BoxDisplayModel.WeatherPoi) this.payload, (Function1) obj4, (Function1) this.onSecondAction, (Function1) this.onThirdAction, (Function1) this.onFourthAction, composer, updateChangedFlags3, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
