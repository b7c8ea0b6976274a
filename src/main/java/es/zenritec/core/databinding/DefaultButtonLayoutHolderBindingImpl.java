/*
 * Binds a layout whose constraint root holds a single DefaultButton, with no bound data. The
 * public constructor lets mapBindings collect the root and the button into a two-slot array. The
 * private one passes the button to the superclass, clears the root's plain tag, sets this binding
 * as the root's tag and marks itself dirty. executeBindings only resets the dirty flag to 0.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.view.customview.DefaultButton;

public class DefaultButtonLayoutHolderBindingImpl extends DefaultButtonLayoutHolderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.default_button, 1);
    }

    /**
     * Every bit is set at start, so the binding reads as pending before invalidateAll replaces the
     * value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public DefaultButtonLayoutHolderBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DefaultButtonLayoutHolderBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (DefaultButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
