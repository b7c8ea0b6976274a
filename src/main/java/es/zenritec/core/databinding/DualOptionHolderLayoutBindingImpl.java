/*
 * Binds a holder layout with a ConstraintLayout root and hands no child views to the superclass.
 * Construction maps the root into a two-slot array, clears the root's tag, stores the binding on
 * the root and marks it dirty. After that, the flag methods track a single bit that
 * executeBindings only clears.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

/**
 * An implementation of DualOptionHolderLayoutBinding
 */
public class DualOptionHolderLayoutBindingImpl extends DualOptionHolderLayoutBinding  {
    /**
     * action_layout takes slot 1, after the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_layout, 1);
    }

    public DualOptionHolderLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 2 is the root slot plus the one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DualOptionHolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component, the root and 0 reach the superclass; slot 1 is not passed on.
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the rebind that later clears it.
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
    public final boolean setVariable(int variableId, Object variable) {
            return true;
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
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
