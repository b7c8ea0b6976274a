/*
 * Binds a CoordinatorLayout root that must contain the nav_host_fragment container; the binding
 * exposes only the root.
 */
package es.zenritec.coretemp.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clima.weatherapp.R;

public final class NavHostContainerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public NavHostContainerBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static NavHostContainerBinding bind(View rootView) {
        // The fragment container is required but not stored, so no field of this binding reaches
        // it; a missing id throws a NullPointerException naming that resource.
        if (((FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment)) != null) {
            return new NavHostContainerBinding((CoordinatorLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_host_fragment)));
    }
}
