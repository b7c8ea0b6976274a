package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-runs the CTA group content with its captured arguments. */
public final class CtaGroupBoxLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final List items;
    public final boolean enabled;
    public final boolean selected;
    public final RoundedCornerShape shape;
    public final PaddingValues padding;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    /**
     * There are two changed words and one trailing int. changedFlags gets bit 0 set, changedFlags1
     * only goes through updateChangedFlags, and flags is forwarded as is.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int flags;

    public CtaGroupBoxLambda(Modifier modifier, String str, String str2, List list, boolean z, boolean z2, RoundedCornerShape roundedCornerShape, PaddingValues paddingValues, Function1 function1, Function1 function12, Function1 function13, int i, int i2, int i3) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.items = list;
        this.enabled = z;
        this.selected = z2;
        this.shape = roundedCornerShape;
        this.padding = paddingValues;
        this.onFirstChange = function1;
        this.onSecondChange = function12;
        this.onThirdChange = function13;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No bit 0 here; the force flag goes only into the first changed word.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        Function1 function1 = this.onThirdChange;
        int i = this.flags;
        CtaGroupBoxKt.CtaGroupContent(this.modifier, this.title, this.subtitle, this.items, this.enabled, this.selected, this.shape, this.padding, this.onFirstChange, this.onSecondChange, function1, (Composer) obj, updateChangedFlags, updateChangedFlags2, i);
        return Unit.INSTANCE;
    }
}
