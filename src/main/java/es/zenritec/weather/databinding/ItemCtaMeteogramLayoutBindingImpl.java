/*
 * Wraps the call-to-action meteogram item, which holds a button and its layout with no bound data.
 * The constructor receives the views directly and neither tags the root nor invalidates. The dirty
 * flags therefore start at 0, and hasPendingBindings reports false until invalidateAll is called.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.view.customview.DefaultButton;

public class ItemCtaMeteogramLayoutBindingImpl extends ItemCtaMeteogramLayoutBinding {

    public static final SparseIntArray mViewsWithIds;
    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.button, 1);
    }

    public ItemCtaMeteogramLayoutBindingImpl(Object bindingComponent, View root, DefaultButton button, ConstraintLayout layout) {
        super(bindingComponent, root, button, layout);
    }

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
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing to 0 is the whole rebind, since there is no variable or child binding to
        // refresh. After this, hasPendingBindings returns false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags for pending rebinds
    public long mDirtyFlags;
}
