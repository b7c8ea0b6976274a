package es.zenritec.search.databinding;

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
 * Base of the bindings of layout/search_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout searchBoxLayout;

    @NonNull
    public final android.widget.ImageView searchClose;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout searchInfoLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecyclerView;

    protected SearchFragmentBinding(Object _bindingComponent, View _root, View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout searchBoxLayout, android.widget.ImageView searchClose, es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout searchInfoLayout, androidx.recyclerview.widget.RecyclerView searchRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.searchBoxLayout = searchBoxLayout;
        this.searchClose = searchClose;
        this.searchInfoLayout = searchInfoLayout;
        this.searchRecyclerView = searchRecyclerView;
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
    }

    public static SearchFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchFragmentBinding) bind(component, view, R.layout.search_fragment);
    }
}
