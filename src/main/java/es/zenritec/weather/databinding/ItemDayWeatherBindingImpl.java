/*
 * Binds one day's weather row, which embeds the precipitation-and-wind layout twice, each inside
 * its own container. The constructor maps fourteen slots, with the include table placing the two
 * child bindings in slots 5 and 6 under containers 2 and 3. It then registers both children as
 * contained bindings. Invalidation, pending checks, the lifecycle owner and rebinds all reach both
 * children, while changes reported back set dirty bits on this row.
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

public class ItemDayWeatherBindingImpl extends ItemDayWeatherBinding  {

    /**
     * The view in slot 2 includes item_precipitation_wind_layout, whose binding goes to slot 5.
     * The view in slot 3 includes the same layout into slot 6. The size 14 must match the count
     * passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    static {
        sIncludes.setIncludes(2
            , new String[]{"item_precipitation_wind_layout"}
            , new int[]{5}
            , new int[]{R.layout.item_precipitation_wind_layout});
        sIncludes.setIncludes(3
            , new String[]{"item_precipitation_wind_layout"}
            , new int[]{6}
            , new int[]{R.layout.item_precipitation_wind_layout});
    }
    /**
     * Views with ids take slots 4 and 7 to 13. That leaves slots 0 to 3 for the tagged layouts and
     * slots 5 and 6 for the two child bindings.
     */
    public static final SparseIntArray mViewsWithIds;
    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.item_divider, 4);
        mViewsWithIds.put(R.id.top_item_day_weather_day_name, 7);
        mViewsWithIds.put(R.id.item_max_temp_icon, 8);
        mViewsWithIds.put(R.id.top_item_day_weather_max_temp, 9);
        mViewsWithIds.put(R.id.item_min_temp_icon, 10);
        mViewsWithIds.put(R.id.top_item_day_weather_min_temp, 11);
        mViewsWithIds.put(R.id.top_item_day_weather_icon, 12);
        mViewsWithIds.put(R.id.precipitation_info_container, 13);
    }

    public ItemDayWeatherBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, mViewsWithIds));
    }
    private ItemDayWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ItemPrecipitationWindLayoutBinding) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ItemPrecipitationWindLayoutBinding) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[7]
            , (LottieAnimationView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings relied on.
        // setContainedBinding makes each child forward its rebind requests to this row as its
        // parent.
        this.mBoundView2.setTag(null);
        setContainedBinding(this.mOriginalInfoWeather1);
        this.mBoundView3.setTag(null);
        setContainedBinding(this.mOriginalInfoWeather2);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // 0x4 is the invalidate-all bit, kept apart from the change bits 0x1 and 0x2. Both
        // children are invalidated too, so a full rebind of the row also refreshes the two
        // embedded layouts.
        mOriginalInfoWeather1.invalidateAll();
        mOriginalInfoWeather2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either child still has work, even after its own flags
        // are cleared.
        if (mOriginalInfoWeather1.hasPendingBindings()) {
            return true;
        }
        if (mOriginalInfoWeather2.hasPendingBindings()) {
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
        mOriginalInfoWeather2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 goes through onChangeOriginalInfoWeather1 and sets 0x1, and localFieldId
        // 1 sets 0x2. In both cases only fieldId 0 marks the row dirty and returns true. Any other
        // fieldId or local id returns false and leaves the flags untouched.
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
        // The flags are cleared before the children run. A change reported while the children
        // rebind therefore sets a fresh bit instead of being wiped.
        ViewDataBinding.executeBindingsOn(mOriginalInfoWeather1);
        ViewDataBinding.executeBindingsOn(mOriginalInfoWeather2);
    }

    // dirty flags for pending rebinds
    public long mDirtyFlags = 0xffffffffffffffffL;
}
