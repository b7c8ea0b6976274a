/*
 * Carries typed references to the four views of filter_region_layout and its ConstraintLayout
 * root. It has no inflate or bind of its own, so whoever finds the views builds it through the
 * public constructor and then reads the fields or getRoot.
 */
package es.zenritec.filters.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout;

/**
 * View binding of layout/filter_region_layout (written after the form that the view-binding
 * compiler generates); FilterRegionBindingInflater looks the views up and builds it.
 */
public final class FilterRegionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageInfoLayout filterInfoLayout;

    @NonNull
    public final ComposeView filterList;

    @NonNull
    public final BaseToolbar filterToolbar;

    @NonNull
    public final SearchBoxLayout searchBoxLayout;

    public FilterRegionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageInfoLayout filterInfoLayout,
            @NonNull ComposeView filterList, @NonNull BaseToolbar filterToolbar, @NonNull SearchBoxLayout searchBoxLayout) {
        this.rootView = rootView;
        this.filterInfoLayout = filterInfoLayout;
        this.filterList = filterList;
        this.filterToolbar = filterToolbar;
        this.searchBoxLayout = searchBoxLayout;
    }

    /**
     * Returns the root passed in, which is the view a caller attaches or sets as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
