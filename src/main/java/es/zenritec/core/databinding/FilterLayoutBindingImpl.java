/*
 * Binds a filter screen made of a toolbar and a RecyclerView list inside a ConstraintLayout root,
 * with no variables. The public constructor collects three slots through mapBindings, and the
 * private one casts slot 2 to the list and slot 1 to the toolbar for the superclass. After setting
 * the root tag it calls invalidateAll, whose single dirty bit hasPendingBindings reports and
 * executeBindings clears.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;

/**
 * An implementation of FilterLayoutBinding
 */
public class FilterLayoutBindingImpl extends FilterLayoutBinding  {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar takes slot 1 and the list slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_toolbar, 1);
        sViewsWithIds.put(R.id.filter_list, 2);
    }

    public FilterLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 3 is the root slot plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list in slot 2 is passed before the toolbar in slot 1, following the superclass
        // parameter order.
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (BaseToolbar) bindings[1]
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
        // requestRebind schedules the pass that clears 0x1.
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
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
