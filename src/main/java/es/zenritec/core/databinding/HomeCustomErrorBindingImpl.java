/*
 * Binds the home error layout to its views without any data variables. The constructor maps eight
 * view slots, clears the root's tag and asks for a first binding pass. The dirty-flag word is the
 * only state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it,
 * each under the instance lock. No pass copies any value into a view.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class HomeCustomErrorBindingImpl extends HomeCustomErrorBinding  {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root and slots 1 to
     * 7 are the listed ids, which is why mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_info_layout, 1);
        sViewsWithIds.put(R.id.home_error_primary_button_container, 2);
        sViewsWithIds.put(R.id.home_error_primary_button, 3);
        sViewsWithIds.put(R.id.home_error_primary_button_text, 4);
        sViewsWithIds.put(R.id.home_error_secondary_button_container, 5);
        sViewsWithIds.put(R.id.home_error_secondary_button, 6);
        sViewsWithIds.put(R.id.home_error_secondary_button_text, 7);
    }

    public HomeCustomErrorBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HomeCustomErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 is the count of observed local fields; with none, onFieldChange never has
        // anything to report.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single full-rebind bit, so hasPendingBindings returns true until the first
        // executeBindings clears it.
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
        // This layout declares no variables, so the method reports success for every id without
        // storing anything.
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

    // 0x1L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
