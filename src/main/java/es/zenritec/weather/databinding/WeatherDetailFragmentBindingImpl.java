/*
 * Binds the weather detail fragment layout of toolbar, two tab bars, divider, info layout and
 * container, ad view and shadow, and a content view in slot 2. It accepts a padding variable (id
 * 20) but only stores it: no flag is set, and executeBindings does nothing but clear the flags.
 * All ten slots are filled by mapBindings from sViewsWithIds, with the root in slot 0.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar;

public class WeatherDetailFragmentBindingImpl extends WeatherDetailFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The nine view ids take slots 1 to 9, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_tab, 1);
        sViewsWithIds.put(R.id.weather_detail_recycler_view, 2);
        sViewsWithIds.put(R.id.info_layout_container, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.weather_type_tab, 5);
        sViewsWithIds.put(R.id.day_hour_tab, 6);
        sViewsWithIds.put(R.id.ad_shadow, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
        sViewsWithIds.put(R.id.weather_detail_toolbar, 9);
    }

    public WeatherDetailFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 10 counts the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private WeatherDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-2 view is passed to the parent as a ComposeView, so the view at that id in this
        // layout must be of that type, or the cast fails.
        super(bindingComponent, root
            , (View) bindings[7]
            , (AdManagerAdViewLayout) bindings[8]
            , (AnimatedTabBar) bindings[6]
            , (View) bindings[1]
            , (ActionImageInfoLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (BaseToolbar) bindings[9]
            , (AnimatedTabBar) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit.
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
        // 20 is the id of the padding variable; any other id returns false.
        if (20 == variableId) {
            // The cast needs an Integer, or null, to succeed.
            setPadding((Integer) variable);
            return variableSet;
        }
        return false;
    }

    @Override
    public final void setPadding(Integer padding) {
        // Stores the value only; no dirty bit or notice follows, and executeBindings never reads
        // this field in this layout.
        this.padding = padding;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset is all this does, because nothing here is bound to data.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so the binding is pending until its first execution.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
