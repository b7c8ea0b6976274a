/*
 * Implements BoxTopCtasHomeBinding again, with the same views and behaviour as
 * BoxTopCtasHomeBindingImpl: a root ConstraintLayout and the RecyclerView rv_cta, with no
 * variables or expressions. The public constructor resolves both views into a two-slot array. From
 * then on the only state is bit 0x1 of mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings.
 */
package es.zenritec.weatherapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

public class BoxTopCtasHomeBindingW600dpImpl extends BoxTopCtasHomeBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_cta, 1);
    }

    public BoxTopCtasHomeBindingW600dpImpl(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root, slot 1 the view mapped from R.id.rv_cta.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private BoxTopCtasHomeBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x1 and schedules a pass, so
        // hasPendingBindings stays true until that pass runs.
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
        // Every id is reported as accepted, though nothing is stored.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
