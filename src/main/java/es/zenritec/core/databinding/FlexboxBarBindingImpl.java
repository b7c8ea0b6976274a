/*
 * Binds a bar holding a title TextView and a RecyclerView of tabs inside a ConstraintLayout root.
 * The constructor maps three slots and gives the superclass the root first, then the title and the
 * tabs, and the component last. After construction the binding carries one dirty bit, which
 * hasPendingBindings reports and executeBindings clears.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

/**
 * An implementation of FlexboxBarBinding
 */
public class FlexboxBarBindingImpl extends FlexboxBarBinding  {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The title takes slot 1 and the tab list slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_flexbox_title, 1);
        sViewsWithIds.put(R.id.tabs, 2);
    }

    public FlexboxBarBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 3 is the root slot plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FlexboxBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slots go in ascending order, title then tabs, between the root and the
        // component.
        super(root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind once the superclass fields are in place.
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
