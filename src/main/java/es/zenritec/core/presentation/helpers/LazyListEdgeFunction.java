/*
 * Wraps a Compose LazyListState in a no-argument function whose kind picks what it reports:
 * whether the list's final item is in view, or the index of the last visible item. Each call
 * rereads the layout info, so the answer follows the most recent layout pass.
 */
package es.zenritec.core.presentation.helpers;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyListEdgeFunction implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LazyListEdgeFunction(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LazyListLayoutInfo layoutInfo = this.listState.getLayoutInfo();
                int totalItemsCount = layoutInfo.getTotalItemsCount();
                LazyListItemInfo lastVisibleItem = (LazyListItemInfo) CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                // Example: with 10 items and last visible index 8, 8 + 1 = 9 is not above 9, so
                // false; at index 9 it gives true. An empty visible list counts as index 0, and a
                // list of zero items always yields false.
                return Boolean.valueOf(totalItemsCount > 0 && (lastVisibleItem != null ? lastVisibleItem.getIndex() : 0) + 1 > totalItemsCount - 1);
            default:
                // Yields null when lastOrNull returns no item, rather than 0.
                LazyListItemInfo visibleItem = (LazyListItemInfo) CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                return visibleItem != null ? Integer.valueOf(visibleItem.getIndex()) : null;
        }
    }
}
