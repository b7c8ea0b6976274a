package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weather.presentation.composable.ItemCtaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for composables taking a modifier and a click action; kind selects which one. */
public final class CardInfoItemLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 content;
    public final int changedFlags;
    public final int kind;

    /**
     * Parameter order differs from field order: i is the changed word and i2 the kind.
     */
    public CardInfoItemLambda(Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kind 0 draws CardInfoEmpty and every other value falls through to ItemCta. Both get the
        // same flag update with bit 0 set.
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CardInfoVerticalKt.CardInfoEmpty(this.modifier, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ItemCtaKt.ItemCta(this.modifier, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
