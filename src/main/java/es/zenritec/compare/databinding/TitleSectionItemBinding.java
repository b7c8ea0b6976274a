/*
 * Abstract data binding for the title_section_item layout, exposing one TextView,
 * compareSelectorDesc, and no bindable variables. Instances come from inflate with
 * R.layout.title_section_item, or from bind on a view already inflated from that layout. Either
 * way, ViewDataBinding resolves the concrete class.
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
 * Base of the bindings of layout/title_section_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class TitleSectionItemBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.TextView compareSelectorDesc;

    protected TitleSectionItemBinding(Object _bindingComponent, View _root, android.widget.TextView compareSelectorDesc) {
        // No variables to observe, so the local field count is 0.
        super(_bindingComponent, _root, 0);
        this.compareSelectorDesc = compareSelectorDesc;
    }

    @NonNull
    public static TitleSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params for the root, and attachToRoot decides whether the
        // root is added to it at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overload with an explicit binding component; the non-deprecated overloads pass
        // DataBindingUtil's default component here.
        return ViewDataBinding.<TitleSectionItemBinding>inflateInternal(inflater, R.layout.title_section_item, root, attachToRoot, component);
    }

    @NonNull
    public static TitleSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitleSectionItemBinding>inflateInternal(inflater, R.layout.title_section_item, null, false, component);
    }

    public static TitleSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view by this layout id and casts the result to this type.
        return (TitleSectionItemBinding) bind(component, view, R.layout.title_section_item);
    }
}
