/*
 * View binding for an error holder layout: bind checks three child ids in a fixed order and wraps
 * the found views together with the root ConstraintLayout. The first missing id stops the lookup
 * and is named in the thrown NullPointerException.
 */
package es.zenritec.coretemp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clima.weatherapp.R;

public final class ErrorLayoutHolderBinding implements ViewBinding {
    public final View centerReference;
    /**
     * Refers to the same object as rootView, because bind casts the root itself into this field.
     */
    public final ConstraintLayout container;
    public final TextView errorAction;
    public final ConstraintLayout rootView;

    public ErrorLayoutHolderBinding(ConstraintLayout rootView, View centerReference, TextView errorAction, ConstraintLayout container) {
        this.rootView = rootView;
        this.centerReference = centerReference;
        this.errorAction = errorAction;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ErrorLayoutHolderBinding bind(View rootView) {
        View centerReference = ViewBindings.findChildViewById(rootView, R.id.center_reference);
        if (centerReference != null) {
            TextView errorAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_action);
            if (errorAction != null) {
                // No child lookup happens here; the root is reused as the container, so a root
                // that is not a ConstraintLayout fails with ClassCastException.
                ConstraintLayout container = (ConstraintLayout) rootView;
                // error_message must exist for the binding to succeed, yet the found view is
                // discarded and no field exposes it.
                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.error_message)) != null) {
                    return new ErrorLayoutHolderBinding((ConstraintLayout) rootView, centerReference, errorAction, container);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_message)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_action)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.center_reference)));
    }
}
