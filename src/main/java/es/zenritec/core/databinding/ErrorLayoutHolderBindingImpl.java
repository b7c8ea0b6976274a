/*
 * Holds the views of an error layout: a center reference view, an error message and an error
 * action TextView inside a ConstraintLayout root. Unlike the other bindings in this package, this
 * one takes those views already found from its caller and only forwards them, with the component,
 * to the superclass. Dirty state is one long that invalidateAll sets to 0x1, hasPendingBindings
 * tests and executeBindings clears.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

/**
 * An implementation of ErrorLayoutHolderBinding
 */
public class ErrorLayoutHolderBindingImpl extends ErrorLayoutHolderBinding  {
    /**
     * Gives the center reference, the message and the action slots 1, 2 and 3, after slot 0 for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_reference, 1);
        sViewsWithIds.put(R.id.error_message, 2);
        sViewsWithIds.put(R.id.error_action, 3);
    }

    public ErrorLayoutHolderBindingImpl(View root, View centerReference, TextView errorAction, TextView errorMessage,
            ConstraintLayout rootLayout, Object bindingComponent) {
        super(root, centerReference, errorAction, errorMessage, rootLayout, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Setting 0x1 before the rebind request makes hasPendingBindings report true until
        // executeBindings runs.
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
    public final boolean setVariable(int variableId, Object variable) {
            return true;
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
    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll is first called.
     */
    public long mDirtyFlags;
}
