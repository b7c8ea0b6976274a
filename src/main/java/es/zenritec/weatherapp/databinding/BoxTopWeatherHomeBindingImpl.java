/*
 * Binds the home weather box: a root ConstraintLayout, a CoordinatorLayout background, seven views
 * filled from one WeatherHomeBoxDisplayModel, and nineteen views with ids that no binding writes
 * to. setHomeBoxDisplayModel stores the model, sets bit 0x1 of mDirtyFlags and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under lock. When
 * either bit is set, it reads the location name, weather description, temperature, min and max
 * texts and the top and bottom colors from the model. It then writes them to the text views, the
 * two icon-text rows and the background gradient, so every refresh rewrites all of them.
 */
package es.zenritec.weatherapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel;
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeTempDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.IconTextDisplayModel;
import es.zenritec.core.presentation.model.BackgroundDisplayModel;
import es.zenritec.coretemp.presentation.view.customview.IconTextLayout;

public class BoxTopWeatherHomeBindingImpl extends BoxTopWeatherHomeBinding {

    /**
     * Ids map to slots 9 to 27; slots 0 to 8 are the root, the background and the seven views with
     * expressions, which need no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 9);
        sViewsWithIds.put(R.id.home_toolbar, 10);
        sViewsWithIds.put(R.id.home_toolbar_button_settings, 11);
        sViewsWithIds.put(R.id.home_toolbar_notifications_icon, 12);
        sViewsWithIds.put(R.id.home_toolbar_button_share, 13);
        sViewsWithIds.put(R.id.home_search_bar, 14);
        sViewsWithIds.put(R.id.home_location_icon, 15);
        sViewsWithIds.put(R.id.home_temperature_info_weather, 16);
        sViewsWithIds.put(R.id.home_weather_icon, 17);
        sViewsWithIds.put(R.id.home_weather_sensation_container, 18);
        sViewsWithIds.put(R.id.home_weather_sensation, 19);
        sViewsWithIds.put(R.id.home_wind_info, 20);
        sViewsWithIds.put(R.id.home_wind_icon, 21);
        sViewsWithIds.put(R.id.home_wind_value, 22);
        sViewsWithIds.put(R.id.home_precipitation_info, 23);
        sViewsWithIds.put(R.id.home_precipitation_icon, 24);
        sViewsWithIds.put(R.id.home_precipitation_value, 25);
        sViewsWithIds.put(R.id.home_weather_dots, 26);
        sViewsWithIds.put(R.id.home_weather_margin_if_ctas, 27);
    }
    /**
     * Slot 1 of the binding array; it is held in this class rather than passed to the base
     * constructor, and it gets its gradient on every pass.
     */
    public final CoordinatorLayout backgroundLayout;

    public BoxTopWeatherHomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 28 slots, indices 0 to 27, one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private BoxTopWeatherHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type expected at that slot, so a layout change that puts a
        // different view there throws ClassCastException during construction.
        super(bindingComponent, root
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[15]
            , (TextView) bindings[2]
            , (ImageView) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[26]
            , (LottieAnimationView) bindings[17]
            , (IconTextLayout) bindings[4]
            , (IconTextLayout) bindings[5]
            , (Space) bindings[27]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[21]
            , (TextView) bindings[22]
            );
        // The seven bound views, the root and the background have their tags cleared once they
        // have been collected into the array.
        this.homeTemperature.setTag(null);
        this.homeLabel.setTag(null);
        this.homeLocationName.setTag(null);
        this.homeHpaInfo.setTag(null);
        this.homeRainInfo.setTag(null);
        this.homeTempMax.setTag(null);
        this.homeTempMin.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backgroundLayout = (CoordinatorLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and schedules the first pass, so the views
        // are filled once even if no model is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; executeBindings tests the mask 0x3, so it redraws
                // exactly as a model change does.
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
            // Id 34 is the only variable accepted; any other id returns false and leaves the model
            // as it was.
            if (34 == variableId) {
                setHomeBoxDisplayModel((es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setHomeBoxDisplayModel(WeatherHomeBoxDisplayModel HomeBoxDisplayModel) {
        // Null is accepted: the next pass then writes null texts and zero colors.
        this.homeBoxDisplayModel = HomeBoxDisplayModel;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit, e.g. 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 34 are told before the rebind is scheduled.
        notifyPropertyChanged(34);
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
            // Taking and clearing the flags in one locked step means a setter call during the rest
            // of the pass sets a fresh bit and a new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views receive when the model or one of its parts is
        // null: null texts and color 0 for both gradient stops.
        WeatherHomeBoxDisplayModel homeBoxDisplayModel = this.homeBoxDisplayModel;
        String homeBoxDisplayModelTemperature = null;
        String homeBoxDisplayModelLabel = null;
        String homeBoxDisplayModelLocationName = null;
        WeatherHomeTempDisplayModel homeBoxDisplayModelForecastInfo = null;
        BackgroundDisplayModel homeBoxDisplayModelBackground = null;
        int homeBoxDisplayModelBackgroundStartColor = 0;
        int homeBoxDisplayModelBackgroundEndColor = 0;
        String homeBoxDisplayModelForecastInfoTempMax = null;
        String homeBoxDisplayModelForecastInfoTempMin = null;
        IconTextDisplayModel homeBoxDisplayModelForecastInfoIconTextHPA = null;
        IconTextDisplayModel homeBoxDisplayModelForecastInfoIconTextRain = null;

        // Either bit passes the mask 0x3, e.g. 0x1 from the setter or 0x2 from invalidateAll; with
        // 0, no value is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeBoxDisplayModel != null) {
                // read homeBoxDisplayModel.background
                homeBoxDisplayModelBackground = homeBoxDisplayModel.getBackground();
                // read homeBoxDisplayModel.locationName
                homeBoxDisplayModelLocationName = homeBoxDisplayModel.getPoiName();
                // read homeBoxDisplayModel.temperature
                homeBoxDisplayModelTemperature = homeBoxDisplayModel.getTempDisplayModel().getTemperature();
                // read homeBoxDisplayModel.forecastInfo
                homeBoxDisplayModelForecastInfo = homeBoxDisplayModel.getTempDisplayModel();
                // read homeBoxDisplayModel.label
                homeBoxDisplayModelLabel = homeBoxDisplayModel.getWeatherDesc();
            }

                // Without a background both colors stay 0, and setGradientBackground still gets
                // two ints.
                if (homeBoxDisplayModelBackground != null) {
                    // read homeBoxDisplayModel.background.endColor
                    homeBoxDisplayModelBackgroundEndColor = homeBoxDisplayModelBackground.getBottomColor();
                    // read homeBoxDisplayModel.background.startColor
                    homeBoxDisplayModelBackgroundStartColor = homeBoxDisplayModelBackground.getTopColor();
                }

                // The min and max texts come from the text of the temp model's min and max
                // icon-text pairs.
                if (homeBoxDisplayModelForecastInfo != null) {
                    // read homeBoxDisplayModel.forecastInfo.tempMin
                    homeBoxDisplayModelForecastInfoTempMin = homeBoxDisplayModelForecastInfo.getMinTempIconText().getText();
                    // read homeBoxDisplayModel.forecastInfo.tempMax
                    homeBoxDisplayModelForecastInfoTempMax = homeBoxDisplayModelForecastInfo.getMaxTempIconText().getText();
                    // read homeBoxDisplayModel.forecastInfo.iconTextRain
                    homeBoxDisplayModelForecastInfoIconTextRain = null; // the current model carries no rain row
                    // read homeBoxDisplayModel.forecastInfo.iconTextHPA
                    homeBoxDisplayModelForecastInfoIconTextHPA = null; // the current model carries no pressure row
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven views are rewritten on every pass, whichever bit triggered it.
            TextViewBindingAdapter.setText(this.homeTemperature, homeBoxDisplayModelTemperature);
            TextViewBindingAdapter.setText(this.homeLabel, homeBoxDisplayModelLabel);
            TextViewBindingAdapter.setText(this.homeLocationName, homeBoxDisplayModelLocationName);
            // Both icon-text rows receive the null set above.
            this.homeHpaInfo.setIconTextDisplayModel(homeBoxDisplayModelForecastInfoIconTextHPA);
            this.homeRainInfo.setIconTextDisplayModel(homeBoxDisplayModelForecastInfoIconTextRain);
            TextViewBindingAdapter.setText(this.homeTempMax, homeBoxDisplayModelForecastInfoTempMax);
            TextViewBindingAdapter.setText(this.homeTempMin, homeBoxDisplayModelForecastInfoTempMin);
            // The top color is passed as the gradient's start and the bottom color as its end.
            BindingExtensionKt.setGradientBackground(this.backgroundLayout, homeBoxDisplayModelBackgroundStartColor, homeBoxDisplayModelBackgroundEndColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeBoxDisplayModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
