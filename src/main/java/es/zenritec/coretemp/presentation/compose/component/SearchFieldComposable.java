/*
 * Stores arguments for one of three composables and replays the call when invoked with a Composer:
 * kind 0 calls SearchEditableView, kind 1 MapType, any other kind WidgetSwitchCtaItem. Each
 * constructor sets kind itself and fills the shared Object and Function fields with the types its
 * composable needs. The casts in invoke therefore match for objects built through these
 * constructors. Every branch passes a literal 0 as the last argument.
 */
package es.zenritec.coretemp.presentation.compose.component;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import es.zenritec.maps.presentation.feature.detail.MapTypeKt;
import es.zenritec.maps.presentation.feature.detail.MapTypeViewModel;
import es.zenritec.weatherapp.presentation.composable.widget.WidgetSwitchCtaItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldComposable implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    /**
     * A Function1 for kinds 0 and 1 and a Function0 for kind 2, hence the common Function type.
     */
    public final Function $onValueChange;
    // Modifier or Bundle, depending on kind
    public final Object $modifier;
    /**
     * Int argument handed on as is. It is the second argument for SearchEditableView and the third
     * for MapType and WidgetSwitchCtaItem.
     */
    public final int $textRes;
    public final int kind;
    // String, MapTypeViewModel or TextStyle, depending on kind
    public final Object mapTypeViewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Setting the lowest bit marks a forced change for the Compose runtime. The second
                // argument only has to be a non-null Integer and is otherwise ignored.
                int i = this.$changed | 1;
                String str = (String) this.mapTypeViewModel;
                boolean z = this.$enabled;
                Function1 function1 = (Function1) this.$onValueChange;
                SearchEditableViewKt.SearchEditableView((Modifier) this.$modifier, this.$textRes, str, z, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), 0);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                int i2 = this.$changed | 1;
                // For kind 1, the field named $modifier holds the Bundle from the second
                // constructor, and MapType receives no Modifier.
                Bundle bundle = (Bundle) this.$modifier;
                boolean z2 = this.$enabled;
                int i3 = this.$textRes;
                Function1 function12 = (Function1) this.$onValueChange;
                MapTypeViewModel mapTypeViewModel = (MapTypeViewModel) this.mapTypeViewModel;
                MapTypeKt.MapType(bundle, z2, i3, function12, mapTypeViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2), 0);
                return unit;
            default:
                ((Integer) obj2).getClass();
                int i4 = this.$changed | 1;
                boolean z3 = this.$enabled;
                Function0 function0 = (Function0) this.$onValueChange;
                WidgetSwitchCtaItemKt.WidgetSwitchCtaItem((Modifier) this.$modifier, (TextStyle) this.mapTypeViewModel, this.$textRes, z3, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i4), 0);
                return unit;
        }
    }

    /**
     * Constructor for kind 0; the String is stored in the field named mapTypeViewModel.
     */
    public SearchFieldComposable(Modifier modifier, int i, String str, boolean z, Function1 function1, int i2) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$textRes = i;
        this.mapTypeViewModel = str;
        this.$enabled = z;
        this.$onValueChange = function1;
        this.$changed = i2;
    }

    /**
     * Constructor for kind 1, the only one taking a Bundle and a MapTypeViewModel.
     */
    public SearchFieldComposable(Bundle bundle, boolean z, int i, Function1 function1, MapTypeViewModel mapTypeViewModel, int i2) {
        this.kind = 1;
        this.$modifier = bundle;
        this.$enabled = z;
        this.$textRes = i;
        this.$onValueChange = function1;
        this.mapTypeViewModel = mapTypeViewModel;
        this.$changed = i2;
    }

    /**
     * Constructor for kind 2, which stores a TextStyle in mapTypeViewModel and a Function0
     * callback in $onValueChange.
     */
    public SearchFieldComposable(Modifier modifier, TextStyle textStyle, int i, boolean z, Function0 function0, int i2) {
        this.kind = 2;
        this.$modifier = modifier;
        this.mapTypeViewModel = textStyle;
        this.$textRes = i;
        this.$enabled = z;
        this.$onValueChange = function0;
        this.$changed = i2;
    }
}
