/*
 * Re-runs one of two composables from captured arguments when called with a Composer and an
 * Integer: `branch` 0 calls SearchView and any other value calls ActiveDetailItem. Each
 * constructor fixes `branch` and decides what `firstArgument` and `secondArgument` hold, so the
 * casts in invoke only succeed for values stored by the matching constructor. Both cases set the
 * lowest bit of the stored changed mask, pass the default mask through untouched and return Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import es.zenritec.coretemp.presentation.compose.component.ActiveDetailItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchAndDetailLambda implements Function2 {
    public final int $$changedBits;
    public final int $$default;
    public final int branch;
    public final Modifier modifier;
    public final String name;
    /**
     * A Function0 action for branch 0, or an Integer icon for branch 1.
     */
    public final Object firstArgument;
    /**
     * A Function0 action for branch 0, or a Color for branch 1.
     */
    public final Object secondArgument;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public SearchAndDetailLambda(Modifier modifier, String name, boolean firstFlag, boolean secondFlag, Function0 firstAction, Function0 secondAction, int changedBits, int defaultBits) {
        this.branch = 0;
        this.modifier = modifier;
        this.name = name;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArgument = firstAction;
        this.secondArgument = secondAction;
        this.$$changedBits = changedBits;
        this.$$default = defaultBits;
    }

    public SearchAndDetailLambda(Modifier modifier, Integer icon, String name, Color color, boolean firstFlag, boolean secondFlag, int changedBits, int defaultBits) {
        this.branch = 1;
        this.modifier = modifier;
        this.firstArgument = icon;
        this.name = name;
        this.secondArgument = color;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.$$changedBits = changedBits;
        this.$$default = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                {
                    // The Integer argument on the next line is only checked: null throws
                    // NullPointerException and a non-Integer throws ClassCastException, but its
                    // value is never used.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
                    Function0 secondAction = (Function0) this.secondArgument;
                    int $default = this.$$default;
                    SearchViewKt.SearchView(this.modifier, this.name, this.firstFlag, this.secondFlag, (Function0) this.firstArgument, secondAction, composer, updateChangedFlags, $default);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
                    Object modifierValue = this.modifier;
                    Object iconValue = this.firstArgument;
                    // secondFlag goes into the sixth argument and firstFlag into the fifth,
                    // matching the order in which the second constructor received them.
                    boolean isAtStartNode = this.secondFlag;
                    boolean flag = this.firstFlag;
                    int $default = this.$$default;
                    ActiveDetailItemKt.ActiveDetailItem((Modifier) modifierValue, (Integer) iconValue, this.name, (Color) this.secondArgument, flag, isAtStartNode, composer2, updateChangedFlags2, $default);
                    return Unit.INSTANCE;
                }
        }
    }
}
