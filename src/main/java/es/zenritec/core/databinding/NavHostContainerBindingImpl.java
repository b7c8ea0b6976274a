/*
 * Binds a coordinator-layout root that holds a fragment container, with no variables and no
 * observed fields. The public constructor walks the inflated tree with mapBindings into a two-slot
 * array. The private constructor reads those slots, clears the root's tag and marks the binding
 * dirty. Later passes of executeBindings only reset that dirty state.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.clima.weatherapp.R;

public class NavHostContainerBindingImpl extends NavHostContainerBinding  {

    /**
     * Puts the fragment container's view id in slot 1 of the bindings array; slot 0 is filled with
     * the root itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public NavHostContainerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The size 2 must exceed the highest slot used, here 1 for the container; null means there
        // are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private NavHostContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding tracks no observable fields.
        super(bindingComponent, root, 0
            );
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has just set every dirty bit; this call narrows the flags to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending, so after construction (flags = 1) this returns true
        // until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
