/*
 * Declares the views and entry points of the data-bound warning_fragment layout, whose fields the
 * concrete WarningFragmentBindingImpl fills. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind in ViewDataBinding.bind; the mapper then checks
 * the root tag layout/warning_fragment_0 before building the Impl, which is what makes the casts
 * back to this type hold. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package es.zenritec.warnings.databinding;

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
 * Base of the bindings of layout/warning_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WarningFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    @NonNull
    public final android.widget.TextView filterBy;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout warningInfoLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView warningRecyclerView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar warningToolbar;

    @NonNull
    public final View warningsDivider;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout warningsTabLayout;

    /** The compose host of the warnings screen, which the fragment draws into; the Impl maps no view to it. */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView warningContent;

    /**
     * Passes 0 observed local fields up, so no observable variable of this layout is tracked for
     * changes.
     */
    protected WarningFragmentBinding(Object _bindingComponent, View _root, View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, android.widget.TextView filterBy, es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout warningInfoLayout, androidx.recyclerview.widget.RecyclerView warningRecyclerView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar warningToolbar, View warningsDivider, es.zenritec.coretemp.presentation.tab.view.TabLayout warningsTabLayout) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.filterBy = filterBy;
        this.warningInfoLayout = warningInfoLayout;
        this.warningRecyclerView = warningRecyclerView;
        this.warningToolbar = warningToolbar;
        this.warningsDivider = warningsDivider;
        this.warningsTabLayout = warningsTabLayout;
        // warningContent is not taken as a parameter; it is searched for by id across the whole
        // tree under the root once the other fields are assigned.
        this.warningContent = _root.findViewById(R.id.warning_content);
    }

    /**
     * attachToRoot true adds the layout to root; root also provides its layout params.
     */
    @NonNull
    public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.warning_fragment and binds it with the given
        // component.
        return ViewDataBinding.<WarningFragmentBinding>inflateInternal(inflater, R.layout.warning_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return ViewDataBinding.<WarningFragmentBinding>inflateInternal(inflater, R.layout.warning_fragment, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, with the default component.
     */
    public static WarningFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WarningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning WarningFragmentBindingImpl for this layout id; a
        // root tagged for another layout, or untagged, makes it throw.
        return (WarningFragmentBinding) bind(component, view, R.layout.warning_fragment);
    }
}
