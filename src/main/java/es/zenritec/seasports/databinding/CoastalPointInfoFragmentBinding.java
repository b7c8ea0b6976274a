/*
 * Gives field access to the eight views of the coastal point information layout: a table, a header
 * group and six title texts. It also offers static methods that inflate that layout or bind a view
 * that already exists. Calls without a component argument use the default binding component and
 * delegate to the overloads that take one. Those overloads pass the layout id to the data-binding
 * library, which creates the concrete binding and supplies the views to the protected constructor
 * in parameter order.
 */
package es.zenritec.seasports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/coastal_point_info_fragment (written after the form that the data-binding compiler generates):
 * the views that the code reads from it and the inflate/bind entry points.
 */
public abstract class CoastalPointInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView coastalPointTable;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout coastalPointTitles;

    @NonNull
    public final android.widget.TextView mainDirectionTitle;

    @NonNull
    public final android.widget.TextView mainValueTitle;

    @NonNull
    public final android.widget.TextView secondaryValueTitle;

    @NonNull
    public final android.widget.TextView waveDirectionTitle;

    @NonNull
    public final android.widget.TextView waveHeightTitle;

    @NonNull
    public final android.widget.TextView wavePeriodTitle;

    /**
     * The table comes first in this parameter list, though the subclass maps it to the last slot.
     * Callers must follow the parameter order here, not the slot numbers.
     */
    protected CoastalPointInfoFragmentBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView coastalPointTable, androidx.constraintlayout.widget.ConstraintLayout coastalPointTitles, android.widget.TextView mainDirectionTitle, android.widget.TextView mainValueTitle, android.widget.TextView secondaryValueTitle, android.widget.TextView waveDirectionTitle, android.widget.TextView waveHeightTitle, android.widget.TextView wavePeriodTitle) {
        // Zero local observable fields are tracked, so no view here is updated from observed data.
        super(_bindingComponent, _root, 0);
        this.coastalPointTable = coastalPointTable;
        this.coastalPointTitles = coastalPointTitles;
        this.mainDirectionTitle = mainDirectionTitle;
        this.mainValueTitle = mainValueTitle;
        this.secondaryValueTitle = secondaryValueTitle;
        this.waveDirectionTitle = waveDirectionTitle;
        this.waveHeightTitle = waveHeightTitle;
        this.wavePeriodTitle = wavePeriodTitle;
    }

    @NonNull
    public static CoastalPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoastalPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only given root's
        // layout parameters.
        return ViewDataBinding.<CoastalPointInfoFragmentBinding>inflateInternal(inflater, R.layout.coastal_point_info_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CoastalPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoastalPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller gets a detached view to attach later.
        return ViewDataBinding.<CoastalPointInfoFragmentBinding>inflateInternal(inflater, R.layout.coastal_point_info_fragment, null, false, component);
    }

    public static CoastalPointInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoastalPointInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from coastal_point_info_fragment, since the library's result is
        // cast to this type.
        return (CoastalPointInfoFragmentBinding) bind(component, view, R.layout.coastal_point_info_fragment);
    }
}
