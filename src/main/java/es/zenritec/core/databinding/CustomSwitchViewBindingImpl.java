/*
 * Binds the two-state switch view layout, with enabled and disabled containers that each hold an
 * icon, and binds no data. Its views come in through the constructor rather than from mapBindings.
 * The dirty flag only records whether a rebind was requested: invalidateAll sets it and schedules
 * one, and executeBindings clears it.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class CustomSwitchViewBindingImpl extends CustomSwitchViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.switch_enabled, 1);
        sViewsWithIds.put(R.id.enabled_icon, 2);
        sViewsWithIds.put(R.id.switch_disabled, 3);
        sViewsWithIds.put(R.id.disabled_icon, 4);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until a
     * caller invalidates.
     */
    public long mDirtyFlags;

    public CustomSwitchViewBindingImpl(Object bindingComponent, View root, ConstraintLayout container,
            ImageView disabledIcon, ImageView enabledIcon, ConstraintLayout switchDisabled,
            ConstraintLayout switchEnabled) {
        super(bindingComponent, root, container, disabledIcon, enabledIcon, switchDisabled, switchEnabled);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
