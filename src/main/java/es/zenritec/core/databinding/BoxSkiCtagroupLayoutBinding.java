/*
 * Gives typed access to box_ski_ctagroup_layout. The layout has a title and subtitle, a source
 * text, two dividers and two RecyclerViews, one of them an info list, and no data variable.
 * Callers obtain the binding through inflate or bind and then fill the texts and give each
 * RecyclerView its adapter themselves. Both paths end in the library with
 * R.layout.box_ski_ctagroup_layout as the key.
 */
package es.zenritec.core.databinding;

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
 * Base of the bindings of layout/box_ski_ctagroup_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxSkiCtagroupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView skiCtagroupCtaList;

    @NonNull
    public final View skiCtagroupCtasDivider;

    @NonNull
    public final View skiCtagroupDivider;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView skiCtagroupInfoList;

    @NonNull
    public final android.widget.TextView skiCtagroupInfoSource;

    @NonNull
    public final android.widget.TextView skiCtagroupSubtitle;

    @NonNull
    public final android.widget.TextView skiCtagroupTitle;

    /**
     * The views arrive in alphabetical order of their field names, after the component and the
     * root.
     */
    protected BoxSkiCtagroupLayoutBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView skiCtagroupCtaList, View skiCtagroupCtasDivider, View skiCtagroupDivider, androidx.recyclerview.widget.RecyclerView skiCtagroupInfoList, android.widget.TextView skiCtagroupInfoSource, android.widget.TextView skiCtagroupSubtitle, android.widget.TextView skiCtagroupTitle) {
        // A count of zero local fields, so no observable value is ever watched by this base.
        super(_bindingComponent, _root, 0);
        // The two RecyclerViews and the two dividers are separate fields, and they are easy to
        // swap because each pair shares a type.
        this.skiCtagroupCtaList = skiCtagroupCtaList;
        this.skiCtagroupCtasDivider = skiCtagroupCtasDivider;
        this.skiCtagroupDivider = skiCtagroupDivider;
        this.skiCtagroupInfoList = skiCtagroupInfoList;
        this.skiCtagroupInfoSource = skiCtagroupInfoSource;
        this.skiCtagroupSubtitle = skiCtagroupSubtitle;
        this.skiCtagroupTitle = skiCtagroupTitle;
    }

    @NonNull
    public static BoxSkiCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was installed on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxSkiCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only an attachToRoot of true adds the inflated tree to root. Otherwise root only shapes
        // its layout params.
        return ViewDataBinding.<BoxSkiCtagroupLayoutBinding>inflateInternal(inflater, R.layout.box_ski_ctagroup_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BoxSkiCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form, which delegates to the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxSkiCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false produce a detached tree without container layout params.
        return ViewDataBinding.<BoxSkiCtagroupLayoutBinding>inflateInternal(inflater, R.layout.box_ski_ctagroup_layout, null, false, component);
    }

    public static BoxSkiCtagroupLayoutBinding bind(@NonNull View view) {
        // Wraps an existing root view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxSkiCtagroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library mapping this layout id to a BoxSkiCtagroupLayoutBinding,
        // so the view must be that layout's root.
        return (BoxSkiCtagroupLayoutBinding) bind(component, view, R.layout.box_ski_ctagroup_layout);
    }
}
