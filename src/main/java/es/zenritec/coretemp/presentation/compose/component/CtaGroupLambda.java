/*
 * Stores five arguments, a changed word and a kind so Compose can re-invoke one of thirteen
 * composables on recomposition. invoke switches on kind to pick the target and casts each untyped
 * field back to the type that composable expects. Three constructors fill the same five fields in
 * different orders, and each kind expects the field layout of a particular constructor. A
 * mismatched pairing surfaces as a ClassCastException only when invoke runs. Every branch passes
 * the stored changed word with bit 0 set through updateChangedFlags and returns Unit.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import es.zenritec.core.presentation.extensions.ScreenWidthType;
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel;
import es.zenritec.pss.presentation.PssRainGraphViewModel;
import es.zenritec.pss.presentation.composable.PssRainGraphScreenKt;
import es.zenritec.search.presentation.MinimalSearchScreenKt;
import es.zenritec.search.presentation.SearchViewModel;
import es.zenritec.warnings.presentation.composable.WarningDetailFilterScreenKt;
import es.zenritec.warnings.presentation.composable.WarningDetailScreenKt;
import es.zenritec.warnings.presentation.composable.WarningScreenKt;
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel;
import es.zenritec.warnings.presentation.viewmodel.WarningDetailFilterViewModel;
import es.zenritec.warnings.presentation.viewmodel.WarningDetailViewModel;
import es.zenritec.warnings.presentation.viewmodel.WarningOldDetailViewModel;
import es.zenritec.warnings.presentation.viewmodel.WarningViewModel;
import es.zenritec.weatherapp.presentation.composable.favorite.FavoriteDragDropListKt;
import es.zenritec.weatherapp.presentation.composable.home.HomeDayResumeKt;
import es.zenritec.weatherapp.presentation.composable.settings.SettingsUnitsItemKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback shared by many composables with five arguments; kind selects which one. */
public final class CtaGroupLambda implements Function2 {
    /**
     * Holds the first argument of the target composable: a Modifier, a Function0 (kind 5) or a
     * warning view model (kinds 6 to 9).
     */
    public final Object target;
    /**
     * Second argument for kinds 0 to 5, 10, 11 and the default; for kinds 6 to 9 it is the fourth
     * argument, because the warning constructor stores its third callback here.
     */
    public final Object state;
    /**
     * Third argument for most kinds; for kinds 6 to 9 it holds the fifth argument.
     */
    public final Object extra;
    public final Object callbackFirst;
    public final Object callbackSecond;
    /**
     * Changed word saved for recomposition; the constructors take it as the sixth parameter, ahead
     * of the kind.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * General form: arguments are stored in the order the target composable takes them. It suits
     * the kinds whose branches read target, state, extra, callbackFirst and callbackSecond in that
     * order, which are kinds 0 to 3, 5, 11 and the default.
     */
    public CtaGroupLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.state = obj2;
        this.extra = obj3;
        this.callbackFirst = obj4;
        this.callbackSecond = obj5;
        this.changedFlags = i;
    }

    /**
     * Swaps the last two: function0 goes to callbackSecond and function1 to callbackFirst. Kinds 4
     * and 10 read this layout back, passing callbackSecond as the Function0 fourth argument and
     * callbackFirst as the Function1 fifth.
     */
    public CtaGroupLambda(Modifier.Companion companion, Object obj, Function2 function2, Function0 function0, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.target = companion;
        this.state = obj;
        this.extra = function2;
        this.callbackSecond = function0;
        this.callbackFirst = function1;
        this.changedFlags = i;
    }

    /**
     * The last two callbacks land in state and extra rather than in the callback fields. The model
     * must be the specific subclass that the chosen kind casts it to.
     */
    public CtaGroupLambda(BaseWarningViewModel model, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.kind = i2;
        this.target = model;
        this.callbackFirst = function1;
        this.callbackSecond = function12;
        this.state = function13;
        this.extra = function14;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Values 12 and above, and negative ones, fall to the default branch and draw
        // SettingsUnitsItem.
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object obj3 = this.callbackFirst;
                Object obj4 = this.callbackSecond;
                // Kinds 0 to 2 cast target to Modifier.Companion, so they accept only the Modifier
                // companion object, not a chained Modifier.
                CtaGroupBoxKt.CtaGroupBox((Modifier.Companion) this.target, (BoxDisplayModel.CtaGroup) this.state, (Function1) this.extra, (Function1) obj3, (Function1) obj4, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object obj5 = this.callbackFirst;
                Object obj6 = this.callbackSecond;
                SkiCtaGroupBoxKt.SkiCtaGroupBox((Modifier.Companion) this.target, (BoxDisplayModel.SkiCtaGroup) this.state, (Function1) this.extra, (Function1) obj5, (Function1) obj6, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 boxEventHandler = (Function1) this.extra;
                Object obj7 = this.callbackFirst;
                Object obj8 = this.callbackSecond;
                TideBoxKt.TideBox((Modifier.Companion) this.target, (BoxDisplayModel.TidesBox) this.state, boxEventHandler, (Function1) obj7, (Function1) obj8, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Integer num = (Integer) this.state;
                Object obj9 = this.callbackFirst;
                Object obj10 = this.callbackSecond;
                // Unlike the box kinds, this branch casts target to plain Modifier and
                // callbackFirst to Color, so the colour must be stored boxed as a Color object.
                PssRainGraphScreenKt.iconTextItem((Modifier) this.target, num, (String) this.extra, (Color) obj9, (Arrangement.Horizontal) obj10, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object obj11 = this.callbackSecond;
                Object obj12 = this.callbackFirst;
                PssRainGraphScreenKt.pssRainGraphScreen((Modifier.Companion) this.target, (PssRainGraphViewModel.UiState) this.state, (Function2) this.extra, (Function0) obj11, (Function1) obj12, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object obj13 = this.callbackFirst;
                Object obj14 = this.callbackSecond;
                // extra is cast to EmptyList, so only Kotlin's empty-list singleton passes here;
                // any other List, even an empty one, throws ClassCastException.
                MinimalSearchScreenKt.MinimalSearchScreen((Function0) this.target, (Function0) this.state, (EmptyList) this.extra, (Function1) obj13, (SearchViewModel) obj14, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                ((Number) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kinds 6 to 9 share one argument order, target, callbackFirst, callbackSecond,
                // state, extra, which matches how the warning constructor stored them. The
                // branches differ only in the view model cast.
                WarningDetailFilterScreenKt.warningDetailFilterScreen((WarningDetailFilterViewModel) this.target, (Function1) this.callbackFirst, (Function1) this.callbackSecond, (Function1) this.state, (Function1) this.extra, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                ((Number) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WarningDetailScreenKt.WarningOldDetailScreen((WarningOldDetailViewModel) this.target, (Function1) this.callbackFirst, (Function1) this.callbackSecond, (Function1) this.state, (Function1) this.extra, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                ((Number) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WarningDetailScreenKt.WarningDetailScreen((WarningDetailViewModel) this.target, (Function1) this.callbackFirst, (Function1) this.callbackSecond, (Function1) this.state, (Function1) this.extra, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                ((Number) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WarningScreenKt.WarningScreen((WarningViewModel) this.target, (Function1) this.callbackFirst, (Function1) this.callbackSecond, (Function1) this.state, (Function1) this.extra, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object obj15 = this.callbackSecond;
                Object obj16 = this.callbackFirst;
                // target must be Modifier.Companion and state may be any List; the Function2 in
                // extra is the third argument.
                FavoriteDragDropListKt.FavoriteDragDropList((Modifier.Companion) this.target, (List) this.state, (Function2) this.extra, (Function0) obj15, (Function1) obj16, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                List list = (List) this.state;
                ScreenWidthType screenWidthType = (ScreenWidthType) this.extra;
                Object obj17 = this.callbackFirst;
                Object obj18 = this.callbackSecond;
                // Kind 11 and the default cast target to plain Modifier, so any modifier chain is
                // accepted.
                HomeDayResumeKt.HomeDayResumeList((Modifier) this.target, list, screenWidthType, (Function1) obj17, (Function1) obj18, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Object obj19 = this.state;
                Object obj20 = this.extra;
                Object obj21 = this.callbackFirst;
                Object obj22 = this.callbackSecond;
                SettingsUnitsItemKt.SettingsUnitsItem((Modifier) this.target, (List) obj19, (List) obj20, (Function1) obj21, (Function1) obj22, composer, updateChangedFlags13);
                return Unit.INSTANCE;
        }
    }
}
