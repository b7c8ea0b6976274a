/*
 * Binds the poi weather box: seven views are written from one WeatherPoiBoxDisplayModel, and seven
 * views with ids are only located. It uses the same flag scheme as BoxTopWeatherHomeBindingImpl.
 * setPoiBoxDisplayModel stores the model, sets bit 0x1 and schedules a rebind; invalidateAll sets
 * bit 0x2; executeBindings takes and clears the flags under lock. When either bit is set, it reads
 * the title, region subtitle, min and max temperature and top and bottom colors, with null or 0
 * for any missing part. It writes them to the title, subtitle, min and max texts, the two
 * icon-text rows and the poiBackground gradient.
 */
package es.zenritec.weatherapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel;
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.IconTextDisplayModel;
import es.zenritec.core.presentation.model.BackgroundDisplayModel;
import es.zenritec.coretemp.presentation.view.customview.IconTextLayout;

public class BoxTopWeatherPoiBindingImpl extends BoxTopWeatherPoiBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id'd views take slots 8 to 14; slots 0 to 7 are the root and the seven views the
        // bindings write to.
        sViewsWithIds.put(R.id.box_weather_poi_container, 8);
        sViewsWithIds.put(R.id.poi_temperature_info_weather, 9);
        sViewsWithIds.put(R.id.poi_weather_temperature_container, 10);
        sViewsWithIds.put(R.id.poi_weather_info_container, 11);
        sViewsWithIds.put(R.id.poi_weather_icon, 12);
        sViewsWithIds.put(R.id.poi_weather_sensation_container, 13);
        sViewsWithIds.put(R.id.poi_weather_sensation, 14);
    }

    public BoxTopWeatherPoiBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 15 slots, indices 0 to 14, one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private BoxTopWeatherPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 and the id'd slots 12 and 14 go to the base class; id'd slots 8 to 11 and
        // 13 are mapped but kept nowhere.
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (LottieAnimationView) bindings[12]
            , (IconTextLayout) bindings[4]
            , (IconTextLayout) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags of the root and the seven bound views once they are collected; the root
        // at slot 0 is cast to ConstraintLayout only for this and is not kept.
        this.poiTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.poiBackground.setTag(null);
        this.poiSubtitle.setTag(null);
        this.poiHpaInfo.setTag(null);
        this.poiRainInfo.setTag(null);
        this.poiTempMax.setTag(null);
        this.poiTempMin.setTag(null);
        setRootTag(root);
        // Sets 0x2 over the all-ones start value and schedules the first pass, which fills the
        // views even with no model set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the 0x3 mask in executeBindings treats it like a model
                // change.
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
            // 35 is the single accepted variable id; other ids return false without touching
            // poiBoxDisplayModel.
            if (35 == variableId) {
                setPoiBoxDisplayModel((es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setPoiBoxDisplayModel(WeatherPoiBoxDisplayModel PoiBoxDisplayModel) {
        // A null model is allowed; the next pass then writes null texts and passes colors 0 and 0.
        this.poiBoxDisplayModel = PoiBoxDisplayModel;
        synchronized(this) {
            // OR keeps any pending bit, e.g. 0x2 still set from construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            // Copy and reset happen in one locked step, so a setter call racing the pass leaves
            // its own bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherPoiBoxDisplayModel poiBoxDisplayModel = this.poiBoxDisplayModel;
        // These defaults apply when the model or part of it is null: color 0 for both stops and
        // null for texts and icon-text models.
        int poiBoxDisplayModelBackgroundStartColor = 0;
        int poiBoxDisplayModelBackgroundEndColor = 0;
        String poiBoxDisplayModelForecastTempMax = null;
        String poiBoxDisplayModelForecastTempMin = null;
        IconTextDisplayModel poiBoxDisplayModelForecastIconTextHPADisplayModel = null;
        IconTextDisplayModel poiBoxDisplayModelForecastIconTextRainDisplayModel = null;
        String poiBoxDisplayModelTitle = null;
        TemperatureDisplayModel poiBoxDisplayModelForecast = null;
        BackgroundDisplayModel poiBoxDisplayModelBackground = null;
        String poiBoxDisplayModelSubtitle = null;

        // Either bit passes 0x3; e.g. after invalidateAll alone, flags 0x2 & 0x3 = 0x2, so all
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (poiBoxDisplayModel != null) {
                // read poiBoxDisplayModel.forecast
                poiBoxDisplayModelForecast = poiBoxDisplayModel.getTempDisplayModel();
                // read poiBoxDisplayModel.title
                poiBoxDisplayModelTitle = poiBoxDisplayModel.getPoiName();
                // read poiBoxDisplayModel.background
                poiBoxDisplayModelBackground = poiBoxDisplayModel.getBackground();
                // read poiBoxDisplayModel.subtitle
                poiBoxDisplayModelSubtitle = poiBoxDisplayModel.getPoiRegionName();
            }

            // Min and max are read only when a temp model exists; otherwise those views get null
            // text.
            if (poiBoxDisplayModelForecast != null) {
                // read poiBoxDisplayModel.forecast.iconTextRain
                poiBoxDisplayModelForecastIconTextRainDisplayModel = null; // the current model carries no rain row
                // read poiBoxDisplayModel.forecast.iconTextHPA
                poiBoxDisplayModelForecastIconTextHPADisplayModel = null; // the current model carries no pressure row
                // read poiBoxDisplayModel.forecast.tempMin
                poiBoxDisplayModelForecastTempMin = poiBoxDisplayModelForecast.getMin();
                // read poiBoxDisplayModel.forecast.tempMax
                poiBoxDisplayModelForecastTempMax = poiBoxDisplayModelForecast.getMax();
            }

                // Colors stay 0 without a background, so the gradient call still gets two ints.
                if (poiBoxDisplayModelBackground != null) {
                    // read poiBoxDisplayModel.background.startColor
                    poiBoxDisplayModelBackgroundStartColor = poiBoxDisplayModelBackground.getTopColor();
                    // read poiBoxDisplayModel.background.endColor
                    poiBoxDisplayModelBackgroundEndColor = poiBoxDisplayModelBackground.getBottomColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every pass rewrites all seven views, whichever bit was set.
            TextViewBindingAdapter.setText(this.poiTitle, poiBoxDisplayModelTitle);
            // The top color is the gradient's start and the bottom color its end.
            BindingExtensionKt.setGradientBackground(this.poiBackground, poiBoxDisplayModelBackgroundStartColor, poiBoxDisplayModelBackgroundEndColor);
            TextViewBindingAdapter.setText(this.poiSubtitle, poiBoxDisplayModelSubtitle);
            // Both icon-text rows get the null set above.
            this.poiHpaInfo.setIconTextDisplayModel(poiBoxDisplayModelForecastIconTextHPADisplayModel);
            this.poiRainInfo.setIconTextDisplayModel(poiBoxDisplayModelForecastIconTextRainDisplayModel);
            TextViewBindingAdapter.setText(this.poiTempMax, poiBoxDisplayModelForecastTempMax);
            TextViewBindingAdapter.setText(this.poiTempMin, poiBoxDisplayModelForecastTempMin);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poiBoxDisplayModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
