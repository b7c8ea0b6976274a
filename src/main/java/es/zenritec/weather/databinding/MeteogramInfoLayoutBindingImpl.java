/*
 * Binds a meteogram info panel made of a toolbar, a divider and a list, and has no data variables.
 * The constructor uses mapBindings to place the root and three id-tagged views into a four-slot
 * array, then hands them to the parent as divider, list, toolbar. A single dirty bit records
 * whether a rebind is pending.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;

public class MeteogramInfoLayoutBindingImpl extends MeteogramInfoLayoutBinding  {

    /**
     * Slot numbers begin at 1 because slot 0 holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meteogram_toolbar, 1);
        sViewsWithIds.put(R.id.default_meteogram_divider, 2);
        sViewsWithIds.put(R.id.meteogram_list, 3);
    }

    public MeteogramInfoLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 4 counts the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MeteogramInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            , (BaseToolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's only dirty bit.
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
        // Reports success for every variable id, since the layout has no variables to reject.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset is all this does, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so the binding counts as pending until its first execution.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
