package es.zenritec.core.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class BoxBrandLayoutBindingImpl extends BoxBrandLayoutBinding  {

    /**
     * Slots 1 to 4 are found by view id. Slot 0, the root, comes from its binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brand_footer_image, 1);
        sViewsWithIds.put(R.id.brand_footer_copyright_version, 2);
        sViewsWithIds.put(R.id.brand_footer_copyright, 3);
        sViewsWithIds.put(R.id.brand_footer_copyright_rights, 4);
    }

    public BoxBrandLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Array size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private BoxBrandLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind; hasPendingBindings stays true until executeBindings resets
                // the flag.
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
        boolean variableSet = true;
        // The switch has no cases, so every id returns true and the value is not stored.
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // no binding expressions, only clear the dirty flags
        synchronized(this) {
            // Clearing under the same lock as invalidateAll means hasPendingBindings reads false
            // once this pass has run.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
