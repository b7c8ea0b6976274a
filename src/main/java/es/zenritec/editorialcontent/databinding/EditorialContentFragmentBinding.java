/*
 * Binding base of the news screen layout. It holds five views passed in by the concrete binding
 * and looks up a compose host from the root itself. Its inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.editorial_content_fragment, and bind maps an
 * already inflated view through the binder mapper. The layout declares no variables.
 */
package es.zenritec.editorialcontent.databinding;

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
 * Base of the bindings of layout/editorial_content_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class EditorialContentFragmentBinding extends ViewDataBinding {
    /**
     * Each view passed to the constructor is final and set once, before any caller can read it.
     */
    @NonNull
    public final View compareSelectorDivider;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar editorialContentCategoryTab;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView editorialContentRecyclerView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar editorialContentToolbar;

    @NonNull
    public final com.belmevan.refresh.SSPullToRefreshLayout pullToRefresh;

    /** The compose host of the news pager (the layout's compose_view, looked up from the root). */
    public final androidx.compose.ui.platform.ComposeView composeView;

    protected EditorialContentFragmentBinding(Object _bindingComponent, View _root, View compareSelectorDivider, es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar editorialContentCategoryTab, androidx.recyclerview.widget.RecyclerView editorialContentRecyclerView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar editorialContentToolbar, com.belmevan.refresh.SSPullToRefreshLayout pullToRefresh) {
        // The 0 means no observable fields are tracked, because the layout binds no variables to
        // watch.
        super(_bindingComponent, _root, 0);
        this.compareSelectorDivider = compareSelectorDivider;
        this.editorialContentCategoryTab = editorialContentCategoryTab;
        this.editorialContentRecyclerView = editorialContentRecyclerView;
        this.editorialContentToolbar = editorialContentToolbar;
        this.pullToRefresh = pullToRefresh;
        // findViewById searches _root and its descendants and returns null when no view has
        // R.id.compose_view. That is why this field, unlike the views passed in, carries no
        // @NonNull.
        this.composeView = _root.findViewById(R.id.compose_view);
    }

    @NonNull
    public static EditorialContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, and null when nothing
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditorialContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fragment layout and returns the binding the mapper builds
        // for the new root.
        return ViewDataBinding.<EditorialContentFragmentBinding>inflateInternal(inflater, R.layout.editorial_content_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static EditorialContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditorialContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout params and is not attached; the caller
        // adds it.
        return ViewDataBinding.<EditorialContentFragmentBinding>inflateInternal(inflater, R.layout.editorial_content_fragment, null, false, component);
    }

    public static EditorialContentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditorialContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the mapper to answer R.layout.editorial_content_fragment with a binding
        // of this class.
        return (EditorialContentFragmentBinding) bind(component, view, R.layout.editorial_content_fragment);
    }
}
