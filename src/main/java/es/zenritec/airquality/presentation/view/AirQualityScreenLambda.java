/*
 * Bundles the restart callbacks for ten composables into one Function2. Each instance captures up
 * to four arguments, the caller's changed flags and a variant number. invoke(composer, int) calls
 * again the composable that the variant picks, with the same captured arguments. The three
 * constructors fill the four slots in different orders, so which slot holds which argument depends
 * on both the constructor used and the variant. The casts in invoke must match that layout, or a
 * ClassCastException follows.
 */
package es.zenritec.airquality.presentation.view;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel;
import es.zenritec.core.presentation.composable.component.BaseContentKt;
import es.zenritec.core.presentation.extensions.ScreenWidthType;
import es.zenritec.coretemp.presentation.compose.component.BaseCtaKt;
import es.zenritec.coretemp.presentation.model.WarningDisplayModel;
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeTempDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import es.zenritec.coretemp.presentation.view.customview.CustomBottomSheetDialogKt;
import es.zenritec.editorialcontent.presentation.composable.EditorialBoxCarrouselKt;
import es.zenritec.historic.presentation.composable.ClimatologyCtaItemKt;
import es.zenritec.warnings.presentation.composable.WarningDetailBoxKt;
import es.zenritec.weatherapp.presentation.adapter.BoxTrackAction;
import es.zenritec.weatherapp.presentation.adapter.DispatchAction;
import es.zenritec.weatherapp.presentation.composable.home.HomeTemperatureInfoWeatherKt;
import es.zenritec.webview.presentation.WebViewViewModel;
import es.zenritec.webview.presentation.composable.WebViewScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposition lambda shared by several composables; variant selects which one is re-invoked. */
public final class AirQualityScreenLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 8 each name one composable, and any other value, including
     * 9 or a negative number, falls through to the default WebViewScreen branch.
     */
    public final int variant;
    /**
     * The four captured arguments are stored as Object and cast back in invoke, and their meaning
     * changes per variant. For example, first is the dialog receiver in variant 0, a Modifier in
     * variants 2, 4, 6, 7 and 8, and a String in variant 3 and the default branch.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    /**
     * Changed flags of the original call. invoke never modifies this field, so every re-invocation
     * starts from the same value.
     */
    public final int changedFlags;

    /**
     * General constructor: the slots are filled in order from first to fourth, and the variant
     * comes last, after the flags.
     */
    public AirQualityScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast, so a non-Integer fails at once, and is
                // otherwise ignored. The flags passed on come from changedFlags with bit 0 set,
                // run through updateChangedFlags, and every branch repeats this pattern.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((AirQualitySelectorBottomSheetDialog) this.first).SelectorDialogItem((Modifier.Companion) this.second, (AirQualityMethodDisplayModel) this.third, (Function1) this.fourth, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Three Function0 slots and a ComposableLambda content slot are cast and passed in
                // slot order.
                BaseContentKt.BaseContent((Function0) this.first, (Function0) this.second, (Function0) this.third, (ComposableLambda) this.fourth, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Java casts to Integer and String accept null, so null captured values pass
                // straight through to BaseCta.
                BaseCtaKt.BaseCta((Modifier) this.first, (ContentScale) this.second, (Integer) this.third, (String) this.fourth, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CustomBottomSheetDialogKt.LegendDialog((String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here fourth is passed before third, so the Function1 comes from fourth and the
                // DispatchAction from third.
                EditorialBoxCarrouselKt.newsList((Modifier) this.first, (List) this.second, (Function1) this.fourth, (DispatchAction) this.third, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // second is passed before first, matching the variant-5 constructor, which stores
                // the Modifier.Companion in second and the WrapDisplayModel in first.
                ClimatologyCtaItemKt.ClimatologyCtaItem((Modifier.Companion) this.second, (WrapDisplayModel) this.first, (PaddingValues) this.third, (BoxTrackAction) this.fourth, composer6, changed6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WarningDetailBoxKt.WarningInfoBox((Modifier) this.first, (PaddingValues) this.second, (WarningDisplayModel) this.third, (Function0) this.fourth, composer7, changed7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeTemperatureInfoWeatherKt.WindPrecipitationInfo((Modifier) this.first, (WindDisplayModel) this.second, (PrecipitationDisplayModel) this.third, (ScreenWidthType) this.fourth, composer8, changed8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeTemperatureInfoWeatherKt.HomeTemperatureWithIcon((Modifier) this.first, (IconDisplayModel) this.second, (WeatherHomeTempDisplayModel) this.third, (ScreenWidthType) this.fourth, composer9, changed9);
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Reached for every variant not handled above. fourth and third go in swapped
                // order, so an instance built with the last constructor hands its Function1
                // argument to WebViewScreen as the third parameter.
                WebViewScreenKt.WebViewScreen((String) this.first, (WebViewViewModel) this.second, (Function1) this.fourth, (Function1) this.third, composer10, changed10);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor used only for variant 5: the variant is fixed, so callers pass no variant
     * number, and the WrapDisplayModel is stored in first ahead of the companion in second.
     */
    public AirQualityScreenLambda(Modifier.Companion companion, WrapDisplayModel wrapDisplayModel, PaddingValues paddingValues, BoxTrackAction boxTrackAction, int i) {
        this.variant = 5;
        this.second = companion;
        this.first = wrapDisplayModel;
        this.third = paddingValues;
        this.fourth = boxTrackAction;
        this.changedFlags = i;
    }

    /**
     * The Function1 goes into fourth and the other function into third. The branches that pass
     * fourth before third, variant 4 and the default, depend on this placement.
     */
    public AirQualityScreenLambda(Object obj, Object obj2, Function1 function1, Function function, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.fourth = function1;
        this.third = function;
        this.changedFlags = i;
    }
}
