/*
 * View binding for a ConstraintLayout root holding a single divider view; bind looks the divider
 * up by id and keeps both references.
 */
package es.zenritec.coretemp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clima.weatherapp.R;

public final class DividerViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View itemDivider;

    public DividerViewBinding(ConstraintLayout rootView, View itemDivider) {
        this.rootView = rootView;
        this.itemDivider = itemDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The passed view must itself be the ConstraintLayout; if item_divider is absent, bind throws
     * a NullPointerException naming that resource instead of returning a partial binding.
     */
    public static DividerViewBinding bind(View rootView) {
        View view = ViewBindings.findChildViewById(rootView, R.id.item_divider);
        if (view != null) {
            return new DividerViewBinding((ConstraintLayout) rootView, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_divider)));
    }
}
