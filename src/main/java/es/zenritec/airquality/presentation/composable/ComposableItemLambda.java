/*
 * One restart-lambda class serves nine composable calls. The variant number picks which composable
 * invoke replays, and the untyped fields first and model carry that composable's arguments. Each
 * branch casts first and model to the types it expects, builds the changed mask from the stored
 * changedFlags with bit 0 set, calls its composable with the stored enabled flag, and returns
 * Unit. Both constructors fill the same fields and differ only in parameter order and in the
 * declared type of first.
 */
package es.zenritec.airquality.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel;
import es.zenritec.beaches.presentation.composable.BeachEnabledItemKt;
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel;
import es.zenritec.core.presentation.extensions.ScreenWidthType;
import es.zenritec.coretemp.presentation.compose.component.ImageInfoViewKt;
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel;
import es.zenritec.coretemp.presentation.view.feature.legend.AirQualityLegendKt;
import es.zenritec.moon.presentation.composable.MoonInfoItemKt;
import es.zenritec.moon.presentation.model.MoonInfoDisplayModel;
import es.zenritec.notifications.presentation.composable.NotificationHistoryItemKt;
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel;
import es.zenritec.ski.presentation.composable.SkiEnabledItemKt;
import es.zenritec.ski.presentation.model.SkiExtraInfoDisplayModel;
import es.zenritec.weather.presentation.composable.DayWeatherItemKt;
import es.zenritec.weather.presentation.model.DayDisplayModel;
import es.zenritec.weatherapp.presentation.composable.home.HomeDayResumeShimmerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableItemLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final boolean enabled;
    public final Object model;
    public final int changedFlags;

    /**
     * Used when first need not be a Modifier. Variant 3, for instance, expects a String title in
     * first and a List in model.
     */
    public ComposableItemLambda(Object first, Object model, boolean enabled, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.model = model;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Fills the same fields with a Modifier in first. Note that here enabled comes before model in
     * the argument order.
     */
    public ComposableItemLambda(Modifier modifier, boolean enabled, Object model, int changedFlags, int variant) {
        this.variant = variant;
        this.first = modifier;
        this.enabled = enabled;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        // Variants 0 to 7 each map to one composable, and any other value, negatives included,
        // falls to the HomeDayResumeShimmer branch. If the variant and the stored types do not
        // match, the cast throws ClassCastException during invoke, not during construction.
        switch (variant) {
            case 0:
                integer.getClass();
                // A stored changedFlags of 0 reaches the composable as updateChangedFlags(1).
                // Every branch sets bit 0 the same way.
                int flags0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var model0 = (AirQualityHourlyDisplayModel) model;
                var enabled0 = enabled;
                Modifier modifier0 = (Modifier) first;
                AirQualitySummaryKt.HourDayInfo(modifier0, model0, enabled0, composer, flags0);
                return Unit.INSTANCE;
            case 1 :
                integer.getClass();
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var model1 = (BeachActiveDetailDisplayModel) model;
                var enabled1 = enabled;
                // Variants 1, 4 and 6 cast first to Modifier.Companion. Only the bare Modifier
                // companion object passes that cast; a chained modifier such as one from padding
                // throws here.
                Modifier.Companion modifier1 = (Modifier.Companion) first;
                BeachEnabledItemKt.BeachEnabledItem(modifier1, model1, enabled1, composer, flags1);
                return Unit.INSTANCE;
            case 2 :
                integer.getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var model2 = (ImageInfoDisplayModel) model;
                var enabled2 = enabled;
                Modifier modifier2 = (Modifier) first;
                ImageInfoViewKt.ImageInfoView(modifier2, model2, enabled2, composer, flags2);
                return Unit.INSTANCE;
            case 3 :
                // Variant 3 unboxes with intValue rather than calling getClass, but both throw on
                // a null Integer.
                integer.intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // first holds the legend title and model holds the entry list, and this call takes
                // no modifier.
                String title3 = (String) first;
                var enabled3 = enabled;
                List items3 = (List) model;
                AirQualityLegendKt.AirQualityLegend(title3, items3, enabled3, composer, flags3);
                return Unit.INSTANCE;
            case 4 :
                integer.getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var enabled4 = enabled;
                var model4 = (MoonInfoDisplayModel) model;
                Modifier.Companion first4 = (Modifier.Companion) first;
                // MoonInfoItem takes enabled before the model, unlike the item calls in variants
                // 0, 1, 2, 5 and 6.
                MoonInfoItemKt.MoonInfoItem(first4, enabled4, model4, composer, flags4);
                return Unit.INSTANCE;
            case 5 :
                integer.getClass();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var model5 = (NotificationHistoryDisplayModel) model;
                var enabled5 = enabled;
                Modifier modifier5 = (Modifier) first;
                NotificationHistoryItemKt.NotificationHistoryItem(modifier5, model5, enabled5, composer, flags5);
                return Unit.INSTANCE;
            case 6:
                integer.getClass();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var enabled6 = enabled;
                var model6 = (SkiExtraInfoDisplayModel) model;
                Modifier.Companion mod6 = (Modifier.Companion) first;
                SkiEnabledItemKt.SkiEnabledItem(mod6, model6, enabled6, composer, flags6);
                return Unit.INSTANCE;

            case 7:
                integer.getClass();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var enabled7 = enabled;
                var model7 = (DayDisplayModel) model;
                var mod7 = (Modifier) first;
                DayWeatherItemKt.ItemDayPrecipitationWind(mod7, model7, enabled7, composer, flags7);
                return Unit.INSTANCE;
            default:
                integer.getClass();
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                var enabled8 = enabled;
                var model8 = (ScreenWidthType) model;
                var mod8 = (Modifier) first;
                // HomeDayResumeShimmer receives enabled before the ScreenWidthType stored in
                // model.
                HomeDayResumeShimmerKt.HomeDayResumeShimmer(mod8, enabled8, model8, composer, flags8);
                return Unit.INSTANCE;


        }
    }
}
