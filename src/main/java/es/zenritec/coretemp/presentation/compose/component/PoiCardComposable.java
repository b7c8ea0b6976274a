/*
 * Stores every argument of PoiCardInfo and calls it again with them when invoked with a Composer.
 * PoiCardInfo draws a card with title, subtitle, background, icon, temperature, wind and POI type,
 * plus selected, favourite and enabled states. The nested content lambda is forwarded as the
 * card's Function2 content slot, and three integer flag words travel with the call.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.model.BackgroundDisplayModel;
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PoiCardComposable implements Function2 {
    public final int $changed;
    public final int $changed1;
    /**
     * Third flag word, forwarded raw without updateChangedFlags.
     */
    public final int $changed2;
    /**
     * Cast to Function2 at the call. This works because the Compose runtime defines
     * ComposableLambda as a Function2 taking a Composer and an Int.
     */
    public final ComposableLambda $content;
    public final PaddingValues $contentPadding;
    public final BackgroundDisplayModel background;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;
    public final TemperatureDisplayModel temperature;
    public final WeatherPoiTypeDisplayModel poiType;
    public final Function1 $onClick;
    public final WindDisplayModel wind;
    public final IconDisplayModel icon;
    public final boolean $isSelected;
    public final boolean $isFavorite;
    public final boolean $isEnabled;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Only the first word gets the lowest, forced-change bit. The first and second words pass
        // through updateChangedFlags, and the third is forwarded as is. Example: a captured
        // $changed of 6 becomes 7 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        PoiCardInfoKt.PoiCardInfo(this.$modifier, this.$contentPadding, this.$title, this.$subtitle, this.background, this.icon, this.temperature, this.wind, this.poiType, this.$isSelected, this.$isFavorite, this.$isEnabled, this.$onClick, this.$onLongClick, (Function2) this.$content, (Composer) composer, changedFlags, changedFlags1, this.$changed2);
        return Unit.INSTANCE;
    }

    /**
     * Parameters follow PoiCardInfo's argument order one for one, which keeps invoke a straight
     * copy of the fields.
     */
    public PoiCardComposable(Modifier modifier, PaddingValues contentPadding, String title, String subtitle, BackgroundDisplayModel background, IconDisplayModel icon, TemperatureDisplayModel temperature, WindDisplayModel wind, WeatherPoiTypeDisplayModel poiType, boolean isSelected, boolean isFavorite, boolean isEnabled, Function1 onClick, Function0 onLongClick, ComposableLambda content, int changed, int changed1, int changed2) {
        this.$modifier = modifier;
        this.$contentPadding = contentPadding;
        this.$title = title;
        this.$subtitle = subtitle;
        this.background = background;
        this.icon = icon;
        this.temperature = temperature;
        this.wind = wind;
        this.poiType = poiType;
        this.$isSelected = isSelected;
        this.$isFavorite = isFavorite;
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }
}
