/*
 * Binds the air quality details fragment layout. The constructor finds the toolbar, divider,
 * compose list, ad shadow and ad view by id and hands them to the base binding. After that the
 * class only tracks a dirty flag: invalidateAll sets it, executeBindings clears it,
 * hasPendingBindings reports it, and no variables are stored or fields observed.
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

public class AirQualityDetailsFragmentBindingImpl extends AirQualityDetailsFragmentBinding  {

    /**
     * Values are slots in the array returned by mapBindings. Slot 0 is the root, so ids start at
     * 1, and the size of 6 passed in the constructor covers slots 0 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_qua_details_toolbar, 1);
        sViewsWithIds.put(R.id.air_qua_divider, 2);
        sViewsWithIds.put(R.id.rv_air_qua_regions, 3);
        sViewsWithIds.put(R.id.ad_shadow, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }
    /**
     * Starts at -1, with every bit set, so the binding reads as pending from creation; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public AirQualityDetailsFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base binding.
    private AirQualityDetailsFragmentBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order differs from the slot order: ad shadow (4), divider (2), list (3),
        // toolbar (1), ad view (5). Each cast must match the view type declared for that id.
        super(root
            , (View) bindings[4]
            , (View) bindings[2]
            , (ComposeView) bindings[3]
            , (BaseToolbar) bindings[1]
            , (AdManagerAdViewLayout) bindings[5]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above. setRootTag now stores this binding on the
        // root view, and invalidateAll then requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for every variable id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is updated here.
            mDirtyFlags = 0L;
        }
    }
}
