/*
 * Holds typed references to the ConstraintLayout root, the ComposeView list and the toolbar of
 * filter_layout. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by id and returns a binding only when both are found; otherwise it throws and names the id
 * it could not find.
 */
package es.zenritec.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;

/**
 * View binding of layout/filter_layout that FilterFragment builds (written after the form that the
 * view-binding compiler generates): the toolbar and the composed filter list.
 */
public final class FilterLayoutBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView filterList;

    @NonNull
    public final BaseToolbar filterToolbar;

    /**
     * The constructor is public, so a binding can also be built straight from views already found.
     */
    public FilterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView filterList, @NonNull BaseToolbar filterToolbar) {
        this.rootView = rootView;
        this.filterList = filterList;
        this.filterToolbar = filterToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent, and the caller adds the root itself.
        return bind(inflater.inflate(R.layout.filter_layout, null, false));
    }

    @NonNull
    public static FilterLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the error path below can name the one that
        // was missing.
        int id = R.id.filter_list;
        ComposeView filterList = ViewBindings.findChildViewById(rootView, id);
        if (filterList != null) {
            // The toolbar is looked up only after the list is found. If the toolbar alone is
            // missing, its id is the one reported.
            id = R.id.filter_toolbar;
            BaseToolbar filterToolbar = ViewBindings.findChildViewById(rootView, id);
            if (filterToolbar != null) {
                return new FilterLayoutBinding((ConstraintLayout) rootView, filterList, filterToolbar);
            }
        }
        // Reached when either view is null. For example, a missing filter_list reports the
        // resource name of filter_list, because id was never advanced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
