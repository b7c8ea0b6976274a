/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The variant field is fixed by the constructor that ran, and it picks
 * the branch. Variant 0 passes the flag, a Function2, both int masks, the Composer and the call's
 * int to NavComposeUtils_androidKt.a and returns its result. Variant 1 renders
 * EditorialTabsShimmer with a Modifier and returns Unit. The content field is typed Object so both
 * cases can share it, and invoke casts it back, so it must match the variant's constructor.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import es.zenritec.editorialcontent.presentation.composable.EditorialTabsShimmerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavTabsShimmerLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final boolean flag;
    public final int changedFlags;
    public final int otherFlags;

    // constructor para primer caso
    public NavTabsShimmerLambda(boolean flag, Function2 content, int changedFlags, int otherFlags) {
        this.variant = 0;
        this.flag = flag;
        this.content = content;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    // constructor para segundo caso
    public NavTabsShimmerLambda(Modifier content, boolean flag, int changedFlags, int otherFlags) {
        this.variant = 1;
        this.content = content;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) o;
                // Unlike the other branch, this value is unboxed and forwarded, so a null Integer
                // throws here.
                int intValue = ((Integer) o1).intValue();
                int changed = changedFlags;
                int other = otherFlags;
                Function2 function2 = (Function2) content;
                boolean enabled = flag;
                return NavComposeUtils_androidKt.a(enabled, function2, changed, other, composer, intValue);
            }
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Bit 0 is set before Compose's updateChangedFlags adjusts the mask, so a stored 4
                // is passed in as 5. otherFlags goes through as stored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) content;
                boolean enabled = flag;
                int otherFlags = this.otherFlags;
                EditorialTabsShimmerKt.EditorialTabsShimmer(modifier, enabled, composer, flags, otherFlags);
                return Unit.INSTANCE;

            }
        }
    }
}
