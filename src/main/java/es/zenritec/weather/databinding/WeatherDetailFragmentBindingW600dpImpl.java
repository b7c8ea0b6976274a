/*
 * Binds the wide-screen version of the weather detail fragment layout, which adds a tab container
 * and binds the padding variable (id 20) to the content view in slot 1. setPadding stores the
 * value, sets dirty bit 0x1, sends a notice for id 20 and asks for a rebind. invalidateAll sets
 * bit 0x2. When either bit is set, executeBindings unboxes the padding, using 0 for null, and
 * applies it as both start and end padding of that view.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar;

public class WeatherDetailFragmentBindingW600dpImpl extends WeatherDetailFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is kept for the padding-bound view, which is found by its binding tag, so the
        // id-tagged views begin at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_tab, 2);
        sViewsWithIds.put(R.id.info_layout_container, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.weather_type_tab_container, 5);
        sViewsWithIds.put(R.id.weather_type_tab, 6);
        sViewsWithIds.put(R.id.day_hour_tab, 7);
        sViewsWithIds.put(R.id.ad_shadow, 8);
        sViewsWithIds.put(R.id.ad_view, 9);
        sViewsWithIds.put(R.id.weather_detail_toolbar, 10);
    }

    public WeatherDetailFragmentBindingW600dpImpl(View root, DataBindingComponent bindingComponent) {
        // The 11 counts the root, the bound view and nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private WeatherDetailFragmentBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout passes slot 1 as the ComposeView, while the other version uses slot 2, so
        // the parent's field points to a different position in each layout.
        super(bindingComponent, root
            , (View) bindings[8]
            , (AdManagerAdViewLayout) bindings[9]
            , (AnimatedTabBar) bindings[7]
            , (View) bindings[2]
            , (ActionImageInfoLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (BaseToolbar) bindings[10]
            , (AnimatedTabBar) bindings[6]
            );
        ConstraintLayout weatherTypeTabContainer = (ConstraintLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag was used only to find this view in mapBindings, and clearing it frees the tag
        // again.
        weatherDetailRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1; the 0x3 mask in executeBindings still
                // covers it.
                mDirtyFlags = 0x2L;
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
        // 20 is the padding variable id, the same id used in the other version of this layout.
        if (20 == variableId) {
            setPadding((Integer) variable);
            return variableSet;
        }
        return false;
    }

    @Override
    public final void setPadding(Integer padding) {
        this.padding = padding;
        synchronized(this) {
                // 0x1 is the padding bit, so a later executeBindings reapplies the padding.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share the lock, so a setPadding made during execution leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer padding = this.padding;
        int unboxedPadding = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null padding into 0, so clearing the variable resets both paddings
            // to zero.
            unboxedPadding = ViewDataBinding.safeUnbox(padding);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, padding 24 sets a start padding and an end padding of 24; because start
            // and end are used, the sides swap in right-to-left layouts.
            ViewBindingAdapter.setPaddingStart(this.weatherDetailRecyclerView, (float) unboxedPadding);
            ViewBindingAdapter.setPaddingEnd(this.weatherDetailRecyclerView, (float) unboxedPadding);
        }
    }

    /**
     * All bits start set, so the first pass applies the padding even when setPadding was never
     * called.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
