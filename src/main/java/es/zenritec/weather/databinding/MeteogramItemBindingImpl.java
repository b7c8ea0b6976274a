/*
 * Binds one meteogram row from a MeteogramDetailsDisplayModel, showing the hour, the temperature,
 * the wind speed and unit, and a wind arrow rotated to the wind direction. setMeteogramDetails
 * (variable id 9) stores the model, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets
 * bit 0x2. executeBindings reads and clears the flags under the lock, walks the model through its
 * wind model to its direction, and writes the results to the views. A null at any step leaves the
 * values that depend on it as null text or zero degrees.
 */
package es.zenritec.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.model.customview.WindDirection;
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel;
import es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel;

public class MeteogramItemBindingImpl extends MeteogramItemBinding  {

    /**
     * Slots 1 to 5 hold the expression-bound views, found by their binding tags, so the id-tagged
     * views begin at slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_meteogram_divider, 6);
        sViewsWithIds.put(R.id.new_day_meteogram_divider, 7);
        sViewsWithIds.put(R.id.meteogram_day, 8);
        sViewsWithIds.put(R.id.meteogram_day_title, 9);
        sViewsWithIds.put(R.id.item_meteogram_content, 10);
        sViewsWithIds.put(R.id.meteogram_weather_container, 11);
        sViewsWithIds.put(R.id.meteogram_temperature_icon, 12);
        sViewsWithIds.put(R.id.meteogram_wind_container, 13);
        sViewsWithIds.put(R.id.meteogram_precipitation_container, 14);
        sViewsWithIds.put(R.id.precipitation_value, 15);
        sViewsWithIds.put(R.id.precipitation_bar, 16);
    }

    public MeteogramItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 17 is the slot count: the root, five bound views and eleven id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private MeteogramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[7]
            , (ImageView) bindings[16]
            , (TextView) bindings[15]
            );
        ConstraintLayout itemMeteogramContent = (ConstraintLayout) bindings[10];
        ConstraintLayout meteogramDay = (ConstraintLayout) bindings[8];
        ConstraintLayout meteogramWindContainer = (ConstraintLayout) bindings[13];
        // Clearing the tags on the five bound views and the root returns them to their normal tag
        // use once the mapping is done.
        meteogramWindDirection.setTag(null);
        meteogramWindSpeed.setTag(null);
        meteogramWindUnit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        meteogramHour.setTag(null);
        meteogramTemperature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 is the details bit; assignment leaves
                // only 0x2 set.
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
        // 9 is the variable id for meteogramDetails; any other id returns false, so the caller
        // knows it was not handled.
        if (9 == variableId) {
            setMeteogramDetails((MeteogramDetailsDisplayModel) variable);
            return variableSet;
        }
        return false;
    }

    @Override
    public final void setMeteogramDetails(MeteogramDetailsDisplayModel meteogramDetails) {
        this.meteogramDetails = meteogramDetails;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // The property-change notice lets observers of variable id 9 react; the rebind is then
        // scheduled.
        notifyPropertyChanged(9);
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
            // Copying and clearing happen together under the lock, so a setter running at the same
            // time marks its change for a later pass and does not lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that the whole pass works from one reference.
        MeteogramDetailsDisplayModel meteogramDetails = this.meteogramDetails;
        WindDirection windDirection = null;
        String windSpeed = null;
        String windUnit = null;
        String hour = null;
        String temperature = null;
        int windDirectionDegrees = 0;

        // Mask 0x3 matches either a new model or a full invalidation, and the views are refreshed
        // in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            WindDisplayModel windDisplayModel = null;
            if (meteogramDetails != null) {
                temperature = meteogramDetails.getTemperature();
                hour = meteogramDetails.getHour();
                windDisplayModel = meteogramDetails.getWind();
            }
            // When the model is null, windDisplayModel stays null and these reads are skipped.
            if (windDisplayModel != null) {
                windUnit = windDisplayModel.getUnits();
                windSpeed = windDisplayModel.getTitle();
                windDirection = windDisplayModel.getDirection();
            }
            // The degrees stay 0 when there is no direction, so the arrow goes back to no rotation
            // instead of keeping its old angle.
            if (windDirection != null) {
                windDirectionDegrees = windDirection.getDegrees();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a direction whose getDegrees returns 90 rotates the arrow by 90; a null
            // model gives 0 and null text in all four text views.
            BindingExtensionKt.setRotationDegrees(this.meteogramWindDirection, windDirectionDegrees);
            TextViewBindingAdapter.setText(this.meteogramWindSpeed, windSpeed);
            TextViewBindingAdapter.setText(this.meteogramWindUnit, windUnit);
            TextViewBindingAdapter.setText(this.meteogramHour, hour);
            TextViewBindingAdapter.setText(this.meteogramTemperature, temperature);
        }
    }

    /**
     * All bits start set, so the first execution treats every part as dirty.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
