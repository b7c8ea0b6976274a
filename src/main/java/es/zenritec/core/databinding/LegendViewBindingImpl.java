/*
 * Binds a legend row made of start and end texts, a numbers RecyclerView and a scale image. Each
 * is found by id under a root LinearLayout and passed to the superclass. With no variables,
 * executeBindings does no view work and only clears the flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class LegendViewBindingImpl extends LegendViewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 to 4. The superclass receives them as end text, scale, numbers
        // list, then start text, so the argument order differs from the slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startText, 1);
        sViewsWithIds.put(R.id.rvNumbers, 2);
        sViewsWithIds.put(R.id.endText, 3);
        sViewsWithIds.put(R.id.legend_scale, 4);
    }

    /**
     * Set to -1 at creation, then narrowed to 0x1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public LegendViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LegendViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root,
                ((com.google.android.material.textview.MaterialTextView) bindings[3]),
                ((android.widget.ImageView) bindings[4]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[2]),
                ((com.google.android.material.textview.MaterialTextView) bindings[1]));
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest write.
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
