/*
 * Declares the views and entry points of the data-bound warning_detail_fragment layout, whose
 * fields the concrete WarningDetailFragmentBindingImpl fills. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind; both reach the
 * data-binding mapper, which checks the root tag layout/warning_detail_fragment_0 and builds the
 * Impl, so the casts back to this type hold. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base of the bindings of layout/warning_detail_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WarningDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    @NonNull
    public final android.widget.TextView filterBy;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar warningDetailToolbar;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout warningDetailsInfoLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView warningDetailsRecyclerView;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout warningDetailsTabLayout;

    /** The compose host of the warning detail screen, which the fragment draws into; the Impl maps no view to it. */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView warningContent;

    /**
     * The 0 passed up is the count of observed local fields, so this binding tracks no observable
     * variables for changes.
     */
    protected WarningDetailFragmentBinding(Object _bindingComponent, View _root, View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, android.widget.TextView filterBy, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar warningDetailToolbar, es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout warningDetailsInfoLayout, androidx.recyclerview.widget.RecyclerView warningDetailsRecyclerView, es.zenritec.coretemp.presentation.tab.view.TabLayout warningDetailsTabLayout) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.filterBy = filterBy;
        this.warningDetailToolbar = warningDetailToolbar;
        this.warningDetailsInfoLayout = warningDetailsInfoLayout;
        this.warningDetailsRecyclerView = warningDetailsRecyclerView;
        this.warningDetailsTabLayout = warningDetailsTabLayout;
        // warningContent is not a constructor parameter; it is found by id in the whole view tree
        // under the root after the other fields are set.
        this.warningContent = _root.findViewById(R.id.warning_content);
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root also supplies its layout
     * params.
     */
    @NonNull
    public static WarningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WarningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.warning_detail_fragment and binds it with the given
        // component.
        return ViewDataBinding.<WarningDetailFragmentBinding>inflateInternal(inflater, R.layout.warning_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WarningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WarningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the root itself.
        return ViewDataBinding.<WarningDetailFragmentBinding>inflateInternal(inflater, R.layout.warning_detail_fragment, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static WarningDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WarningDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper builds WarningDetailFragmentBindingImpl for this
        // layout id; a root whose tag is missing or names another layout makes the mapper throw
        // instead.
        return (WarningDetailFragmentBinding) bind(component, view, R.layout.warning_detail_fragment);
    }
}
