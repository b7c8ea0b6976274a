/*
 * Abstract data binding for the type_view_section_item layout: two TextViews and a TabLayout, with
 * no bindable variables. inflate builds the tree from R.layout.type_view_section_item, and bind
 * wraps a view already inflated from it. Both return the concrete class that ViewDataBinding finds
 * for that layout.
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
 * Base of the bindings of layout/type_view_section_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class TypeViewSectionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView compareSelectorSelectTypeData;

    /**
     * This TabLayout is the project's own class in es.zenritec.coretemp, not the Material one, so
     * tab handling follows that class's API.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout compareSelectorTypeData;

    @NonNull
    public final android.widget.TextView compareSelectorTypeDataInfo;

    protected TypeViewSectionItemBinding(Object _bindingComponent, View _root, android.widget.TextView compareSelectorSelectTypeData, es.zenritec.coretemp.presentation.tab.view.TabLayout compareSelectorTypeData, android.widget.TextView compareSelectorTypeDataInfo) {
        // The 0 means ViewDataBinding has no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.compareSelectorSelectTypeData = compareSelectorSelectTypeData;
        this.compareSelectorTypeData = compareSelectorTypeData;
        this.compareSelectorTypeDataInfo = compareSelectorTypeDataInfo;
    }

    @NonNull
    public static TypeViewSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TypeViewSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TypeViewSectionItemBinding>inflateInternal(inflater, R.layout.type_view_section_item, root, attachToRoot, component);
    }

    @NonNull
    public static TypeViewSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TypeViewSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view.
        return ViewDataBinding.<TypeViewSectionItemBinding>inflateInternal(inflater, R.layout.type_view_section_item, null, false, component);
    }

    public static TypeViewSectionItemBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TypeViewSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id down to this type.
        return (TypeViewSectionItemBinding) bind(component, view, R.layout.type_view_section_item);
    }
}
