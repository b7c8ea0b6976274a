/*
 * Binds a legend screen whose root LinearLayout holds a toolbar and a frame. Both are located by
 * id into a three-slot array and passed to the superclass. There are no variables, so a binding
 * pass only resets the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class LegendFragmentBindingImpl extends LegendFragmentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The frame takes slot 2 and the toolbar slot 1, and the superclass constructor receives
        // them frame first.
        sViewsWithIds.put(R.id.legend_frame, 2);
        sViewsWithIds.put(R.id.legend_toolbar, 1);
    }

    public long mDirtyFlags = -1L;

    public LegendFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LegendFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root,
                ((android.widget.FrameLayout) bindings[2]),
                ((es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[1]));
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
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
    public final void invalidateAll() {
        // Replaces the flag with 0x1. Since executeBindings sets no views, this only keeps
        // hasPendingBindings true until the next pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
