/*
 * Binds a single-text call-to-action row holding a title and a divider inside a container, using
 * views given by the caller. The constructor forwards root, divider, title, container and
 * component unchanged. mDirtyFlags starts at 0, so the row reports no pending bindings until
 * invalidateAll sets it to 1; executeBindings just clears it.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class SingleTextCtaHolderBindingImpl extends SingleTextCtaHolderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The map gives slots to the title (1), divider (2) and arrow (3); the arrow is not among
        // the constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_text_holder_title, 1);
        sViewsWithIds.put(R.id.single_text_holder_divider, 2);
        sViewsWithIds.put(R.id.single_text_holder_arrow, 3);
    }

    public SingleTextCtaHolderBindingImpl(View root, View divider, TextView title, ConstraintLayout container, Object bindingComponent) {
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
                // The value 1 is the only dirty state this binding uses, and any nonzero value
                // counts as pending.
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
        // Returns true for every id without storing the value.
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
