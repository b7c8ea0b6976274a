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
     * Parameter order differs from field order: the changed word comes before the kind.
     */
    public CardInfoItemLambda(Modifier modifier, Function0 content, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Kind 0 draws CardInfoEmpty and every other value falls through to ItemCta. Both get the
        // same flag update with bit 0 set.
        switch (kind) {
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
