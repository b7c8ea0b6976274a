/*
 * Gives typed handles to the views of old_title_section_layout, three text views and one image, so
 * a caller can fill a section header's title, subtitle, description and icon directly. Instances
 * come from the static inflate overloads, which build a new view tree, or from the bind overloads,
 * which wrap a tree that is already inflated. The short forms add DataBindingUtil's default
 * component and forward to the deprecated long forms. With no observed fields, nothing is updated
 * automatically.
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
 * Base of the bindings of layout/old_title_section_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class OldTitleSectionLayoutBinding extends ViewDataBinding {
    /**
     * The three TextView fields share a type, so only the constructor's argument order decides
     * which view each one holds.
     */
    @NonNull
    public final android.widget.TextView sectionDescription;

    @NonNull
    public final android.widget.ImageView sectionIcon;

    @NonNull
    public final android.widget.TextView sectionSubtitle;

    @NonNull
    public final android.widget.TextView sectionTitle;

    /**
     * Arguments follow the field order: description, icon, subtitle, title. Swapping two TextView
     * arguments would still compile but would bind the wrong views.
     */
    protected OldTitleSectionLayoutBinding(Object _bindingComponent, View _root, android.widget.TextView sectionDescription, android.widget.ImageView sectionIcon, android.widget.TextView sectionSubtitle, android.widget.TextView sectionTitle) {
        // A count of 0 means ViewDataBinding watches no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.sectionDescription = sectionDescription;
        this.sectionIcon = sectionIcon;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionTitle = sectionTitle;
    }

    @NonNull
    public static OldTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OldTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is kept by the binding and used when it applies binding adapters, so it
        // should match the component that the surrounding code uses.
        return ViewDataBinding.<OldTitleSectionLayoutBinding>inflateInternal(inflater, R.layout.old_title_section_layout, root, attachToRoot, component);
    }

    @NonNull
    public static OldTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OldTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the tree with no parent and leaves it unattached; the caller is responsible for
        // adding the root view.
        return ViewDataBinding.<OldTitleSectionLayoutBinding>inflateInternal(inflater, R.layout.old_title_section_layout, null, false, component);
    }

    public static OldTitleSectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OldTitleSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from old_title_section_layout, because the binding is
        // resolved by that layout id.
        return (OldTitleSectionLayoutBinding) bind(component, view, R.layout.old_title_section_layout);
    }
}
