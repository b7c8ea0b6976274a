/*
 * Exposes the views of the multiple_legend_view layout: three legend blocks and two spacers. Each
 * block is a LinearLayout with a scale ImageView and a MaterialTextView title, matched by the
 * suffixes One, Second and Third, so legendOne, legendScaleOne and lengedTitleOne belong together.
 * The inflate overloads build the tree from R.layout.multiple_legend_view, bind wraps one already
 * inflated, and in both cases the data-binding runtime creates the binding, whose constructor
 * stores all eleven views.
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
 * Base of the bindings of layout/multiple_legend_view (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MultipleLegendViewBinding extends ViewDataBinding {
    /**
     * legendOne, legendSecond and legendThird are the containers of the three blocks; a caller
     * showing fewer legends can act on a container alone.
     */
    @NonNull
    public final android.widget.LinearLayout legendOne;

    @NonNull
    public final android.widget.ImageView legendScaleOne;

    @NonNull
    public final android.widget.ImageView legendScaleSecond;

    @NonNull
    public final android.widget.ImageView legendScaleThird;

    @NonNull
    public final android.widget.LinearLayout legendSecond;

    @NonNull
    public final android.widget.LinearLayout legendThird;

    /**
     * The title fields are spelled lenged; any code or layout that refers to them must use that
     * spelling.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView lengedTitleOne;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView lengedTitleSecond;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView lengedTitleThird;

    /**
     * spaceLeft and spaceRight are plain Space views with no content of their own.
     */
    @NonNull
    public final android.widget.Space spaceLeft;

    @NonNull
    public final android.widget.Space spaceRight;

    /**
     * The eleven views arrive in alphabetical order of field name, not block by block. Several
     * arguments share a type, so a swap among the three images, containers or titles would still
     * compile but link the wrong view to a field.
     */
    protected MultipleLegendViewBinding(Object _bindingComponent, View _root, android.widget.LinearLayout legendOne, android.widget.ImageView legendScaleOne, android.widget.ImageView legendScaleSecond, android.widget.ImageView legendScaleThird, android.widget.LinearLayout legendSecond, android.widget.LinearLayout legendThird, com.google.android.material.textview.MaterialTextView lengedTitleOne, com.google.android.material.textview.MaterialTextView lengedTitleSecond, com.google.android.material.textview.MaterialTextView lengedTitleThird, android.widget.Space spaceLeft, android.widget.Space spaceRight) {
        // The 0 passed up means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.legendOne = legendOne;
        this.legendScaleOne = legendScaleOne;
        this.legendScaleSecond = legendScaleSecond;
        this.legendScaleThird = legendScaleThird;
        this.legendSecond = legendSecond;
        this.legendThird = legendThird;
        this.lengedTitleOne = lengedTitleOne;
        this.lengedTitleSecond = lengedTitleSecond;
        this.lengedTitleThird = lengedTitleThird;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
    }

    @NonNull
    public static MultipleLegendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MultipleLegendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<MultipleLegendViewBinding>inflateInternal(inflater, R.layout.multiple_legend_view, root, attachToRoot, component);
    }

    @NonNull
    public static MultipleLegendViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MultipleLegendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout params from a parent.
        return ViewDataBinding.<MultipleLegendViewBinding>inflateInternal(inflater, R.layout.multiple_legend_view, null, false, component);
    }

    public static MultipleLegendViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultipleLegendViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build, and the cast returns it as this
        // type.
        return (MultipleLegendViewBinding) bind(component, view, R.layout.multiple_legend_view);
    }
}
