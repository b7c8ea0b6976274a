/*
 * Chooses the branding resources for the app from a country id. The id starts as the stored
 * CONFIG_COUNTRY_ID value and can later be replaced through setCountryId. Each getFlavor call
 * builds a fresh Flavor from the id current at that moment. The order of the branches matters:
 * membership in climaCountryIds is checked first on the uppercased id, then the exact values "pt"
 * and "es", and any other id falls back to International, which has no logos.
 */
package es.zenritec.coretemp.presentation.helpers

import android.content.Context
import com.clima.weatherapp.R
import es.zenritec.core.presentation.helpers.climaCountryIds
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.Flavor
import es.zenritec.coretemp.presentation.model.FlavorInfo
import javax.inject.Singleton

@Singleton
class AppFlavorConfigHelper(
    context: Context,
    configurationUseCase: ConfigurationUseCase
) : FlavorProvider {

    /**
     * Read once at construction; after that, only setCountryId changes it.
     */
    private var countryId: String = configurationUseCase.getString("CONFIG_COUNTRY_ID")
    /**
     * Resolved once and shared by every FlavorInfo built below.
     */
    private val appName: String = context.getString(R.string.app_name)

    override fun setCountryId(newCountryId: String) {
        this.countryId = newCountryId
    }

    /**
     * No result is cached, so a call made after setCountryId immediately reflects the new id.
     */
    override fun getFlavor(): Flavor =
        when {
            // The id is uppercased before the lookup, so this branch matches only entries that
            // climaCountryIds holds in uppercase.
            climaCountryIds.contains(countryId.uppercase()) -> Flavor.Clima(
                FlavorInfo(
                    appName = appName,
                    logo = R.drawable.ic_logo_clima,
                    logoWhite = R.drawable.ic_white_clima_logo,
                    emptySearch = R.drawable.clima_icon_search_empty,
                    subscription = R.drawable.clima_placeholder,
                    loaderAnimation = "clima_loaderAnim.json",
                    name = "site-one.example"
                )
            )

            // This is an exact, case-sensitive comparison: "PT" does not match here and reaches
            // this branch only if it is absent from climaCountryIds, in which case it falls
            // through to International.
            countryId == "pt" -> Flavor.Otempo(
                FlavorInfo(
                    appName = appName,
                    logo = R.drawable.ic_logo_otempo,
                    logoWhite = R.drawable.ic_white_otempo_logo,
                    emptySearch = R.drawable.otempo_icon_search_empty,
                    subscription = R.drawable.otempo_placeholder,
                    loaderAnimation = "otempo_loaderAnim.json",
                    name = "site-two.example"
                )
            )

            // Same rule as "pt": only the lowercase "es" selects ElTiempo. Unlisted variants get
            // the International assets.
            countryId == "es" -> Flavor.ElTiempo(
                FlavorInfo(
                    appName = appName,
                    logo = R.drawable.ic_eltiempo_logo,
                    logoWhite = R.drawable.ic_white_eltiempo_logo,
                    emptySearch = R.drawable.eltiempo_icon_search_empty,
                    subscription = R.drawable.eltiempo_placeholder,
                    loaderAnimation = "eltiempo_loaderAnim.json",
                    name = "site-three.example"
                )
            )

            else -> Flavor.International(
                FlavorInfo(
                    appName = appName, // ElTiempo por defecto para resto del mundo
                    logo = null,
                    logoWhite = null,
                    emptySearch = R.drawable.icon_search_empty,
                    subscription = R.drawable.eltiempo_placeholder,
                    loaderAnimation = "loaderAnim.json",
                    name = "site-three.example"
                )
            )
        }
}
