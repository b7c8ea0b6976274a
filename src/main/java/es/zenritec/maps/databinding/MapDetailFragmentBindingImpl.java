/*
 * Binds map_detail_fragment. The public constructor collects its views into a seven-slot array,
 * hands five of them to the parent class as fields, and marks the binding dirty. The layout has no
 * variables, so executeBindings only clears the dirty flags and setVariable stores nothing.
 */
package es.zenritec.maps.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public class MapDetailFragmentBindingImpl extends MapDetailFragmentBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.map_detail_toolbar, 3);
        sViewsWithIds.put(R.id.map_detail_tab_layout, 4);
        sViewsWithIds.put(R.id.map_detail_view_pager, 5);
        sViewsWithIds.put(R.id.map_details_open_coastal, 6);
    }

    public MapDetailFragmentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot 0 is the root and slot 1 is a view found by its binding tag; slots 2 to 6 come from
        // the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MapDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 are not kept as fields. Their binding tags are only cleared before the
        // root is linked to this binding.
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar) bindings[4]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a single bit so that hasPendingBindings reports true until executeBindings
                // clears it; requestRebind then schedules that pass.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
