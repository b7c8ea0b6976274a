/*
 * Binds one hourly forecast row: hour, temperature, weather animation and divider. It also embeds
 * a precipitation-and-wind layout inside the container in slot 1. Construction maps seven slots,
 * places the child binding in slot 3, registers it as contained and invalidates both levels.
 * Invalidation, pending checks, the lifecycle owner and rebinds are each passed on to the child. A
 * whole-object change on localFieldId 0 sets bit 0x1 here.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;

public class ItemHoursLayoutBindingImpl extends ItemHoursLayoutBinding {

    /**
     * Slot 1 includes item_precipitation_wind_layout, and its binding goes in slot 3. The size 7
     * must equal the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        sIncludes.setIncludes(1
            , new String[]{"item_precipitation_wind_layout"}
            , new int[]{3}
            , new int[]{R.layout.item_precipitation_wind_layout});
    }
    public static final SparseIntArray mViewsWithIds;
    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.item_divider, 2);
        mViewsWithIds.put(R.id.item_hour, 4);
        mViewsWithIds.put(R.id.item_temperature, 5);
        mViewsWithIds.put(R.id.item_weather_icon, 6);
    }

    public ItemHoursLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, mViewsWithIds));
    }
    private ItemHoursLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the slot-to-argument mapping: item_hour sits in slot 4 yet is the second
        // argument, while the child binding from slot 3 comes third.
        super(bindingComponent, root
            , (View) bindings[2]
            , (TextView) bindings[4]
            , (ItemPrecipitationWindLayoutBinding) bindings[3]
            , (TextView) bindings[5]
            , (LottieAnimationView) bindings[6]
            );
        // Once contained, the child forwards its rebind requests to this row rather than
        // scheduling its own.
        setContainedBinding(this.mOriginalPrecipitationWindHoursItem);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all, kept apart from 0x1, which onFieldChange sets.
                mDirtyFlags = 0x2L;
        }
        mOriginalPrecipitationWindHoursItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so an invalidated child keeps the row pending
        // after the row's own flags are cleared.
        if (mOriginalPrecipitationWindHoursItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mOriginalPrecipitationWindHoursItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 marks the row dirty and reports the change as handled. Any other
                // id returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing first, then rebinding the child, means one executeBindings pass refreshes the
        // whole row.
        ViewDataBinding.executeBindingsOn(mOriginalPrecipitationWindHoursItem);
    }

    // dirty flags for pending rebinds
    public long mDirtyFlags = 0xffffffffffffffffL;
}
