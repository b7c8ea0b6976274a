/*
 * Binds the widget appearance settings layout, which holds a choice between current and daily
 * weather data with radio images, a clock switch, a transparent-background switch and their
 * containers. The constructor fills a fourteen-slot view array, passes nine views to the
 * superclass, clears view tags and marks itself dirty. With no variables or expressions,
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clima.weatherapp.R;

public class WidgetAppearanceConfigBindingImpl extends WidgetAppearanceConfigBinding {

    /**
     * Slots 3 to 13 come from view ids; slots 0 to 2 have no entry here and are reached only by
     * index in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meteo_config_container, 3);
        sViewsWithIds.put(R.id.meteo_config_title, 4);
        sViewsWithIds.put(R.id.widget_config_appearance_weather_data, 5);
        sViewsWithIds.put(R.id.widget_config_appearance_weather_data_now, 6);
        sViewsWithIds.put(R.id.widget_config_appearance_weather_data_now_radio, 7);
        sViewsWithIds.put(R.id.widget_config_appearance_weather_data_day, 8);
        sViewsWithIds.put(R.id.widget_config_appearance_weather_data_day_radio, 9);
        sViewsWithIds.put(R.id.clock_config_container, 10);
        sViewsWithIds.put(R.id.constraintLayout2, 11);
        sViewsWithIds.put(R.id.switch_clock, 12);
        sViewsWithIds.put(R.id.switch_background_type_transparent, 13);
    }

    public WidgetAppearanceConfigBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 14 is the slot count and must be one more than the highest slot in sViewsWithIds (13);
        // null means this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private WidgetAppearanceConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters, and each cast throws
        // ClassCastException if the view in that slot is not of that type.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (es.zenritec.core.presentation.view.customview.CustomSwitchView) bindings[13]
            , (es.zenritec.core.presentation.view.customview.CustomSwitchView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag: the initial all-ones value becomes 1 here, and
                // executeBindings later sets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a rebind is still owed; after executeBindings the flags are 0
                // and this returns false.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variableId returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
