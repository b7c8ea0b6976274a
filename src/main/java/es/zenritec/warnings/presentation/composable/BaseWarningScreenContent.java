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

/**
 * Restart block for BaseWarningScreen: it re-invokes the composable with the arguments captured
 * from the first call.
 */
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
    public final int changed;
    public final int defaults;

    public BaseWarningScreenContent(Modifier modifier, BaseWarningViewModel baseWarningViewModel, boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, ComposableLambda composableLambda, Function3 function3, int i, int i2) {
        this.modifier = modifier;
        this.viewModel = baseWarningViewModel;
        this.firstOption = z;
        this.secondOption = z2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.content = composableLambda;
        this.itemContent = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 marks the restarted call as forced, so it does not skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed unchanged, so parameters that were defaulted before stay defaulted.
        BaseWarningScreenKt.BaseWarningScreen(this.modifier, this.viewModel, this.firstOption, this.secondOption, this.firstCallback, this.secondCallback, this.thirdCallback, (Function2) this.content, this.itemContent, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
