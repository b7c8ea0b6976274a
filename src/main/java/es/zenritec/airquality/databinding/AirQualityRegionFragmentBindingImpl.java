/*
 * Binds the air quality region fragment layout, with the same shape as the details fragment
 * binding but a different toolbar id. The constructor finds the toolbar, divider, compose list, ad
 * shadow and ad view by id and passes them on. The class then only keeps a dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reports; it stores no
 * variables and observes no fields.
 */
package es.zenritec.airquality.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.compose.ui.platform.ComposeView;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;

public class AirQualityRegionFragmentBindingImpl extends AirQualityRegionFragmentBinding  {

    /**
     * Slot numbers for the views found by id; slot 0 is the root, so six slots in total.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_qua_toolbar, 1);
        sViewsWithIds.put(R.id.air_qua_divider, 2);
        sViewsWithIds.put(R.id.rv_air_qua_regions, 3);
        sViewsWithIds.put(R.id.ad_shadow, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }
    /**
     * All bits are set at construction, so the binding counts as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AirQualityRegionFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base binding.
    private AirQualityRegionFragmentBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Views are passed in the base constructor's order, not slot order: shadow 4, divider 2,
        // list 3, toolbar 1, ad view 5.
        super(root
            , (View) bindings[4]
            , (View) bindings[2]
            , (ComposeView) bindings[3]
            , (BaseToolbar) bindings[1]
            , (AdManagerAdViewLayout) bindings[5]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the layout tag on the root is cleared, the root is tagged with this binding;
        // invalidateAll comes last, once the views are wired.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single dirty bit; there are no other properties to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag is the only source of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed object can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no expressions to evaluate.
            mDirtyFlags = 0L;
        }
    }
}
