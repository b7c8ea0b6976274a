/*
 * Exposes four views of the legend_view layout: two text views, a scale image and a RecyclerView.
 * The inflate overloads create the tree from R.layout.legend_view, and the bind overloads attach
 * to a tree that already exists. In both cases the data-binding runtime does the work and its
 * result is cast to this type, whose constructor stores the views it is handed.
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
 * Base of the bindings of layout/legend_view (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class LegendViewBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView endText;

    @NonNull
    public final android.widget.ImageView legendScale;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNumbers;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView startText;

    /**
     * The views arrive in the order endText, legendScale, rvNumbers, startText. endText and
     * startText share a type, so swapping those two arguments would still compile but leave the
     * fields pointing at the wrong views.
     */
    protected LegendViewBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView endText, android.widget.ImageView legendScale, androidx.recyclerview.widget.RecyclerView rvNumbers, com.google.android.material.textview.MaterialTextView startText) {
        super(_bindingComponent, _root, 0);
        this.endText = endText;
        this.legendScale = legendScale;
        this.rvNumbers = rvNumbers;
        this.startText = startText;
    }

    @NonNull
    public static LegendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LegendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies the
        // layout params.
        return ViewDataBinding.<LegendViewBinding>inflateInternal(inflater, R.layout.legend_view, root, attachToRoot, component);
    }

    @NonNull
    public static LegendViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LegendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LegendViewBinding>inflateInternal(inflater, R.layout.legend_view, null, false, component);
    }

    public static LegendViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LegendViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build for view, and the cast turns its
        // general result into this type.
        return (LegendViewBinding) bind(component, view, R.layout.legend_view);
    }
}
