/*
 * Keeps the arguments of one editorial composable call so that Compose can run the call again when
 * its recompose scope restarts. Compose passes a Composer and a changed-flags Integer to invoke().
 * Only the Composer is forwarded, and the stored $changed bits replace the Integer. The tag set at
 * construction picks which of two composables gets the replay. Both take the same five captured
 * values in the same order, followed by the Composer and the flags.
 */
package es.zenritec.editorialcontent.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import es.zenritec.weatherapp.presentation.adapter.DispatchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorialBoxCarouselLambda implements Function2 {
    // 0: recomposes EditorialContent, otherwise EditorialBox
    public final int classId;
    public final Modifier $modifier;
    public final boolean $wrapWidth;
    public final WrapDisplayModel $wrapDisplayModel;
    public final Function1 $onSelectContent;
    public final DispatchAction $onSponsorClick;
    /**
     * Change-tracking bits captured from the first call. They are replayed on each restart rather
     * than taken from Compose's Integer argument.
     */
    public final int $changed;

    public EditorialBoxCarouselLambda(Modifier modifier, boolean z, WrapDisplayModel wrapDisplayModel, Function1 function1, DispatchAction dispatchAction, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$wrapWidth = z;
        this.$wrapDisplayModel = wrapDisplayModel;
        this.$onSelectContent = function1;
        this.$onSponsorClick = dispatchAction;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DispatchAction dispatchAction = this.$onSponsorClick;
                // OR-ing 1 sets bit 0 of the flags, which marks the replay to recompose rather
                // than skip. For example, a stored $changed of 6 becomes 7 before
                // updateChangedFlags normalizes it.
                EditorialBoxCarrouselKt.EditorialContent(this.$modifier, this.$wrapWidth, this.$wrapDisplayModel, this.$onSelectContent, dispatchAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DispatchAction dispatchAction2 = this.$onSponsorClick;
                // Same restart path as the case above, with identical arguments, but it targets
                // EditorialBox instead.
                EditorialBoxCarrouselKt.EditorialBox(this.$modifier, this.$wrapWidth, this.$wrapDisplayModel, this.$onSelectContent, dispatchAction2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
