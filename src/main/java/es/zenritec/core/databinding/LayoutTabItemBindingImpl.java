/*
 * Binding for a tab item that holds a text view and a constraint layout; it has no variables, and
 * executeBindings only clears the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class LayoutTabItemBindingImpl extends es.zenritec.core.databinding.LayoutTabItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_item_text, 1);
    }

    /**
     * Defaults to 0, and the constructor does not call invalidateAll, so hasPendingBindings
     * returns false until invalidateAll sets bit 0x1.
     */
    public long mDirtyFlags;

    /**
     * Takes views the caller has already resolved and passes them straight to the superclass.
     */
    public LayoutTabItemBindingImpl(View root, TextView textView, ConstraintLayout layout, Object bindingComponent) {
        super(root, textView, layout, bindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, with nothing stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
