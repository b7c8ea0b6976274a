/*
 * Binds the station header item, which embeds the station-details layout as an included binding.
 * sIncludes tells mapBindings to bind item_air_quality_station_details into slot 2, inside the
 * layout in slot 1, and the result becomes stationDetails. Invalidation, the pending check, the
 * lifecycle owner and execution are all passed on to that child. A whole-object change in the
 * child sets bit 0x1 here, while invalidateAll sets bit 0x2.
 */
package es.zenritec.airquality.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.clima.weatherapp.R;

public class ItemAirQualityHeaderStationBindingImpl extends ItemAirQualityHeaderStationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. setIncludes(1, ...) says the layout in slot 1 contains one include,
        // named item_air_quality_station_details, whose binding goes into slot 2 with that layout
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_air_quality_station_details"},
            new int[] {2},
            new int[] {R.layout.item_air_quality_station_details});
        // The id-mapped views take slots 3 to 9, after the include's slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_quality_details_main_station_title, 3);
        sViewsWithIds.put(R.id.air_quality_details_station_name, 4);
        sViewsWithIds.put(R.id.air_quality_details_semicircle, 5);
        sViewsWithIds.put(R.id.air_quality_details_main_ica_value, 6);
        sViewsWithIds.put(R.id.air_quality_details_main_ica_text, 7);
        sViewsWithIds.put(R.id.v_separator, 8);
        sViewsWithIds.put(R.id.air_quality_details_main_info, 9);
    }
    /**
     * Two bits are used: 0x1 for a change reported by stationDetails and 0x2 for a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemAirQualityHeaderStationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base binding.
    private ItemAirQualityHeaderStationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 already holds an ItemAirQualityStationDetailsBinding built by mapBindings from
        // sIncludes, so it is cast to the binding type rather than to a View.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (ItemAirQualityStationDetailsBinding) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[8]
            );
        // Registers stationDetails as a child of this binding, so its rebinds are driven from this
        // parent.
        setContainedBinding(this.stationDetails);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 only, replacing any 0x1 already set. The child is invalidated as well,
                // so a full rebind refreshes both.
                mDirtyFlags = 0x2L;
        }
        stationDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending, even when its own flags are zero.
        if (stationDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base class stores the owner first, then the included binding gets the same owner.
        stationDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is stationDetails, the only object this binding observes; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStationDetails((ItemAirQualityStationDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStationDetails(ItemAirQualityStationDetailsBinding binding, int fieldId) {
        // Field id 0 is BR._all: the whole included binding changed.
        if (fieldId == 0) {
            synchronized(this) {
                    // Or-ing keeps bit 0x2 if a full invalidation is also pending.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that this binding became dirty; other field ids leave the
            // flags unchanged.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Both bits are cleared together, since neither drives any view update here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The child is rebound on every run, whichever bit caused it.
        executeBindingsOn(stationDetails);
    }
}
