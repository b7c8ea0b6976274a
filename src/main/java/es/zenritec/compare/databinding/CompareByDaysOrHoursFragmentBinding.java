/*
 * Gives typed access to the compare-by-days-or-hours screen: a Compose view, the comparison
 * toolbar and an ad banner layout. The subclass supplies the Compose view and the toolbar through
 * the constructor, together with its local field count. The banner is found by id under the root
 * during construction. The inflate overloads build a new tree from
 * compare_by_days_or_hours_fragment, and bind wraps an existing one. Overloads without a component
 * argument forward to their deprecated twins with the default binding component.
 */
package es.zenritec.compare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/compare_by_days_or_hours_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class CompareByDaysOrHoursFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView compareByDaysView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar compareSelectorToolbar;

    /** The banner slot under the comparison (found in the layout, not bound by the Impl). */
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /**
     * The local field count is passed through from the subclass; the Impl passes 0.
     */
    protected CompareByDaysOrHoursFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView compareByDaysView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar compareSelectorToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compareByDaysView = compareByDaysView;
        this.compareSelectorToolbar = compareSelectorToolbar;
        // Looked up after the two supplied views are stored. findViewById searches the whole tree
        // under root and returns null when no view there has id ad_view.
        this.adView = ((View) _root).findViewById(R.id.ad_view);
    }

    @NonNull
    public static CompareByDaysOrHoursFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompareByDaysOrHoursFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CompareByDaysOrHoursFragmentBinding>inflateInternal(inflater, R.layout.compare_by_days_or_hours_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CompareByDaysOrHoursFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompareByDaysOrHoursFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the new view detached.
        return ViewDataBinding.<CompareByDaysOrHoursFragmentBinding>inflateInternal(inflater, R.layout.compare_by_days_or_hours_fragment, null, false, component);
    }

    public static CompareByDaysOrHoursFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompareByDaysOrHoursFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a compare_by_days_or_hours_fragment tree for the cast to
        // hold.
        return (CompareByDaysOrHoursFragmentBinding) bind(component, view, R.layout.compare_by_days_or_hours_fragment);
    }
}
