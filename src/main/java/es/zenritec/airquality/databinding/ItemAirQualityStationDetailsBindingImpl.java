/*
 * Binds the station-details block, passing its pollutants RecyclerView and its updated-time
 * TextView to the base binding. The same layout is mapped on its own in DataBinderMapperImpl and
 * is also included by the station header binding, which forwards invalidation, lifecycle owner and
 * execution to it. By itself it tracks one dirty bit, stores no variables and observes no fields.
 */
package es.zenritec.airquality.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

public class ItemAirQualityStationDetailsBindingImpl extends ItemAirQualityStationDetailsBinding  {

    /**
     * Three slots: the root at 0, the pollutants list at 1 and the updated text at 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_quality_details_pollutants_list, 1);
        sViewsWithIds.put(R.id.air_quality_details_updated, 2);
    }
    /**
     * Every bit is set at creation, so pending work shows until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemAirQualityStationDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base binding.
    private ItemAirQualityStationDetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The updated text (2) comes before the list (1) in the base constructor.
        super(root
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared above and is replaced with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Also set when the header binding invalidates this one as its child.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The header binding calls this to decide whether it is pending itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing a value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; the header binding reaches this through
            // executeBindingsOn.
            mDirtyFlags = 0L;
        }
    }
}
