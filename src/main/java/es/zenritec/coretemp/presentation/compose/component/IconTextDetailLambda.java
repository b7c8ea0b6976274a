/*
 * Keeps a modifier and an icon/text details model so Compose can call invoke again on
 * recomposition. It redraws the same model with either the single item or the full details
 * composable.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the icon/text detail composables; kind selects which one. */
public final class IconTextDetailLambda implements Function2 {
    public final Modifier modifier;
    public final IconTextDetailsDisplayModel model;
    /**
     * Changed word from the original call; invoke sets bit 0 before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * The changed word comes before the kind. Kind 0 draws IconTextDetailItem; any other value
     * draws IconTextDetails.
     */
    public IconTextDetailLambda(Modifier modifier, IconTextDetailsDisplayModel model, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Both branches ignore the incoming changed value and take their flags only from the
        // stored word. The first argument must be a Composer or the cast throws.
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconTextDetailViewKt.IconTextDetailItem(this.modifier, this.model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconTextDetailsKt.IconTextDetails(this.modifier, this.model, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
