/*
 * Binds the bottom info layout, a constraint layout holding one text and two text-button views,
 * with no data variables or binding expressions. The public constructor fills a four-slot view
 * array, hands the three text views to the parent and requests a first rebind. That rebind only
 * clears the dirty flag, after which hasPendingBindings reports false.
 */
package es.zenritec.core.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class BottomInfoLayoutBindingImpl extends BottomInfoLayoutBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the root constraint layout, is
     * not listed here; mapBindings fills it from the view's binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_info_text, 1);
        sViewsWithIds.put(R.id.button_end, 2);
        sViewsWithIds.put(R.id.button_bottom, 3);
    }

    public BottomInfoLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 4 covers slots 0 to 3, the highest being button_bottom at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private BottomInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 3
        // (button_bottom) comes before slot 2 (button_end).
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, meaning a full rebind, so plain assignment is enough.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
