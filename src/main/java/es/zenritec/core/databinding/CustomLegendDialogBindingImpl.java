/*
 * Binds the legend dialog layout, a coordinator root holding a title, close button, description
 * and data list, with no bound data. The public constructor maps the root's views into a five-slot
 * array. The private one passes slots 2, 4, 3 and 1 to the superclass in its parameter order, tags
 * the root and marks the binding dirty. executeBindings then only clears the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

public class CustomLegendDialogBindingImpl extends CustomLegendDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.legend_title, 1);
        sViewsWithIds.put(R.id.legend_close_button, 2);
        sViewsWithIds.put(R.id.legend_description, 3);
        sViewsWithIds.put(R.id.legend_data, 4);
    }

    /**
     * All bits set at start, then reduced to 0x1 by the constructor's invalidateAll and to 0 once
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public CustomLegendDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CustomLegendDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The root sits in slot 0; its plain tag is cleared just above, and setRootTag stores this
        // binding on it under a keyed tag, so the view can be mapped back to its binding.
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
