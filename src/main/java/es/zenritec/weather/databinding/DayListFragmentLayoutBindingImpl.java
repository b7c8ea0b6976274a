/*
 * Maps ten views of a fragment layout into the DayListFragmentLayoutBinding fields by id, with no
 * includes and no bound values. Those views are a toolbar, a tab layout, two compose views, ad
 * views, and loading and info containers. The only state is the dirty word: invalidateAll sets it
 * to 0x1 and executeBindings clears it. onFieldChange never sets a bit, so invalidateAll is the
 * only thing that marks it.
 */
package es.zenritec.weather.databinding;

import android.view.View;

import com.clima.weatherapp.R;

public class DayListFragmentLayoutBindingImpl extends DayListFragmentLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.day_toolbar, 1);
        sViewsWithIds.put(R.id.days_tab_layout, 2);
        sViewsWithIds.put(R.id.day_list, 3);
        sViewsWithIds.put(R.id.ad_shadow, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
        sViewsWithIds.put(R.id.loading_container, 6);
        sViewsWithIds.put(R.id.loading_anim, 7);
        sViewsWithIds.put(R.id.info_layout_container, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.compose_view, 10);
    }

    // State field.
    public long mDirtyFlags = -1L;

    public DayListFragmentLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Includes are null because this layout has none. The size of 11 covers the root at slot
        // 0, found by tag, plus ids in slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DayListFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters. For example, slot 3 (day_list)
        // comes third, after the shadow at slot 4 and the ad view at slot 5.
        super(bindingComponent, root
            , (android.view.View) bindings[4]
            , (es.zenritec.core.presentation.ads.AdManagerAdViewLayout) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar) bindings[1]
            , (es.zenritec.coretemp.presentation.tab.view.TabLayout) bindings[2]
            , (es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this one bit exists, and it stays set until executeBindings runs.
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
        // Every change report is ignored, so only invalidateAll can make this binding pending.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step. Once it runs, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
