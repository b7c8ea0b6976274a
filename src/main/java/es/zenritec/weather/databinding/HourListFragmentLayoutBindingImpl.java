/*
 * Binds the hour-list fragment layout to typed view fields. It binds no data variables. The
 * constructor maps the inflated view tree into a thirteen-slot array using the id-to-slot table.
 * It hands the slots to the superclass as typed views, then tags the root and marks everything
 * dirty. Because nothing is bound or observed, the dirty flags only move between set and cleared:
 * invalidateAll sets one bit and schedules a rebind, and executeBindings clears it.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.tab.view.TabLayout;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;

public class HourListFragmentLayoutBindingImpl extends HourListFragmentLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * twelve ids fill slots 1 to 12, which is why mapBindings is asked for 13 slots.
     */
    public static final SparseIntArray mViewsWithIds;
    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.hour_toolbar, 1);
        mViewsWithIds.put(R.id.hours_tab_layout, 2);
        mViewsWithIds.put(R.id.layout_appbar, 3);
        mViewsWithIds.put(R.id.toolbar_title, 4);
        mViewsWithIds.put(R.id.hour_list, 5);
        mViewsWithIds.put(R.id.ad_shadow, 6);
        mViewsWithIds.put(R.id.ad_view, 7);
        mViewsWithIds.put(R.id.loading_container, 8);
        mViewsWithIds.put(R.id.loading_anim, 9);
        mViewsWithIds.put(R.id.info_layout_container, 10);
        mViewsWithIds.put(R.id.info_layout, 11);
        mViewsWithIds.put(R.id.compose_view, 12);
    }

    public HourListFragmentLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, mViewsWithIds));
    }
    private HourListFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, hour_list sits in slot 5 but goes
        // in as the third view, cast to ComposeView. Moving an id to another slot in the table
        // means changing the matching cast here as well.
        super(bindingComponent, root
            , (View) bindings[6]
            , (AdManagerAdViewLayout) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (BaseToolbar) bindings[1]
            , (TabLayout) bindings[2]
            , (ActionImageInfoLayout) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Leaves the new binding with a pending rebind, so the scheduled executeBindings runs once
        // before any state is read back as clean.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags for pending rebinds
    public long mDirtyFlags = 0xffffffffffffffffL;
}
