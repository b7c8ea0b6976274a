/*
 * Binds a meteogram screen that includes two child layouts, a navigation host container and a
 * loading container, plus an info layout inside its own container view. The root binding owns both
 * child bindings and forwards invalidation, pending-state checks, lifecycle owner and rebinding to
 * them. mDirtyFlags keeps one bit per source: 0x1 for a change reported by the loading container,
 * 0x2 for one from the navigation host, and 0x4 for a full invalidation. executeBindings clears
 * the bits and then runs each child's bindings, because the root has no expressions of its own.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.clima.weatherapp.R;

import es.zenritec.core.databinding.LoadingContainerBinding;
import es.zenritec.core.databinding.NavHostContainerBinding;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;

public class MeteogramActivityLayoutBindingImpl extends MeteogramActivityLayoutBinding  {

    /**
     * Holds the two included layouts for slot 0 (the root): their layout names, their slots 1 and
     * 2, and their layout resources, in matching order.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 5 is the slot count, shared with the mapBindings call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"nav_host_container", "loading_container"},
            new int[] {1, 2},
            new int[] {R.layout.nav_host_container, R.layout.loading_container});
        // The id-tagged views take slots 3 and 4, after the included layouts in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_layout_container, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
    }

    public MeteogramActivityLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MeteogramActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ActionImageInfoLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (LoadingContainerBinding) bindings[2]
            , (NavHostContainerBinding) bindings[1]
            );
        // The two setContainedBinding calls register the children with this binding so that their
        // changes reach onFieldChange.
        setContainedBinding(loadingContainer);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(navHostContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, which clears any earlier child-change
                // bits.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated as well, so a full rebind of the root also refreshes both
        // included layouts.
        navHostContainer.invalidateAll();
        loadingContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The root counts as pending when either child is pending, even if its own flags are
        // clear.
        if (navHostContainer.hasPendingBindings()) {
            return true;
        }
        if (loadingContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // A child needs the lifecycle owner passed to it, because it does not take the parent's
        // owner on its own.
        navHostContainer.setLifecycleOwner(lifecycleOwner);
        loadingContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow registration order: 0 is the loading container and 1 is the
        // navigation host.
        switch (localFieldId) {
            case 0 :
                LoadingContainerBinding loadingBinding = (LoadingContainerBinding) object;
                return onLoadingContainerChange(fieldId);
            case 1 :
                NavHostContainerBinding navHostBinding = (NavHostContainerBinding) object;
                // Only field id 0, a whole-object change, sets a bit, here 0x2; any other field id
                // returns false and leaves the flags as they are.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Sets 0x1 for field id 0 and returns true, which asks for a rebind; any other field id
     * changes nothing.
     */
    public final boolean onLoadingContainerChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their work
            // will set a new bit and stay pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navHostContainer);
        executeBindingsOn(loadingContainer);
    }

    /**
     * Every bit starts set, so hasPendingBindings is true before the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
