/*
 * Captures the arguments of GridTitleBox, FilterList or showDaysHoursAd so one of them can be
 * re-run on recomposition, and each constructor fixes the kind that invoke later switches on. The
 * fields are typed loosely and reused with different meanings per kind, so invoke casts them back
 * to the types that each constructor stored. The int fields swap roles in particular: which one is
 * the changed word depends on the kind.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.filter.FilterConfiguration;
import es.zenritec.filters.presentation.composable.FilterListKt;
import es.zenritec.weather.presentation.composable.DaysHoursScreenKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the grid title box, filter list or days/hours screen; kind selects which one. */
public final class FilterListLambda implements Function2 {
    /**
     * Holds a Modifier for kinds 0 and 1 but the first Map for kind 2.
     */
    public final Object modifier;
    public final List items;
    /**
     * For kind 0 this is the changed word; for kinds 1 and 2 it is an ordinary int argument
     * forwarded unchanged.
     */
    public final int changedFlags;
    public final Object title;
    public final Object config;
    public final Function callback;
    /**
     * For kind 0 this is the trailing int passed last to GridTitleBox; for kinds 1 and 2 it is the
     * changed word that gets bit 0 set.
     */
    public final int flags;
    public final int kind;
    public final boolean checked;

    public FilterListLambda(Modifier.Companion companion, List list, boolean z, int i, String str, FilterConfiguration filterConfiguration, Function0<Unit> function0, int i2) {
        this.kind = 1;
        this.modifier = companion;
        this.items = list;
        this.checked = z;
        this.changedFlags = i;
        this.title = str;
        this.config = filterConfiguration;
        this.callback = function0;
        this.flags = i2;
    }

    /**
     * The second Map is stored in config and read back as the sixth argument to showDaysHoursAd.
     */
    public FilterListLambda(boolean z, Map map, int i, ArrayList arrayList, String str, Map map2, Function1 function1, int i2) {
        this.kind = 2;
        this.checked = z;
        this.modifier = map;
        this.changedFlags = i;
        this.items = arrayList;
        this.title = str;
        this.config = map2;
        this.callback = function1;
        this.flags = i2;
    }

    public FilterListLambda(Modifier modifier, ArrayList arrayList, Integer num, boolean z, Integer num2, Function1 boxEventHandler, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.items = arrayList;
        this.title = num;
        this.checked = z;
        this.config = num2;
        this.callback = boxEventHandler;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constructors set only kinds 0, 1 and 2, so the default branch is reached just for
        // kind 2.
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArrayList arrayList = (ArrayList) this.items;
                Function1 boxEventHandler = (Function1) this.callback;
                int i2 = this.flags;
                GridTitleBoxKt.GridTitleBox((Modifier) this.modifier, arrayList, (Integer) this.title, this.checked, (Integer) this.config, boxEventHandler, composer, updateChangedFlags, i2);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Object obj3 = this.config;
                Function0 function0 = (Function0) this.callback;
                // changedFlags sits fourth among the arguments here as a plain value, not in the
                // flag slot.
                FilterListKt.FilterList((Modifier.Companion) this.modifier, this.items, this.checked, this.changedFlags, (String) this.title, (FilterConfiguration) obj3, function0, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Map map = (Map) this.config;
                Function1 function1 = (Function1) this.callback;
                DaysHoursScreenKt.showDaysHoursAd(this.checked, (Map) this.modifier, this.changedFlags, (ArrayList) this.items, (String) this.title, map, function1, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
