/*
 * Stores a receiver object, a content object and two ints so that a Function2 given a Composer and
 * change flags can re-run one of six composable calls, picked by the kind in field b. Both
 * constructors fill the same fields and differ only in argument order. Which int carries the flags
 * depends on the kind. Kinds 1 and 4 use d as flags and c as an index. Kinds 2, 3 and the default
 * use c as flags and pass d on as a trailing int.
 */
package com.skydoves.balloon.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.helpers.ComposeHelpersKt;
import es.zenritec.coretemp.presentation.compose.component.ImageInfoComponentKt;
import es.zenritec.coretemp.presentation.compose.component.OldTitleSectionItemKt;
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType;
import es.zenritec.warnings.presentation.composable.WarningRecommendationKt;
import es.zenritec.weather.presentation.composable.HourWeatherVerticalItemKt;
import es.zenritec.weather.presentation.model.HourDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    // Selects which composable body invoke runs.
    public final int b;
    public final Object e;
    public final int c;
    public final Object f;
    public final int d;

    public d_2(int index, Object receiver, Object content, int flags, int kind) {
        this.b = kind;
        this.e = receiver;
        this.c = index;
        this.f = content;
        this.d = flags;
    }

    public d_2(Modifier modifier, Object content, int index, int flags, int kind) {
        this.b = kind;
        this.e = modifier;
        this.f = content;
        this.c = index;
        this.d = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.b;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                // Only this branch reads the invocation's flags argument; c and d are forwarded
                // unchanged.
                int changed = (Integer) changedArg;
                return BalloonKt.e((Modifier) this.e, (Function2) this.f, this.c, this.d, composer, changed);
            }
            case 1: {
                // The stored d, with its low bit set, feeds updateChangedFlags, while c travels as
                // the index argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                int index = this.c;
                Function0 function = (Function0) this.f;
                ComposeHelpersKt.onBottomReached((LazyListState) this.e, index, function, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here the roles swap: c supplies the flags, so c = 4 goes in as 5, and d is
                // passed as the trailing int.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                ImageInfoDisplayModel imageInfoDisplayModel = (ImageInfoDisplayModel) this.f;
                int flags = this.d;
                ImageInfoComponentKt.ImageInfoComponent((Modifier) this.e, imageInfoDisplayModel, composer, updatedFlags, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                OldSectionsItemType oldSectionsItemType = (OldSectionsItemType) this.f;
                int flags = this.d;
                OldTitleSectionItemKt.OldTitleSectionItem((Modifier) this.e, oldSectionsItemType, composer, updatedFlags, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                // This uses the same layout as kind 1: d gives the flags, and c is the int passed
                // after the modifier.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                int index = this.c;
                PaddingValues paddingValues = (PaddingValues) this.f;
                WarningRecommendationKt.WarningRecommendation((Modifier) this.e, index, paddingValues, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind above 4 lands here and uses the kind 2 layout, with an HourDisplayModel
                // as content.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                HourDisplayModel hourDisplayModel = (HourDisplayModel) this.f;
                int flags = this.d;
                HourWeatherVerticalItemKt.HourWeatherVerticalItem((Modifier) this.e, hourDisplayModel, composer, updatedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
