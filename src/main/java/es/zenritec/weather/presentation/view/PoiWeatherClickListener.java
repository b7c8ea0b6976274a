/*
 * Turns a view click into a view model request: onClick fetches the fragment's view model at click
 * time, casts it to PoiWeatherViewModel, reads its selected poi id and passes that id straight
 * back to the same model's getSelectedWeatherPoi.
 */
package es.zenritec.weather.presentation.view;

import android.view.View;

import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

public final class PoiWeatherClickListener implements View.OnClickListener {
    public final PoiWeatherFragment fragment;

    public PoiWeatherClickListener(PoiWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PoiWeatherFragment poiWeatherFragment = this.fragment;
        ((PoiWeatherViewModel) poiWeatherFragment.getViewModel()).getSelectedWeatherPoi(((PoiWeatherViewModel) poiWeatherFragment.getViewModel()).getSelectedPoiId());
    }
}
