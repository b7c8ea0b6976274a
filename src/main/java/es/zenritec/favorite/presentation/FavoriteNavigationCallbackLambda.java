/*
 * Holds a navigation callback object and a kind fixed at construction, so one class serves as two
 * no-argument actions. The two differ only in the boolean they pass, and invoke always returns
 * Unit.
 */
package es.zenritec.favorite.presentation;

// Kind 0 passes true to the navigation callback; any other kind passes false.
public final class FavoriteNavigationCallbackLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final androidx.navigation.fragment.c navigationCallback;

    public FavoriteNavigationCallbackLambda(final androidx.navigation.fragment.c navigationCallback, final int kind) {
        super();
        this.kind = kind;
        this.navigationCallback = navigationCallback;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kind is only compared with 0, so any other value selects false.
        switch (kind) {
            case 0: {
                navigationCallback.invoke(true);
                break;
            }
            default: {
                navigationCallback.invoke(false);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
