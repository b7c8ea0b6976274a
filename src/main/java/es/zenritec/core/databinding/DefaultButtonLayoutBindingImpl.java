/*
 * Binds the default button layout (title, container, icon) with no bound data; the views arrive
 * through the constructor and go to the superclass in the order root, title, container, icon,
 * component. invalidateAll sets the dirty flag to 0x1 and requests a rebind, and executeBindings
 * clears it; that flag is all hasPendingBindings reads.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class DefaultButtonLayoutBindingImpl extends DefaultButtonLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_title, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }

    /**
     * Zero until invalidateAll is first called, since the constructor never calls it.
     */
    public long mDirtyFlags;

    public DefaultButtonLayoutBindingImpl(View root, TextView buttonTitle, ConstraintLayout buttonContainer, android.widget.ImageView icon, Object bindingComponent) {
        super(root, buttonTitle, buttonContainer, icon, bindingComponent);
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
    public final boolean setVariable(int variableId, Object variable) {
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
