/*
 * Binding for a feedback layout, a CoordinatorLayout holding one text view; it has no variables or
 * expressions, so a bind pass only resets the dirty flag. The constructor hands the given views
 * straight to BaseFeedbackLayoutBinding.
 */
package es.zenritec.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.clima.weatherapp.R;

public class BaseFeedbackLayoutBindingImpl extends BaseFeedbackLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the base_feedback_text ID slot 1.
        sViewsWithIds.put(R.id.base_feedback_text, 1);
    }
    /**
     * Starts at 0 with no initializer, so nothing is pending until invalidateAll sets bit 0x1.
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
        synchronized(this) {
            // No values to write; the pass only clears the flag so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Receives the views ready-made and passes them on in the base class's order.
     */
    public BaseFeedbackLayoutBindingImpl(Object bindingComponent, View root, CoordinatorLayout feedbackLayout, TextView baseFeedbackText) {
        super(bindingComponent, root, feedbackLayout, baseFeedbackText);
    }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
