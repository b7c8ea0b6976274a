/*
 * Function2 that calls one of five composables again with arguments captured by one of five
 * constructors: WebView (type 0), DaysListScreen (1), HoursListScreen (2), HomeWeatherBox (3) and
 * WidgetLocationConfig (4). Each constructor writes its arguments into the same loosely typed
 * fields and fixes type. invoke switches on type, casts each field back to what that constructor
 * stored, and passes it on with the Composer from its first argument. The pairing between each
 * constructor's field layout and its switch branch is what keeps those casts valid.
 */
package es.zenritec.core.presentation.composable.component;

import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import es.zenritec.weather.presentation.composable.DaysListScreenKt;
import es.zenritec.weather.presentation.composable.HoursListScreenKt;
import es.zenritec.weather.presentation.viewmodel.DaysListViewModel;
import es.zenritec.weather.presentation.viewmodel.HourListViewModel;
import es.zenritec.weatherapp.presentation.composable.home.HomeWeatherBoxKt;
import es.zenritec.weatherapp.presentation.composable.widget.WidgetLocationConfigKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchLambda implements Function2 {
    /**
     * Fixed at 0 to 4 by the constructor chosen. invoke sends any value other than 0 to 3 to the
     * widget-location branch, and only the fifth constructor sets it up.
     */
    public final int type;
    /**
     * Holds the Modifier.Companion for types 0 to 3, but the second PoiDisplayModel for type 4,
     * whose Modifier goes in firstParam instead.
     */
    public final Object modifierOrPoi;
    /**
     * Holds the WebViewState for type 0, the String for types 1 to 3 and the Modifier for type 4.
     */
    public final Object firstParam;
    /**
     * Holds the LayoutParams for type 0, the view model for types 1 and 2, the
     * WeatherHomeBoxDisplayModel for type 3 and the first PoiDisplayModel for type 4.
     */
    public final Object model;
    public final boolean flag;
    /**
     * Holds the WebViewNavigator for type 0, a Function0 for types 1, 2 and 4, and the
     * WrapDisplayModel for type 3.
     */
    public final Object extra;
    /**
     * Typed as kotlin.Function because it holds a Function1 for types 0 to 3 and a Function0 for
     * type 4; each branch casts it to match.
     */
    public final Function handler;
    /**
     * Holds the WrapperWebViewClient for type 0, a Function0 for types 1, 2 and 4, and a Function1
     * for type 3.
     */
    public final Object secondHandler;
    /**
     * Holds the WrapperWebChromeClient for type 0, a Function1 for types 1 to 3 and a Function0
     * for type 4.
     */
    public final Object thirdHandler;
    public final int changedFlags;

    /**
     * Type 0 puts the state in firstParam and the layout params in model. The remaining fields
     * carry the navigator, the Function1 and the two clients.
     */
    public ScreenDispatchLambda(WebViewState webViewState, FrameLayout.LayoutParams layoutParams, Modifier.Companion companion, boolean z, WebViewNavigator webViewNavigator, Function1 function1, WrapperWebViewClient wrapperWebViewClient, WrapperWebChromeClient wrapperWebChromeClient, int i) {
        this.type = 0;
        this.firstParam = webViewState;
        this.model = layoutParams;
        this.modifierOrPoi = companion;
        this.flag = z;
        this.extra = webViewNavigator;
        this.handler = function1;
        this.secondHandler = wrapperWebViewClient;
        this.thirdHandler = wrapperWebChromeClient;
        this.changedFlags = i;
    }

    /**
     * Type 1 takes the Function1 before the Function0 and the flag. invoke passes them to
     * DaysListScreen in that order, which differs from type 2.
     */
    public ScreenDispatchLambda(Modifier.Companion companion, String str, DaysListViewModel daysListViewModel, Function1 function1, Function0 function0, boolean z, Function0 function02, Function1 function12, int i) {
        this.type = 1;
        this.modifierOrPoi = companion;
        this.firstParam = str;
        this.model = daysListViewModel;
        this.handler = function1;
        this.extra = function0;
        this.flag = z;
        this.secondHandler = function02;
        this.thirdHandler = function12;
        this.changedFlags = i;
    }

    /**
     * Type 2 takes the flag before the handlers, and HoursListScreen receives them in that order.
     */
    public ScreenDispatchLambda(Modifier.Companion companion, String str, HourListViewModel hourListViewModel, boolean z, Function1 function1, Function0 function0, Function0 function02, Function1 function12, int i) {
        this.type = 2;
        this.modifierOrPoi = companion;
        this.firstParam = str;
        this.model = hourListViewModel;
        this.flag = z;
        this.handler = function1;
        this.extra = function0;
        this.secondHandler = function02;
        this.thirdHandler = function12;
        this.changedFlags = i;
    }

    /**
     * Type 3 fills all three handler fields with Function1 values and puts the WrapDisplayModel in
     * extra.
     */
    public ScreenDispatchLambda(Modifier.Companion companion, String str, WeatherHomeBoxDisplayModel weatherHomeBoxDisplayModel, boolean z, WrapDisplayModel wrapDisplayModel, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.type = 3;
        this.modifierOrPoi = companion;
        this.firstParam = str;
        this.model = weatherHomeBoxDisplayModel;
        this.flag = z;
        this.extra = wrapDisplayModel;
        this.handler = function1;
        this.secondHandler = function12;
        this.thirdHandler = function13;
        this.changedFlags = i;
    }

    /**
     * Type 4 takes a full Modifier rather than Modifier.Companion and stores it in firstParam. Its
     * four handlers are all Function0.
     */
    public ScreenDispatchLambda(Modifier modifier, boolean z, PoiDisplayModel poiDisplayModel, PoiDisplayModel poiDisplayModel2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.type = 4;
        this.firstParam = modifier;
        this.flag = z;
        this.model = poiDisplayModel;
        this.modifierOrPoi = poiDisplayModel2;
        this.extra = function0;
        this.handler = function02;
        this.secondHandler = function03;
        this.thirdHandler = function04;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function function = this.handler;
        Object extra = this.extra;
        Object modifierOrPoi = this.modifierOrPoi;
        Object model = this.model;
        Object firstParam = this.firstParam;
        Object thirdHandler = this.thirdHandler;
        Object secondHandler = this.secondHandler;
        int i = this.changedFlags;
        boolean z = this.flag;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                Saver saver = WebViewKt.stateSaver;
                // Every branch ORs 1 into the stored mask before updateChangedFlags, so each
                // callee gets the lowest bit set; for example, 8 becomes 9.
                int c = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                WebViewState webViewState = (WebViewState) firstParam;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) model;
                WrapperWebViewClient wrapperWebViewClient = (WrapperWebViewClient) secondHandler;
                WrapperWebChromeClient wrapperWebChromeClient = (WrapperWebChromeClient) thirdHandler;
                // The Modifier.Companion cast matches the type 0 constructor, which takes a
                // Companion for modifierOrPoi.
                WebViewKt.WebView(webViewState, layoutParams, (Modifier.Companion) modifierOrPoi, z, (WebViewNavigator) extra, (Function1) function, wrapperWebViewClient, wrapperWebChromeClient, composer, c);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int c2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                DaysListViewModel daysListViewModel = (DaysListViewModel) model;
                Function0 function0 = (Function0) secondHandler;
                Function1 function1 = (Function1) thirdHandler;
                // extra and handler are cast to Function0 and Function1 here, matching what the
                // type 1 constructor stored.
                DaysListScreenKt.DaysListScreen((Modifier.Companion) modifierOrPoi, (String) firstParam, daysListViewModel, (Function1) function, (Function0) extra, z, function0, function1, composer2, c2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int c3 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                HourListViewModel hourListViewModel = (HourListViewModel) model;
                Function0 function02 = (Function0) secondHandler;
                Function1 function12 = (Function1) thirdHandler;
                // The flag goes before the handler here, the reverse of the DaysListScreen call
                // above.
                HoursListScreenKt.HoursListScreen((Modifier.Companion) modifierOrPoi, (String) firstParam, hourListViewModel, z, (Function1) function, (Function0) extra, function02, function12, composer3, c3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int c4 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                Function1 function13 = (Function1) secondHandler;
                Function1 function14 = (Function1) thirdHandler;
                // extra carries the WrapDisplayModel here rather than a lambda, and all three
                // handlers are Function1.
                HomeWeatherBoxKt.HomeWeatherBox((Modifier.Companion) modifierOrPoi, (String) firstParam, (WeatherHomeBoxDisplayModel) model, z, (WrapDisplayModel) extra, (Function1) function, function13, function14, composer4, c4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                int c5 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                Function0 function03 = (Function0) secondHandler;
                Function0 function04 = (Function0) thirdHandler;
                // Only this branch casts modifierOrPoi to PoiDisplayModel, so a field holding any
                // other type would throw ClassCastException here.
                WidgetLocationConfigKt.WidgetLocationConfig((Modifier) firstParam, z, (PoiDisplayModel) model, (PoiDisplayModel) modifierOrPoi, (Function0) extra, (Function0) function, function03, function04, composer5, c5);
                return Unit.INSTANCE;
        }
    }
}
