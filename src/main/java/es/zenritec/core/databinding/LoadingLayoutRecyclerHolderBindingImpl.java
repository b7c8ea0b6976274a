/*
 * Binds a recycler holder layout that includes the loading_layout_holder layout, and forwards work
 * to that child binding. Invalidation, pending checks, the lifecycle owner and binding passes all
 * reach the child. The constructor registers the child with setContainedBinding before
 * invalidateAll runs.
 */
package es.zenritec.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class LoadingLayoutRecyclerHolderBindingImpl extends LoadingLayoutRecyclerHolderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Two slots: slot 0 is the root, and its include of loading_layout_holder lands in slot 1
        // as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"loading_layout_holder"},
                new int[]{1},
                new int[]{R.layout.loading_layout_holder});
    }

    public long mDirtyFlags = -1L;

    public LoadingLayoutRecyclerHolderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // No id map is passed, so views are found only through the include table and binding tags.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private LoadingLayoutRecyclerHolderBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        super(bindingComponent, root,
                ((es.zenritec.core.databinding.LoadingLayoutHolderBinding) bindings[1]));
        // Links the child to this binding so the child's rebind requests are routed through this
        // one.
        setContainedBinding(this.loadingLayout);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included child has dirty bits.
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 0x2, distinct from the 0x1 set by onChangeLoadingLayout, then also invalidates
            // the child so the next pass refreshes both.
            mDirtyFlags = 0x2L;
        }
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child uses the same lifecycle as this binding.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the included child, is handled; other ids fall through and
                // return false.
                return onChangeLoadingLayout((es.zenritec.core.databinding.LoadingLayoutHolderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.loadingLayout);
    }

    private boolean onChangeLoadingLayout(es.zenritec.core.databinding.LoadingLayoutHolderBinding LoadingLayout, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized (this) {
                    // A whole-child change sets bit 0x1, so hasPendingBindings reports true until
                    // the next executeBindings. Other field ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
