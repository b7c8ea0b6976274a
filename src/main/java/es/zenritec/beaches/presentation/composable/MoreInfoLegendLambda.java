/*
 * Captures the arguments of either MoreInfoItem or AirQualityLegendItem so that the call can be
 * replayed later with a new Composer. The constructor used sets switchCase. invoke relies on
 * switchCase to know whether value holds a String or an Integer, and whether modifier is a plain
 * Modifier or a Modifier.Companion. The other fields are passed through as stored, with
 * changedFlags rebuilt by updateChangedFlags.
 */
package es.zenritec.beaches.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import es.zenritec.coretemp.presentation.view.feature.legend.AirQualityLegendKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoreInfoLegendLambda implements Function2 {
    // 0 restarts MoreInfoItem, any other value restarts AirQualityLegendItem
    public final int switchCase;

    public final Modifier modifier;
    public final int index;
    public final String title;

    public final Object value;

    public final long firstValue;
    public final Color color;

    public final long secondValue;
    public final int changedFlags;

    public MoreInfoLegendLambda(Modifier modifier, int i, String str, String str2, long firstValue, long secondValue, Color color, int changedFlags) {
        this.switchCase = 0;
        this.modifier = modifier;
        this.index = i;
        this.title = str;
        this.value = str2;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    /**
     * Maps random1 to firstValue, random2 to index, nullValue to value and random3 to secondValue.
     * invoke hands them to AirQualityLegendItem in this same order, so reordering either side
     * shifts the arguments.
     */
    public MoreInfoLegendLambda(Modifier.Companion companion, String str, Color color, long random1, int random2, Integer nullValue, long random3, int changedFlags) {
        this.switchCase = 1;
        this.modifier = companion;
        this.title = str;
        this.color = color;
        this.firstValue = random1;
        this.index = random2;
        this.value = nullValue;
        this.secondValue = random3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.switchCase) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();

                // The Int argument is only type-checked by a cast and does not reach the call. Bit
                // 0 is set before updateChangedFlags, so a saved changedFlags of 0 goes in as 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                long secondValue = this.secondValue;
                Color trailingColor = this.color;

                MoreInfoItemKt.MoreInfoItem(this.modifier, this.index, this.title, (String) this.value, this.firstValue, secondValue, trailingColor, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();

                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // A null stored in value passes this cast and reaches AirQualityLegendItem as
                // null.
                Integer value = (Integer) this.value;
                long secondValue = this.secondValue;
                Color trailingColor = this.color;
                Modifier.Companion modifier = (Modifier.Companion)this.modifier;

                AirQualityLegendKt.AirQualityLegendItem(modifier, this.title, trailingColor, this.firstValue, this.index, value, secondValue, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
