/*
 * Wraps a tab layout whose only bound child, a RecyclerView, is found by id and handed to the
 * superclass. There are no binding variables, so the dirty flag only records whether a pass is
 * pending, and executeBindings just clears it.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class LayoutTabBindingImpl extends LayoutTabBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Fills slot 1 of the two-slot array built by mapBindings; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.tab_layout_tabs, 1);
    }

    public long mDirtyFlags = -1L;

    public LayoutTabBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutTabBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root,
                ((androidx.recyclerview.widget.RecyclerView) bindings[1]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as set, even though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
