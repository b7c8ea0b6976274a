/*
 * Binds one weather point-of-interest card. Of its many views, only the name text and the
 * container's gradient background are driven by data, from a WeatherListPoiDisplayModel. Setting
 * the model, directly or through setVariable with id 8, stores it, raises dirty bit 0x1 and
 * requests a rebind; invalidateAll raises bit 0x2 instead. executeBindings takes and clears the
 * bits under the lock and reads the name and background colours from the model. Whenever either
 * bit was set, it pushes them to poiName and poiContainer. All other views are only passed to the
 * parent.
 */
package es.zenritec.core.databinding;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel;
import es.zenritec.core.presentation.model.BackgroundDisplayModel;

public class BoxListWeatherPoiBindingImpl extends BoxListWeatherPoiBinding  {

    /**
     * Slots 3 to 26 are found by view id. Slots 0, 1 and 2, whose tags the constructor clears, are
     * absent here and are filled by mapBindings from binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.box_list_weather_poi, 3);
        sViewsWithIds.put(R.id.poi_region, 4);
        sViewsWithIds.put(R.id.poi_weather_info_container, 5);
        sViewsWithIds.put(R.id.poi_weather_icon, 6);
        sViewsWithIds.put(R.id.poi_wind_icon, 7);
        sViewsWithIds.put(R.id.poi_weather_data, 8);
        sViewsWithIds.put(R.id.poi_weather_info, 9);
        sViewsWithIds.put(R.id.poi_wind_info, 10);
        sViewsWithIds.put(R.id.poi_water_temperature_container, 11);
        sViewsWithIds.put(R.id.poi_water_temp_icon, 12);
        sViewsWithIds.put(R.id.poi_water_temp_value, 13);
        sViewsWithIds.put(R.id.poi_ski_station_info, 14);
        sViewsWithIds.put(R.id.poi_ski_station_state_text, 15);
        sViewsWithIds.put(R.id.poi_ski_info, 16);
        sViewsWithIds.put(R.id.poi_beach_info_container, 17);
        sViewsWithIds.put(R.id.poi_beach_info, 18);
        sViewsWithIds.put(R.id.poi_sea_sports_info_container, 19);
        sViewsWithIds.put(R.id.poi_sea_sports_wind_info, 20);
        sViewsWithIds.put(R.id.poi_sea_sports_wind_info_title, 21);
        sViewsWithIds.put(R.id.poi_sea_sports_wind_info_title_icon, 22);
        sViewsWithIds.put(R.id.poi_sea_sports_wind_info_value, 23);
        sViewsWithIds.put(R.id.poi_sea_sports_gust_info, 24);
        sViewsWithIds.put(R.id.poi_sea_sports_gust_info_title, 25);
        sViewsWithIds.put(R.id.poi_sea_sports_gust_info_value, 26);
    }

    public BoxListWeatherPoiBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 27 slots, one for each index 0 to 26, matching the highest mapped slot 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private BoxListWeatherPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Each cast must match the
        // view type at its slot, or construction fails with ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.poiContainer.setTag(null);
        this.poiName.setTag(null);

        setRootTag(root);
        // Runs a first pass even if no model has been set yet; in that case the name gets null and
        // both colours stay 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is harmless because executeBindings
                // tests both bits with the same mask.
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
        // Only id 8 is accepted. The cast throws ClassCastException for a value of another type,
        // while null passes and clears the model.
        if (8 == variableId) {
            setWeatherListPoiDisplayModel((es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel) variable);
        }
        else {
            // False tells the caller this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setWeatherListPoiDisplayModel(es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel WeatherListPoiDisplayModel) {
        // The model is stored before the bit is raised, so a pass started by that bit reads this
        // model or a later one.
        this.mWeatherListPoiDisplayModel = WeatherListPoiDisplayModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are told before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step. A setter that runs after this raises its bit
        // again, so its change is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherListPoiDisplayModel weatherListPoiDisplayModel = mWeatherListPoiDisplayModel;
        BackgroundDisplayModel weatherListPoiDisplayModelBackground = null;
        String weatherListPoiDisplayModelName = null;
        int backgroundStartColor = 0;
        int backgroundEndColor = 0;

        // model or full rebind changed
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both name and background stay null, so the name is set to null and
            // the colours stay 0.
            if (weatherListPoiDisplayModel != null) {
                weatherListPoiDisplayModelBackground = weatherListPoiDisplayModel.getBackgroundData();
                weatherListPoiDisplayModelName = weatherListPoiDisplayModel.getName();
            }
            // The background holds colour resources (0 for none), resolved here to the colours drawn.
            if (weatherListPoiDisplayModelBackground != null && weatherListPoiDisplayModelBackground.getTopColor() != 0) {
                // Only the top colour is tested. A background with top 0 and a non-zero bottom
                // gives start 0 and end 0, and the bottom resource is never resolved.
                backgroundStartColor = ContextCompat.getColor(getRoot().getContext(), weatherListPoiDisplayModelBackground.getTopColor());
                backgroundEndColor = ContextCompat.getColor(getRoot().getContext(), weatherListPoiDisplayModelBackground.getBottomColor());
            }
        }
        // Both bits share mask 0x3. For example, flags 0x2 from invalidateAll gives 0x2 & 0x3 =
        // 0x2, non-zero, so name and gradient are reapplied even though the model was not
        // replaced.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.poiName, weatherListPoiDisplayModelName);
            // The call is made with 0 and 0 when there is no usable background, rather than being
            // skipped.
            BindingExtensionKt.setGradientBackground(this.poiContainer, backgroundStartColor, backgroundEndColor);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherListPoiDisplayModel
        flag 1 (0x2L): null
    flag mapping end*/
}
