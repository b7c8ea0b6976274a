/*
 * Binds a plain single-text row with a title and a divider inside a container, from views the
 * caller passes in. The constructor forwards them unchanged and sets no flag. hasPendingBindings
 * is therefore false until invalidateAll raises the flag to 1, and executeBindings sets it back to
 * 0 because there is nothing to bind.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class SingleTextHolderLayoutBindingImpl extends SingleTextHolderLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The title is slot 1, the divider slot 2 and the arrow slot 3; only the first two appear
        // as constructor parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_text_holder_title, 1);
        sViewsWithIds.put(R.id.single_text_holder_divider, 2);
        sViewsWithIds.put(R.id.single_text_holder_arrow, 3);
    }

    public SingleTextHolderLayoutBindingImpl(View root, View divider, TextView title, ConstraintLayout container, Object bindingComponent) {
        super(root, divider, title, container, bindingComponent);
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
                // The write is locked so it cannot race with the reset in executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, so after invalidateAll (flag 1) this returns true until the
            // next pass.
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
    public long mDirtyFlags;
}
