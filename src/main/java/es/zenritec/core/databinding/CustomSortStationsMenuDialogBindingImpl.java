/*
 * Binds the station sort menu dialog: a coordinator root with a linear layout, two dividers, a
 * title, a close button and a sort list, none of them bound to data. The public constructor lets
 * mapBindings fill a seven-slot array from the root. The private one hands the close button, list
 * and both dividers to the superclass and clears the plain tags of slots 0 and 1 before tagging
 * the root with this binding. invalidateAll sets 0x1 and requests a rebind, and executeBindings
 * resets it to 0.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

public class CustomSortStationsMenuDialogBindingImpl extends CustomSortStationsMenuDialogBinding {

    /**
     * Ids start at slot 2 because slots 0 and 1 hold the root and the linear layout, which have no
     * entry here; like the root, slot 1 is a tagged view whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sort_stations_divider, 2);
        sViewsWithIds.put(R.id.sort_stations_divider_2, 3);
        sViewsWithIds.put(R.id.legend_title, 4);
        sViewsWithIds.put(R.id.legend_close_button, 5);
        sViewsWithIds.put(R.id.sort_list, 6);
    }

    public long mDirtyFlags = -1L;

    public CustomSortStationsMenuDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CustomSortStationsMenuDialogBindingImpl(View root, DataBindingComponent bindingComponent,
            Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (RecyclerView) bindings[6], (View) bindings[2],
                (View) bindings[3]);
        TextView legendTitle = (TextView) bindings[4];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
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
