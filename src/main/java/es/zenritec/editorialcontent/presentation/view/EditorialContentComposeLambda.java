/*
 * A Compose restart callback that captures the fragment, the item list, the two position ints and
 * both flag masks at construction. When the runtime invokes it with a Composer, it runs
 * EditorialContentList on the fragment again with exactly those values.
 */
package es.zenritec.editorialcontent.presentation.view;

// Recomposes the fragment's editorial content list with the captured arguments.
public final class EditorialContentComposeLambda implements kotlin.jvm.functions.Function2 {
    public final es.zenritec.editorialcontent.presentation.view.EditorialContentFragment fragment;
    public final java.util.List items;
    public final int selectedIndex;
    public final int scrollOffset;
    public final int changedFlags;
    public final int defaultFlags;

    public EditorialContentComposeLambda(final es.zenritec.editorialcontent.presentation.view.EditorialContentFragment fragment, final java.util.List items, final int selectedIndex, final int scrollOffset, final int changedFlags, final int defaultFlags) {
        super();
        this.fragment = fragment;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.scrollOffset = scrollOffset;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Sets the lowest changed bit before updateChangedFlags normalizes the mask. The second
        // invoke argument is never read.
        fragment.EditorialContentList(items, selectedIndex, scrollOffset, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
