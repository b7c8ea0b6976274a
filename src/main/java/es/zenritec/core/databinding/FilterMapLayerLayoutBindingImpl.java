/*
 * Binds a map-layer filter panel whose ConstraintLayout root has four id-bearing views: a toolbar,
 * its title, its right icon and a filter list. mapBindings fills a five-slot array, but only slots
 * 3 and 4 go to the superclass, as an ImageView and a ComposeView. Slots 1 and 2 are filled by the
 * walk and not passed on. Flag handling follows the same pattern: invalidateAll sets 0x1 and
 * requests a rebind, hasPendingBindings tests the flag, and executeBindings clears it.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

/**
 * An implementation of FilterMapLayerLayoutBinding
 */
public class FilterMapLayerLayoutBindingImpl extends FilterMapLayerLayoutBinding  {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar, title, right icon and filter_list take slots 1 to 4 in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_toolbar, 1);
        sViewsWithIds.put(R.id.base_toolbar_title, 2);
        sViewsWithIds.put(R.id.base_toolbar_right_icon, 3);
        sViewsWithIds.put(R.id.filter_list, 4);
    }

    public FilterMapLayerLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 5 is the root slot plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FilterMapLayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 3 as an ImageView and slot 4 as a ComposeView, in that
        // order.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty once construction has finished, so the first rebind runs.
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
                // Any nonzero value counts, so the initial all-ones value and 0x1 both report
                // pending.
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
