/*
 * Compose restart lambda that calls SplashScreen again when variant is 0, or SplashScreenContent
 * otherwise, with the three callbacks, content lambda and ViewModel captured at construction. This
 * lets a recompose scope rerun the composable that created it. invoke takes the new Composer from
 * its first argument, while the changed flags are always derived from the stored changed value
 * rather than from the second argument.
 */
package es.zenritec.weatherapp.presentation.view.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SplashScreenRecomposer implements Function2 {
    // 0 recomposes SplashScreen, any other value SplashScreenContent
    public final int variant;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function2 content;
    public final SplashViewModel viewModel;
    public final int changed;

    public SplashScreenRecomposer(Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function2 content, SplashViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.content = content;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing in the lowest bit means a stored changed of 6 is passed as 7 to
                // updateChangedFlags before the composable is called again.
                SplashScreenKt.SplashScreen(this.firstCallback, this.secondCallback, this.thirdCallback, this.content, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SplashScreenKt.SplashScreenContent(this.firstCallback, this.secondCallback, this.thirdCallback, this.content, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
