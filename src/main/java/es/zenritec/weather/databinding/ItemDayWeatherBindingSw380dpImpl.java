/*
 * Binds the day weather row for the sw380dp layout, which embeds the precipitation-and-wind layout
 * only once. It fills the same ItemDayWeatherBinding fields as the default row but passes null for
 * mBoundView2, mBoundView3 and mOriginalInfoWeather2. For that reason every method here reaches
 * only mOriginalInfoWeather1. The flow is otherwise the same: map eleven slots, register the one
 * child, clear tags, tag the root, invalidate, and pass lifecycle calls down to the child.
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

public class ItemDayWeatherBindingSw380dpImpl extends ItemDayWeatherBinding  {

    /**
     * Slot 2, the precipitation info container, includes item_precipitation_wind_layout, and its
     * binding lands in slot 4. The size 11 matches the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    static {
        sIncludes.setIncludes(2
            , new String[]{"item_precipitation_wind_layout"}
            , new int[]{4}
            , new int[]{R.layout.item_precipitation_wind_layout});
    }
    /**
     * Slot 0 is the root and slot 1 is the inner layout, with 2 for the container and 4 for the
     * child binding. Ids fill the rest: 3 and 5 to 10.
     */
    public static final SparseIntArray mViewsWithIds;
    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.item_divider, 3);
        mViewsWithIds.put(R.id.top_item_day_weather_day_name, 5);
        mViewsWithIds.put(R.id.item_max_temp_icon, 6);
        mViewsWithIds.put(R.id.top_item_day_weather_max_temp, 7);
        mViewsWithIds.put(R.id.item_min_temp_icon, 8);
        mViewsWithIds.put(R.id.top_item_day_weather_min_temp, 9);
        mViewsWithIds.put(R.id.top_item_day_weather_icon, 10);
    }

    public ItemDayWeatherBindingSw380dpImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, mViewsWithIds));
    }
    private ItemDayWeatherBindingSw380dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls keep the argument order of the shared superclass constructor. Slot 2 goes in
        // as precipitationInfoContainer here, not as a bound view. Calling anything on
        // mOriginalInfoWeather2, mBoundView2 or mBoundView3 from this class would throw a
        // NullPointerException.
        super(bindingComponent, root
            , (View) bindings[3]
            , null
            , (ItemPrecipitationWindLayoutBinding) bindings[4]
            , null
            , null
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        setContainedBinding(this.mOriginalInfoWeather1);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.precipitationInfoContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 marks invalidate-all. 0x1 and 0x2 are left for onFieldChange to set.
                mDirtyFlags = 0x4L;
        }
        mOriginalInfoWeather1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the single child keeps this row pending as well.
        if (mOriginalInfoWeather1.hasPendingBindings()) {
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
        mOriginalInfoWeather1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 sets 0x1 through onChangeOriginalInfoWeather1, and localFieldId 1 sets
        // 0x2. Only fieldId 0 does either. Anything else returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeOriginalInfoWeather1(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeOriginalInfoWeather1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this row's flags are cleared, so one rebind
        // refreshes both levels.
        ViewDataBinding.executeBindingsOn(mOriginalInfoWeather1);
    }

    // dirty flags for pending rebinds
    public long mDirtyFlags = 0xffffffffffffffffL;
}
