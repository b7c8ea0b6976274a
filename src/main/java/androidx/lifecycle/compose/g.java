/*
 * Bundles twenty-nine different composable calls into one Function2, so one class can be handed to
 * Compose as the block to run again. The constructor captures a target in c, two arguments in f
 * and d, and an int of flags in e. Later, invoke(composer, changed) replays the call that b
 * selects. Cases 0 to 2 forward to LifecycleEffectKt and NavBackStackEntryProviderKt, pass the
 * incoming int along with e, and return whatever the callee returns. Cases 3 and up build their
 * flags from e alone, call a composable function or a method on c, and return Unit.INSTANCE. All
 * fields are final, so an instance always replays the same call with the same values.
 */
package androidx.lifecycle.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel;
import es.zenritec.airquality.presentation.view.AirQualitySelectorBottomSheetDialog;
import es.zenritec.beaches.presentation.composable.BeachMoreInfoBoxKt;
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel;
import es.zenritec.coasts.presentation.composable.SingleTextItemKt;
import es.zenritec.compare.presentation.composable.CompareSelectViewKt;
import es.zenritec.compare.presentation.composable.TemperatureItemKt;
import es.zenritec.compare.presentation.model.CompareType;
import es.zenritec.compare.presentation.model.DayOrHourDisplayModel;
import es.zenritec.core.presentation.composable.component.LinkTextKt;
import es.zenritec.core.presentation.extensions.ScreenWidthType;
import es.zenritec.coretemp.presentation.compose.component.ItemLegendDataKt;
import es.zenritec.coretemp.presentation.compose.component.SortDialogDataItemKt;
import es.zenritec.coretemp.presentation.compose.component.SortDialogLocationInactiveItemKt;
import es.zenritec.coretemp.presentation.model.RedWarningDisplayModel;
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.SingleTextDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.SortTypeDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel;
import es.zenritec.coretemp.presentation.model.filter.FilterRegionDisplayModel;
import es.zenritec.coretemp.presentation.view.feature.rating.RatingBottomSheetDialog;
import es.zenritec.coretemp.presentation.view.feature.sortdialog.SortBottomSheetDialog;
import es.zenritec.editorialcontent.presentation.composable.EditorialBoxCarrouselKt;
import es.zenritec.filters.presentation.composable.FilterRegionItemKt;
import es.zenritec.pss.presentation.composable.PssRainChartKt;
import es.zenritec.pss.presentation.model.PssChartDisplayModel;
import es.zenritec.seasports.presentation.composable.FeaturedSportItemKt;
import es.zenritec.seasports.presentation.model.FeaturedSportDisplayModel;
import es.zenritec.ski.presentation.composable.SkiOpenPistesBoxKt;
import es.zenritec.ski.presentation.model.SkiInfoBoxTypeDisplayModel;
import es.zenritec.warnings.presentation.view.FilterWarningsBottomSheetDialog;
import es.zenritec.warnings.presentation.view.RedWarningBottomSheetDialogKt;
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel;
import es.zenritec.weather.presentation.composable.ItemHourHeaderKt;
import es.zenritec.weatherapp.presentation.adapter.DispatchAction;
import es.zenritec.weatherapp.presentation.composable.debug.MapDialogKt;
import es.zenritec.weatherapp.presentation.composable.home.HomeDayResumeKt;
import es.zenritec.weatherapp.presentation.composable.settings.SettingAirQualityScaleItemKt;
import es.zenritec.weatherapp.presentation.composable.settings.SettingCtaItemKt;
import es.zenritec.weatherapp.presentation.composable.settings.SettingLanguageItemKt;
import es.zenritec.weatherapp.presentation.composable.settings.SettingsHomeCtaItemKt;
import es.zenritec.weatherapp.presentation.model.SettingsLanguageDisplayModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback shared by several composables; {@code b} selects which captured call is re-run.
 */
public final class g implements Function2 {
    /**
     * Branch selector read by invoke. The values 0 to 27 have their own cases, and any other
     * value, negatives included, falls to the default branch that calls SettingsHomeCtaItem.
     */
    public final int b;
    /**
     * Receiver or first argument of the replayed call, depending on b. It may be a LifecycleOwner,
     * a NavBackStackEntry, a Modifier, a dialog object whose method is called, a
     * RedWarningDisplayModel or a String.
     */
    public final Object c;
    /**
     * Both constructors store the parameter named firstArg here, even though it is the third
     * parameter in one constructor and the second in the other.
     */
    public final Object f;
    /**
     * invoke passes this field before f in cases 12 and 23, so when adding a case, check which
     * field holds which callback.
     */
    public final Object d;
    /**
     * Cases 0 to 2 pass these flags through unchanged. Every later case sets bit 0 first and then
     * runs the result through updateChangedFlags.
     */
    public final int e;

    /**
     * Here the second positional parameter is the Function1, and it goes to d, while the third,
     * any kotlin Function, goes to f. The other constructor fills the same fields in a different
     * parameter order, so a swapped call compiles without complaint.
     */
    public g(Object target, Function1 secondArg, Function firstArg, int changedFlags, int kind) {
        this.b = kind;
        this.c = target;
        this.d = secondArg;
        this.f = firstArg;
        this.e = changedFlags;
    }

    /**
     * Stores the arguments with no type checks: firstArg goes to f and secondArg to d. A mismatch
     * between kind and the stored values only surfaces as a ClassCastException when invoke runs.
     */
    public g(Object target, Object firstArg, Object secondArg, int changedFlags, int kind) {
        this.b = kind;
        this.c = target;
        this.f = firstArg;
        this.d = secondArg;
        this.e = changedFlags;
    }

    /**
     * The cast (int) changedValue unboxes, so it throws NullPointerException on null and
     * ClassCastException on anything that is not an Integer. Each branch also casts the captured
     * fields, so a kind that does not match the stored values fails the same way.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                // Returns the callee's result as is rather than Unit.INSTANCE. Both the stored
                // flags e and the incoming changed value are forwarded.
                return LifecycleEffectKt.m((LifecycleOwner) c, (LifecycleStartStopEffectScope) f, (Function1) d, e, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                // Same shape as case 0, but f must be a LifecycleResumePauseEffectScope.
                return LifecycleEffectKt.f((LifecycleOwner) c, (LifecycleResumePauseEffectScope) f, (Function1) d, e, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                // d must be a Function2 of its own and is passed last among the captured values,
                // after the NavBackStackEntry and the SaveableStateHolder.
                return NavBackStackEntryProviderKt.c((NavBackStackEntry) c, (SaveableStateHolder) f, (Function2) d, e, composer, changed);
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                // Sets bit 0 of the stored flags. For example, e = 6 gives 6 | 1 = 7, while e = 7
                // stays 7, so the value is the same no matter how often this runs.
                int id = e | 1;
                // The composable receives flags derived here from e, not the changed argument that
                // invoke received.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                ((AirQualitySelectorBottomSheetDialog) c).AirQualitySelectorDialog((List<AirQualityMethodDisplayModel>) f, (Function0<Unit>) d, composer, updatedFlags);
                // Every case from 3 on returns Unit.INSTANCE, whatever the called composable does.
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // f is narrowed to the Info subtype, so any other BeachInfoBoxTypeDisplayModel
                // stored in f throws ClassCastException here.
                BeachMoreInfoBoxKt.BeachMoreInfoBox((Modifier.Companion) c, ((BeachInfoBoxTypeDisplayModel.Info) f), (Function1<? super BeachInfoBoxTypeDisplayModel.Info, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // c must be exactly Modifier.Companion. A Modifier chain stored in c fails this
                // cast.
                SingleTextItemKt.SingleTextItem((Modifier.Companion) c, (SingleTextDisplayModel) f, (Function0<Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // f is narrowed to CompareType.SelectData, and d must accept that same subtype.
                CompareSelectViewKt.CompareSelectView((Modifier.Companion) c, ((CompareType.SelectData) f), (Function1<? super CompareType.SelectData, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // Unlike the Companion cases, c is cast to plain Modifier, so any modifier chain
                // is accepted. f is a String and d a DayOrHourDisplayModel.
                TemperatureItemKt.TemperatureItem((Modifier) c, (String) f, (DayOrHourDisplayModel) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // f goes through as a raw List, so no element type is checked at this point.
                LinkTextKt.LinkText((Modifier) c, (List) f, (TextStyle) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // Both Strings pass straight through, f first and d second. Storing them in the
                // other fields swaps their positions in the call.
                ItemLegendDataKt.ItemLegendData((Modifier) c, (String) f, (String) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // d receives a SortTypeDisplayModel of any subtype, whereas case 11 narrows f to
                // one subtype.
                SortDialogDataItemKt.SortDialogDataItem((Modifier.Companion) c, (SortTypeDisplayModel) f, (Function1<? super SortTypeDisplayModel, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // f must be the ClosestStationsToLocation subtype, and d is typed for that subtype
                // only.
                SortDialogLocationInactiveItemKt.SortDialogLocationInactiveItem((Modifier.Companion) c, ((SortTypeDisplayModel.ClosestStationsToLocation) f), (Function1<? super SortTypeDisplayModel.ClosestStationsToLocation, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                ((RatingBottomSheetDialog) c).ratingDialog((Function1<? super Boolean, Unit>) d, (Function1<? super Integer, Unit>) f, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                ((SortBottomSheetDialog) c).SortDialog((List<SortTypeDisplayModel>) f, (Function0<Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // f is a DispatchAction and d a String, with no callback involved.
                EditorialBoxCarrouselKt.editorialTitleContent((Modifier) c, (DispatchAction) f, (String) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // f is the EditorialContentDisplayModel shown, and d accepts the same type.
                EditorialBoxCarrouselKt.newsContent((Modifier) c, ((EditorialContentDisplayModel) f), (Function1<? super EditorialContentDisplayModel, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // Follows the Companion, model, Function1 pattern, here with
                // FilterRegionDisplayModel.
                FilterRegionItemKt.FilterRegionItem((Modifier.Companion) c, (FilterRegionDisplayModel) f, (Function1<? super FilterRegionDisplayModel, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // d is itself a composable block, a Function2 of Composer and Integer. It is
                // handed over without being invoked here.
                PssRainChartKt.PssRainChart((Modifier) c, (PssChartDisplayModel) f, (Function2<? super Composer, ? super Integer, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // Follows the Companion, model, Function1 pattern with FeaturedSportDisplayModel.
                FeaturedSportItemKt.FeaturedSportItem((Modifier.Companion) c, (FeaturedSportDisplayModel) f, (Function1<? super FeaturedSportDisplayModel, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // d is PaddingValues rather than a callback, and f is narrowed to the
                // PistesOpenByLevel subtype.
                SkiOpenPistesBoxKt.SkiOpenPistesBox((Modifier.Companion) c, ((SkiInfoBoxTypeDisplayModel.PistesOpenByLevel) f), (PaddingValues) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                ((FilterWarningsBottomSheetDialog) c).WarningTypeItem((Modifier) f, (WarningTypeDisplayModel) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // This case has no Modifier: c holds the RedWarningDisplayModel, and f and d are
                // both Function0 callbacks, passed f first.
                RedWarningBottomSheetDialogKt.RedWarningDialog((RedWarningDisplayModel) c, (Function0<Unit>) f, (Function0<Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // d is cast to the boxed Integer type and is not unboxed in this class.
                ItemHourHeaderKt.ItemHourHeader((Modifier) c, (String) f, (Integer) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // c is a String. d, the Function1 taking a String, is passed before f, the
                // Function0.
                MapDialogKt.MapDialog((String) c, (Function1<? super String, Unit>) d, (Function0<Unit>) f, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // d is a ScreenWidthType and f a WeatherSegmentDisplayModel, passed in that field
                // order.
                HomeDayResumeKt.HomeDayResume((Modifier) c, (WeatherSegmentDisplayModel) f, (ScreenWidthType) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // f is an AirQualityMethodDisplayModel and d a Function0, the same field types
                // case 3 uses inside its List.
                SettingAirQualityScaleItemKt.SettingAirQualityScaleItem((Modifier.Companion) c, (AirQualityMethodDisplayModel) f, (Function0<Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                // c accepts any Modifier here, and d must take a SettingsDisplayModel.
                SettingCtaItemKt.SettingCtaItem((Modifier) c, (SettingsDisplayModel) f, (Function1<? super SettingsDisplayModel, Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                SettingLanguageItemKt.SettingLanguageItem((Modifier.Companion) c, (SettingsLanguageDisplayModel) f, (Function0<Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached for every b outside 0 to 27. f must then be a RoundedCornerShape and d a
            // Function0, or the casts below throw.
            default: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                int id = e | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(id);
                SettingsHomeCtaItemKt.SettingsHomeCtaItem((Modifier.Companion) c, (RoundedCornerShape) f, (Function0<Unit>) d, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
