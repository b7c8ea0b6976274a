/*
 * Binds an info card: a text view inside an instructions container, both handed in by the caller.
 * The constructor passes component, root, container and text view to the base class in that order.
 * The dirty flag starts at 0 and is set to 1 only by invalidateAll, and executeBindings clears it,
 * since no variables or fields are bound.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;
import com.google.android.material.textview.MaterialTextView;

public class SingleTextInfoCtaHolderBindingImpl extends SingleTextInfoCtaHolderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The instructions card is slot 1 and the info text is slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardInstructions, 1);
        sViewsWithIds.put(R.id.info_text, 2);
    }

    public SingleTextInfoCtaHolderBindingImpl(Object bindingComponent, View root, ConstraintLayout cardInstructions, MaterialTextView infoTextView) {
        super(bindingComponent, root, cardInstructions, infoTextView);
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
                // Marks the binding dirty before asking for a rebind, so a check made in between
                // already reports pending work.
                mDirtyFlags = 1L;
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
        // No fields are observed, so every change notification is ignored and returns false.
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
