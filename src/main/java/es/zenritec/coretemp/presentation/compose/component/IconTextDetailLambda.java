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
    public final int changedFlags;
    public final int kind;

    /**
     * i is the changed word and i2 the kind. Kind 0 draws IconTextDetailItem; any other value
     * draws IconTextDetails.
     */
    public IconTextDetailLambda(Modifier modifier, IconTextDetailsDisplayModel iconTextDetailsDisplayModel, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.model = iconTextDetailsDisplayModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches set bit 0, the force flag, on the captured changed word so the callee runs
        // its body instead of skipping. The int argument is ignored.
        switch (i) {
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
