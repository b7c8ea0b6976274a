/*
 * Binds the dual header layout, a constraint root with a header container, left and right texts
 * and a divider, with no bound data. The public constructor lets mapBindings fill a five-slot
 * array. The private one passes the divider, left text and right text to the superclass, with the
 * root first and the component last, then clears the root's plain tag, tags it with this binding
 * and invalidates. executeBindings only clears the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class DualHeaderLayoutBindingImpl extends DualHeaderLayoutBinding {

    /**
     * The root takes slot 0, so the four ids fill slots 1 to 4 of a five-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.rightText, 2);
        sViewsWithIds.put(R.id.leftText, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public DualHeaderLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DualHeaderLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (View) bindings[4], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        ConstraintLayout headerContainer = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
