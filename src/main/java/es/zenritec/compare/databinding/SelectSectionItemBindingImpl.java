/*
 * Holds the title and three SearchViewLayout views of a selection row, found by id, and binds no
 * values to them. Its dirty flags track a single rebind bit that executeBindings only clears, so
 * nothing here writes content into the views.
 */
package es.zenritec.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.view.customview.SearchViewLayout;

public class SelectSectionItemBindingImpl extends SelectSectionItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the 5-entry bindings array, with slot 0 being the root; the
        // casts in the private constructor depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compare_selector_select_title, 1);
        sViewsWithIds.put(R.id.compare_selector_first_search, 2);
        sViewsWithIds.put(R.id.compare_selector_second_search, 3);
        sViewsWithIds.put(R.id.compare_selector_third_search, 4);
    }

    public SelectSectionItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SelectSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SearchViewLayout) bindings[2]
            , (SearchViewLayout) bindings[3]
            , (TextView) bindings[1]
            , (SearchViewLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a pass whose only effect is to clear the flag.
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
        // Returns true for every id, although no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable values are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
