/*
 * Holds every argument of one BaseWarningScreen call so it can be made again with a Composer.
 * invoke replays the stored modifier, view model, options, callbacks, content and item content,
 * and passes the stored defaults unchanged.
 */
package es.zenritec.warnings.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BaseWarningScreenContent implements Function2 {
    public final Modifier modifier;
    public final BaseWarningViewModel viewModel;
    public final boolean firstOption;
    public final boolean secondOption;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final ComposableLambda content;
    public final Function3 itemContent;
    /**
     * Flags from the original call; they are reused on every invoke, not replaced by the caller's
     * Integer.
     */
    public final int changed;
    public final int defaults;

    public BaseWarningScreenContent(Modifier modifier, BaseWarningViewModel baseWarningViewModel, boolean firstOption, boolean secondOption, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, ComposableLambda content, Function3 itemContent, int changed, int defaults) {
        this.modifier = modifier;
        this.viewModel = baseWarningViewModel;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.content = content;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit value 1 is ORed into the stored flags before
        // RecomposeScopeImplKt.updateChangedFlags; for example, stored flags 6 become 7 before
        // that call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // content is passed as a Function2, the type BaseWarningScreen accepts for that parameter.
        BaseWarningScreenKt.BaseWarningScreen(this.modifier, this.viewModel, this.firstOption, this.secondOption, this.firstCallback, this.secondCallback, this.thirdCallback, (Function2) this.content, this.itemContent, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
