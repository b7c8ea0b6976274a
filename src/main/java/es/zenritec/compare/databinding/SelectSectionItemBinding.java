/*
 * Abstract data binding for the select_section_item layout: a title TextView and three
 * SearchViewLayout fields named first, second and third. It declares no bindable variables, so it
 * only gives typed access to those views. Instances come from inflate, which builds the tree from
 * R.layout.select_section_item, or from bind, which wraps a view already inflated from it. In
 * either case ViewDataBinding supplies the concrete class.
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
 * Base of the bindings of layout/select_section_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class SelectSectionItemBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.SearchViewLayout compareSelectorFirstSearch;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.SearchViewLayout compareSelectorSecondSearch;

    @NonNull
    public final android.widget.TextView compareSelectorSelectTitle;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.SearchViewLayout compareSelectorThirdSearch;

    /**
     * The parameters follow the alphabetical order of the field names, so the title comes between
     * the second and third search views.
     */
    protected SelectSectionItemBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.SearchViewLayout compareSelectorFirstSearch, es.zenritec.coretemp.presentation.view.customview.SearchViewLayout compareSelectorSecondSearch, android.widget.TextView compareSelectorSelectTitle, es.zenritec.coretemp.presentation.view.customview.SearchViewLayout compareSelectorThirdSearch) {
        // With no variables there are no observable local fields, hence the 0.
        super(_bindingComponent, _root, 0);
        this.compareSelectorFirstSearch = compareSelectorFirstSearch;
        this.compareSelectorSecondSearch = compareSelectorSecondSearch;
        this.compareSelectorSelectTitle = compareSelectorSelectTitle;
        this.compareSelectorThirdSearch = compareSelectorThirdSearch;
    }

    @NonNull
    public static SelectSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SelectSectionItemBinding>inflateInternal(inflater, R.layout.select_section_item, root, attachToRoot, component);
    }

    @NonNull
    public static SelectSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, and the caller must add
        // it to a parent.
        return ViewDataBinding.<SelectSectionItemBinding>inflateInternal(inflater, R.layout.select_section_item, null, false, component);
    }

    public static SelectSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from select_section_item and casts it
        // to this type.
        return (SelectSectionItemBinding) bind(component, view, R.layout.select_section_item);
    }
}
