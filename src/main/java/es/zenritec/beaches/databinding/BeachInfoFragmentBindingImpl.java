/*
 * Binds the beach info screen: a toolbar and a list under a ConstraintLayout root, passed to the
 * superclass with the list first and the toolbar second. With no variables, only the dirty bit 0x1
 * changes; invalidateAll sets it in the constructor and executeBindings clears it.
 */
package es.zenritec.beaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;

public class BeachInfoFragmentBindingImpl extends BeachInfoFragmentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar is slot 1 and the list is slot 2, giving three slots with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.beach_info_toolbar, 1);
        sViewsWithIds.put(R.id.beach_info_list, 2);
    }

    private static final long INVALIDATE_ALL = ~0x0l;

    public long mIndirtyFlags = INVALIDATE_ALL;

    public BeachInfoFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout so they can be handed to the super constructor.
    private BeachInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the superclass takes the RecyclerView before the
        // BaseToolbar. The casts fail during construction if the layout's views change type.
        super(bindingComponent, root,
              (RecyclerView) bindings[2],
              (BaseToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mIndirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mIndirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Since there are no variables, any id returns true and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view receives a value.
            mIndirtyFlags = 0;
        }
    }
}
