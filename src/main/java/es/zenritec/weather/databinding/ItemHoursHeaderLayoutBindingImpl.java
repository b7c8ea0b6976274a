/*
 * Binds the hours list header, a two-slot layout whose only typed view is the day-info text in
 * slot 1. With no variables or observables, rebinding just sets and clears a single dirty bit.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class ItemHoursHeaderLayoutBindingImpl extends ItemHoursHeaderLayoutBinding {

    /**
     * Slot 0 is the root ConstraintLayout, so the single id takes slot 1 and mapBindings needs 2
     * slots.
     */
    public static final SparseIntArray mViewsWithIds;
    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.item_day_info, 1);
    }

    public ItemHoursHeaderLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, mViewsWithIds));
    }
    private ItemHoursHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // The flags start as all ones and invalidateAll narrows them to 0x1. The binding reports
        // pending work until the scheduled executeBindings clears them to 0.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any variable id, since no field here holds a
        // variable.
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

    // dirty flags for pending rebinds
    public long mDirtyFlags = 0xffffffffffffffffL;
}
