/*
 * Binding for a tab item whose title TextView sits in a ConstraintLayout; it has no variables or
 * expressions, so binding only moves the dirty flag between 0x1 and 0. The constructor just
 * forwards the given views to AnimatedTabItemLayoutBinding.
 */
package es.zenritec.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class AnimatedTabItemLayoutBindingImpl extends AnimatedTabItemLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the tab_title ID slot 1.
        sViewsWithIds.put(R.id.tab_title, 1);
    }
    /**
     * No initializer, so it starts at 0 and hasPendingBindings reports false until invalidateAll
     * sets 0x1.
     */
    public long mDirtyFlags;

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
        // Nothing to bind; clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Takes views already resolved by the caller instead of resolving them from the root here.
     */
    public AnimatedTabItemLayoutBindingImpl(View root, TextView tabTitle, ConstraintLayout rootLayout, Object bindingComponent) {
        super(root, tabTitle, rootLayout, bindingComponent);
    }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
