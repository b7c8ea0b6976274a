/*
 * Binds one data-station list item, whose pollutant section sits in a ViewStub that may be
 * inflated later. The stub is wrapped in a ViewStubProxy, which is told this is its containing
 * binding. Once the stub has been inflated, executeBindings runs the stub's own binding. Apart
 * from that, the class keeps a single dirty flag, stores no variables and observes no fields.
 */
package es.zenritec.airquality.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.clima.weatherapp.R;

public class ItemAirQualityDataStationBindingImpl extends ItemAirQualityDataStationBinding  {

    /**
     * Slots 2 to 8 are found by id. Slot 1, an inner ConstraintLayout, is not keyed here, and the
     * nine slots passed to mapBindings cover 0 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_quality_data_divider, 2);
        sViewsWithIds.put(R.id.air_qua_data_station_info, 3);
        sViewsWithIds.put(R.id.air_quality_name_station, 4);
        sViewsWithIds.put(R.id.air_quality_level, 5);
        sViewsWithIds.put(R.id.air_quality_data_expand, 6);
        sViewsWithIds.put(R.id.air_quality_pollutants_stub_container, 7);
        sViewsWithIds.put(R.id.air_quality_pollutants_stub, 8);
    }
    /**
     * Every bit is set initially, so the item counts as pending until bound.
     */
    public long mDirtyFlags = -1L;

    public ItemAirQualityDataStationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base binding.
    private ItemAirQualityDataStationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 8 holds a raw ViewStub, so it is wrapped in a ViewStubProxy before being passed on;
        // the other views are cast to their declared types.
        super(bindingComponent, root
            , (View) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (ConstraintLayout) bindings[7]
            );
        // Registers this binding with the stub proxy, so the binding created when the stub
        // inflates is linked to this item's binding.
        this.airQualityPollutantsStub.setContainingBinding(this);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Both ConstraintLayouts had their layout tags cleared above; the root is then tagged with
        // this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One dirty bit, set on every full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is consulted; a pending binding inside the inflated
            // stub is not checked here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id, returning true without storing anything.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared first; the only other work is the inflated stub's binding.
            mDirtyFlags = 0L;
        }
        // The stub only has a binding once it has been inflated.
        if (airQualityPollutantsStub.getBinding() != null) {
            // Runs the stub's binding as part of this rebind, so the stub's content refreshes
            // along with the item.
            executeBindingsOn(airQualityPollutantsStub.getBinding());
        }
    }
}
