/*
 * Holds two TextViews and a TabLayout of a data-type selector row, found by id, and binds no
 * values to them. Invalidation sets one bit that executeBindings only clears, so the views keep
 * whatever other code sets on them.
 */
package es.zenritec.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.tab.view.TabLayout;

public class TypeViewSectionItemBindingImpl extends TypeViewSectionItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 of the 4-entry bindings array hold the title, the info text and the
        // TabLayout; the constructor's casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compare_selector_select_type_data, 1);
        sViewsWithIds.put(R.id.compare_selector_type_data_info, 2);
        sViewsWithIds.put(R.id.compare_selector_type_data, 3);
    }

    public TypeViewSectionItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three views registered by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TypeViewSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TabLayout) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Schedules a pass whose only effect is to clear the flag.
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
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable values are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0L;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
