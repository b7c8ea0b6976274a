/*
 * Provides restart lambdas for composables across several features. Each instance stores a
 * modifier, a data value and the caller's changed mask, and on invoke it calls one composable
 * chosen by caseId with those values, the Composer and a recomputed changed mask. Field roles
 * depend on the case, so the constructor arguments must have the types the chosen case casts to,
 * or invoke throws ClassCastException. Cases 3 and 6 and the default case put values other than a
 * modifier and a data model in the two object fields.
 */
package es.zenritec.ski.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.DotInfoDisplayModel;
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel;
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel;
import es.zenritec.ski.presentation.model.SkiCamDisplayModel;
import es.zenritec.tide.presentation.composable.TideDetailItemKt;
import es.zenritec.tide.presentation.model.TideDisplayModel;
import es.zenritec.video.presentation.composable.RelatedVideosKt;
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel;
import es.zenritec.weather.presentation.composable.HourWeatherVerticalItemKt;
import es.zenritec.weather.presentation.composable.WeatherDetailItemKt;
import es.zenritec.weather.presentation.model.HourDisplayModel;
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel;
import es.zenritec.weatherapp.presentation.composable.debug.DebugTitleHeaderKt;
import es.zenritec.weatherapp.presentation.composable.home.HomeDotsKt;
import es.zenritec.weatherapp.presentation.composable.settings.SettingsTitleItemKt;
import es.zenritec.weatherapp.presentation.composable.widget.WidgetTitleKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableItemDispatcher implements Function2 {
    public final int $$skCaseId;
    public final Object $data;
    public final Object $modifier;
    /**
     * The changed-flags mask received by the original call, reused each time the composable is
     * called again.
     */
    public final int $mask0;

    /**
     * Any caseId above 9, and any negative one, reaches the WidgetTitle default case.
     */
    public ComposableItemDispatcher(Object modifier, Object data, int mask0, int caseId) {
        this.$$skCaseId = caseId;
        this.$modifier = modifier;
        this.$data = data;
        this.$mask0 = mask0;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        Object result;
        switch ($$skCaseId) {
            case 0: {
                ((Integer) p2).intValue();
                // The second argument is unboxed only as a type check and is otherwise ignored.
                // The lowest bit is set on the stored mask before updateChangedFlags adjusts it,
                // so a mask of 6 is passed in as 7 and a mask of 7 stays 7.
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                // Cases 0, 6 and 8 cast the modifier to Modifier.Companion rather than Modifier,
                // so they need exactly the companion object.
                SkiCamItemKt.SkiCamItem((Modifier.Companion) $modifier, (SkiCamDisplayModel) $data, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                ((Integer) p2).intValue();
                // Mask handling is the same in every case; only the target composable and the
                // casts differ.
                TideDetailItemKt.TideDetailItem((Modifier.Companion) $modifier, (TideDisplayModel) $data, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($mask0 | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                ((Integer) p2).intValue();
                RelatedVideosKt.NextVideo((Modifier) $modifier, (RelatedVideoDisplayModel) $data, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($mask0 | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                ((Integer) p2).intValue();
                // Here the modifier field carries the video list and the data field carries a
                // Function1 that takes a RelatedVideoDisplayModel.
                RelatedVideosKt.RelatedVideos((List<RelatedVideoDisplayModel>) $modifier, (Function1<? super RelatedVideoDisplayModel, Unit>) $data, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($mask0 | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                HourDisplayModel hour = (HourDisplayModel) $data;
                HourWeatherVerticalItemKt.ItemHourPrecipitationWind((Modifier) $modifier, hour, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                WeatherDetailItemKt.WeatherDetailItem((Modifier) $modifier, (WeatherDetailItemDisplayModel) $data, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                String title = (String) $data;
                // The title string sits in the data field and is passed first, with the modifier
                // second.
                DebugTitleHeaderKt.debugTitleHeader(title, (Modifier.Companion) $modifier, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                HomeDotsKt.homeDots((Modifier) $modifier, (WeatherHomeBoxDisplayModel) $data, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                HomeDotsKt.dotItem((Modifier.Companion) $modifier, (DotInfoDisplayModel) $data, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                SettingsDisplayModel dataSettings = (SettingsDisplayModel) $data;
                SettingsTitleItemKt.SettingsTitleItem((Modifier) $modifier, dataSettings, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ((Integer) p2).intValue();
                // The default case reverses the field roles: the modifier field holds the title
                // string and the data field holds the Modifier.
                WidgetTitleKt.WidgetTitle((String) $modifier, (Modifier) $data, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($mask0 | 1));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }

    /**
     * Always builds case 6 and takes the title first, so a debug header can be recorded without
     * passing a caseId.
     */
    public ComposableItemDispatcher(String data, Modifier.Companion modifier, int mask0) {
        this.$$skCaseId = 6;
        this.$data = data;
        this.$modifier = modifier;
        this.$mask0 = mask0;
    }
}
