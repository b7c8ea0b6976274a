/*
 * Binds a view with three legend groups, each a LinearLayout with a title and a scale image, plus
 * two Space views. All eleven id-mapped views go to the superclass. Nothing is bound to data, so
 * executeBindings only clears the dirty flag.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.clima.weatherapp.R;

public class MultipleLegendViewBindingImpl extends MultipleLegendViewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 to 11 of a twelve-slot array. Each group takes a container, title
        // and scale slot in that order, with a space slot after the first and second groups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legend_one, 1);
        sViewsWithIds.put(R.id.lenged_title_one, 2);
        sViewsWithIds.put(R.id.legend_scale_one, 3);
        sViewsWithIds.put(R.id.space_right, 4);
        sViewsWithIds.put(R.id.legend_second, 5);
        sViewsWithIds.put(R.id.lenged_title_second, 6);
        sViewsWithIds.put(R.id.legend_scale_second, 7);
        sViewsWithIds.put(R.id.space_left, 8);
        sViewsWithIds.put(R.id.legend_third, 9);
        sViewsWithIds.put(R.id.lenged_title_third, 10);
        sViewsWithIds.put(R.id.legend_scale_third, 11);
    }

    public long mDirtyFlags = -1L;

    public MultipleLegendViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MultipleLegendViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The arguments follow the superclass's grouping, not slot order: container 1, then scales
        // 3, 7 and 11, then containers 5 and 9, titles 2, 6 and 10, and finally space 8 before
        // space 4.
        super(bindingComponent, root,
                ((android.widget.LinearLayout) bindings[1]),
                ((android.widget.ImageView) bindings[3]),
                ((android.widget.ImageView) bindings[7]),
                ((android.widget.ImageView) bindings[11]),
                ((android.widget.LinearLayout) bindings[5]),
                ((android.widget.LinearLayout) bindings[9]),
                ((com.google.android.material.textview.MaterialTextView) bindings[2]),
                ((com.google.android.material.textview.MaterialTextView) bindings[6]),
                ((com.google.android.material.textview.MaterialTextView) bindings[10]),
                ((android.widget.Space) bindings[8]),
                ((android.widget.Space) bindings[4]));
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass.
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing a value.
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
        // Clearing under the lock lets hasPendingBindings turn false once the pass has run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
