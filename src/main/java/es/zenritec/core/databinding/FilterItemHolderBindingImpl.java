/*
 * Binds a filter item holder: a ConstraintLayout root holding a disabled-state container and a
 * title TextView. The constructor maps three slots and hands the title and the container to the
 * superclass, together with the root and the component. It then clears the root's tag, stores the
 * binding on the root and marks the binding dirty. The other methods only set, test and clear one
 * dirty bit.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

/**
 * An implementation of FilterItemHolderBinding
 */
public class FilterItemHolderBindingImpl extends FilterItemHolderBinding  {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The disabled container takes slot 1 and the title slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_item_disabled_container, 1);
        sViewsWithIds.put(R.id.filter_item_title, 2);
    }

    public FilterItemHolderBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FilterItemHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the component last, unlike the component-first
        // order of most bindings here, and it takes slot 2 before slot 1.
        super(root
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and asks for a rebind.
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
        // The read is synchronized on this, the same lock invalidateAll and executeBindings use
        // for their writes.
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
