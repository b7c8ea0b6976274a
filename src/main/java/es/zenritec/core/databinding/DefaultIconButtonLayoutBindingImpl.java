/*
 * Binds the icon button layout (icon, title, container) with no bound data; the constructor takes
 * the views ready-made and hands them to the superclass in its own order. invalidateAll sets the
 * dirty flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clima.weatherapp.R;

public class DefaultIconButtonLayoutBindingImpl extends DefaultIconButtonLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_title, 1);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 2);
    }

    /**
     * Zero until invalidateAll runs, since the constructor does not call it.
     */
    public long mDirtyFlags;

    public DefaultIconButtonLayoutBindingImpl(View root, ImageView icon, TextView buttonTitle, ConstraintLayout buttonContainer, Object bindingComponent) {
        super(root, icon, buttonTitle, buttonContainer, bindingComponent);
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
