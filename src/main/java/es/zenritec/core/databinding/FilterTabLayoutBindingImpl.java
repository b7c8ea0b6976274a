/*
 * Binds a filter row holding a title TextView and a custom TabLayout inside a ConstraintLayout
 * root. Construction maps three slots and passes the tab layout (slot 2) and the title (slot 1) to
 * the superclass. It then clears the root's tag, stores the binding on the root and marks the
 * binding dirty. A rebind only clears that dirty bit, since no variables or observed fields exist.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.tab.view.TabLayout;

/**
 * An implementation of FilterTabLayoutBinding
 */
public class FilterTabLayoutBindingImpl extends FilterTabLayoutBinding  {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The title takes slot 1 and the tab layout slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_item_title, 1);
        sViewsWithIds.put(R.id.filter_item_tab_layout, 2);
    }

    public FilterTabLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 3 is the root slot plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FilterTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This TabLayout is the custom one imported from the coretemp tab package, not the
        // Material TabLayout used by the full dual option dialog binding.
        super(bindingComponent, root
            , (TabLayout) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that clears the 0x1 set above.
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
