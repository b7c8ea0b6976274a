/*
 * Holds the key and value text views of a legend title row inside a LinearLayout, with no data
 * variables. The constructor maps three slots and passes the key view from slot 1 and the value
 * view from slot 2 to the base class in slot order. It then clears the root's tag and requests a
 * pass, which only zeroes the flag word shared by invalidateAll and hasPendingBindings.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class ItemLegendTitleListBindingImpl extends ItemLegendTitleListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // key_legend_textview takes slot 1 and value_legend_textview slot 2, after the root at
        // slot 0.
        sViewsWithIds.put(R.id.key_legend_textview, 1);
        sViewsWithIds.put(R.id.value_legend_textview, 2);
    }

    public ItemLegendTitleListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemLegendTitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the legend data row, the arguments follow slot order, so the key view is the
        // first view argument.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The initial bit keeps hasPendingBindings true until executeBindings runs.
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
            // Every variable id is accepted, since the layout declares none.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only marks the binding clean; there are no values to copy into the views.
            mDirtyFlags = 0;
        }
    }

    // 0x1L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
