/*
 * Turns a fragment into a one-argument function whose branch is fixed when the object is built, so
 * callers pass in a value and get back either Unit or a rewritten map popup model.
 */
package es.zenritec.airquality.presentation.view

import androidx.fragment.app.Fragment
import es.zenritec.airquality.presentation.viewmodel.AirQualityPoiViewModel
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import com.clima.weatherapp.R

/**
 * kind picks the behaviour. 0 reloads and notifies the activity, 1 loads ads, and any other value
 * rewrites a POI popup. Kinds 0 and 1 take the place's page as screen.
 */
class AirQualityPoiFragmentAction(
    private val screen: Fragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when {
            // The casts throw ClassCastException unless the screen is an AirQualityPoiFragment
            // hosted by an activity that implements MainListener.
            kind == 0 -> {
                ((screen as AirQualityPoiFragment).viewModel as AirQualityPoiViewModel).reload()
                (screen.activity as MainListener).onTenthAction()
                return Unit
            }
            kind == 1 -> {
                (screen as AirQualityPoiFragment).loadAds(value as Boolean)
                return Unit
            }
            else -> {
                // For example, a popup holding both markers with a null icaText keeps the details
                // text but loses _ica_text_, because orEmpty turns the missing string into an
                // empty one.
                val model = value as MapPoiDisplayModel
                return model.copy(
                    contentPopupHTML = model.contentPopupHTML.replace(
                        "__texto_a_cambiar__",
                        screen.requireContext().getString(R.string.see_more_details)
                    ).replace(
                        "_ica_text_",
                        model.icaText?.let { resId -> screen.requireContext().getString(resId) }.orEmpty()
                    )
                )
            }
        }
    }
}
