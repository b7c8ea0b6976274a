/*
 * Builds string parameter maps for analytics events from a point of interest and its current
 * weather conditions. fillParams is the only entry point. Depending on its flag, it clears and
 * refills either the product map or the general map and leaves the other untouched, so callers
 * read the matching map after the call. Each value is a string, with "no_data" for missing input,
 * temperatures in Celsius and wind speeds in km/h. A missing temperature also adds status, error
 * type and error number entries to the same map.
 */
package es.zenritec.coretemp.presentation.analytics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.ConvertorHelper
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.presentation.extensions.getCity
import es.zenritec.core.presentation.extensions.getProvince
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

object AnalyticsCommon {

    /**
     * Shared by all callers and overwritten whenever fillParams runs with isProductEvent false.
     */
    val eventParams = mutableMapOf<String, String>()
    /**
     * Counterpart of eventParams, overwritten only by calls with isProductEvent true.
     */
    val productEventParams = mutableMapOf<String, String>()

    /**
     * Both branches apply the same rules and differ only in the target map. A null model or null
     * conditions gives "no_data" for the keys that depend on it rather than failing.
     */
    fun fillParams(model: PoiDisplayModel?, currentConditions: CurrentConditions?, isProductEvent: Boolean) {
        if (isProductEvent) {
            // Clearing first drops the error keys and any windSpeed left from an earlier call,
            // since those keys are only ever added here, never reset.
            productEventParams.clear()
            productEventParams["productLocation"] = model?.url ?: "no_data"
            productEventParams["productCity"] = model?.regionList?.getCity()?.url ?: "no_data"
            productEventParams["province"] = model?.regionList?.getProvince()?.url ?: "no_data"
            productEventParams["locationType"] = model?.type ?: "no_data"


            // Any unit other than "celsius", a null unit included, takes the Fahrenheit path; for
            // example, 68 becomes (68 - 32) * 5 / 9 = 20. The equality check also lets the
            // compiler treat currentConditions as non-null inside this branch.
            productEventParams["currentTemperature"] = if (currentConditions?.temperatureData?.unit == "celsius") {
                currentConditions.temperatureData.temperature?.let { "$it C" }
                    ?: "no_data".also {
                        productEventParams["status"] = "error"
                        productEventParams["errorType"] = "connection"
                        productEventParams["errorNumber"] = "3"
                    }
            } else {
                // Fahrenheit to Celsius
                currentConditions?.temperatureData?.temperature?.let { "${(((it - 32) * 5) / 9)} C" }
                    ?: "no_data".also {
                        productEventParams["status"] = "error"
                        productEventParams["errorType"] = "connection"
                        productEventParams["errorNumber"] = "3"
                    }
            }
            productEventParams["weatherIcon"] = currentConditions?.backgroundData?.ambient
                ?: "no_data"
            productEventParams["precipitationProbability"] =
                currentConditions?.precipitation?.probability?.let { "$it%" } ?: "no_data"

            // Speeds in any unit other than "kmh" are truncated with toInt before
            // ConvertorHelper.formatSpeed converts them using the reported unit.
            if (currentConditions?.windData?.unit == "kmh") {
                productEventParams["windSpeed"] =
                    currentConditions.windData?.speed?.let { "$it km/h" } ?: "no_data"
            } else {
                // A failed conversion is reported and leaves no wind speed entry
                currentConditions?.windData?.let { windData ->
                    try {
                        // When speed is null, this let yields null, so the lambda also yields null
                        // and the run fallback below still writes "no_data". A successful
                        // assignment yields Unit, which skips that fallback.
                        windData.speed?.let {
                            productEventParams["windSpeed"] =
                                "${ConvertorHelper.formatSpeed(it.toInt(), windData.unit)} km/h"
                        }
                    } catch (ex: Exception) {
                        Firebase.crashlytics.recordException(ex)
                    }
                } ?: run { productEventParams["windSpeed"] = "no_data" }
            }
        } else {
            // Same reset as the product branch, applied to the general map.
            eventParams.clear()
            eventParams["productLocation"] = model?.url ?: "no_data"
            eventParams["productCity"] = model?.regionList?.getCity()?.url ?: "no_data"
            eventParams["province"] = model?.regionList?.getProvince()?.url ?: "no_data"
            eventParams["locationType"] = model?.type ?: "no_data"

            eventParams["currentTemperature"] = if (currentConditions?.temperatureData?.unit == "celsius") {
                currentConditions.temperatureData.temperature?.let { "$it C" }
                    ?: "no_data".also {
                        eventParams["status"] = "error"
                        eventParams["errorType"] = "connection"
                        eventParams["errorNumber"] = "3"
                    }
            } else {
                // Fahrenheit to Celsius
                currentConditions?.temperatureData?.temperature?.let { "${(((it - 32) * 5) / 9)} C" }
                    ?: "no_data".also {
                        eventParams["status"] = "error"
                        eventParams["errorType"] = "connection"
                        eventParams["errorNumber"] = "3"
                    }
            }

            eventParams["weatherIcon"] = currentConditions?.backgroundData?.ambient
                ?: "no_data"

            eventParams["precipitationProbability"] =
                currentConditions?.precipitation?.probability?.let { "$it%" } ?: "no_data"

            if (currentConditions?.windData?.unit == "kmh") {
                eventParams["windSpeed"] =
                    currentConditions.windData?.speed?.let { "$it km/h" } ?: "no_data"
            } else {
                // A failed conversion is reported and leaves no wind speed entry
                currentConditions?.windData?.let { windData ->
                    try {
                        windData.speed?.let {
                            eventParams["windSpeed"] =
                                "${ConvertorHelper.formatSpeed(it.toInt(), windData.unit)} km/h"
                        }
                    } catch (ex: Exception) {
                        Firebase.crashlytics.recordException(ex)
                    }
                } ?: run { eventParams["windSpeed"] = "no_data" }
            }
        }

    }
}
