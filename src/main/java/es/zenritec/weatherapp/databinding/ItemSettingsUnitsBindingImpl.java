/*
 * Ties an inflated units settings item to the two TabLayout fields of ItemSettingsUnitsBinding,
 * binding no data. mapBindings fills a five-slot array: slot 0 is the root ConstraintLayout and
 * slots 1 to 4 are the views listed in sViewsWithIds. The private constructor passes slots 4 and 2
 * to the superclass, in that order. mDirtyFlags marks a pending rebind between invalidateAll and
 * executeBindings.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class ItemSettingsUnitsBindingImpl extends ItemSettingsUnitsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_wind_units_title, 1);
        sViewsWithIds.put(R.id.settings_wind_tab_layout, 2);
        sViewsWithIds.put(R.id.settings_temperature_units_title, 3);
        sViewsWithIds.put(R.id.settings_temperature_tab_layout, 4);
    }

    public ItemSettingsUnitsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count of 5 covers the root slot and the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSettingsUnitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[4]
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first rebind,
        // so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
}
