/*
 * Dispatches on an integer code to one of four screen actions, casting the untyped target and
 * argument to the concrete classes that branch expects. Code 0 fills a CoastalPointInfoFragment's
 * coastal table from a CoastDisplayModel, setting column titles and an adapter with a header
 * decoration. Code 1 publishes the toolbar state of a CoastalPointViewModel, and code 2 sets a
 * PoiSeaSportsFragment's header title from its arguments. Every other code records a screen view
 * on a SeaSportsFragment. Each branch returns Unit, and a target or argument of the wrong class
 * fails with a ClassCastException at the first cast.
 */
package es.zenritec.seasports.presentation

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.getActivityHeight
import es.zenritec.core.presentation.extensions.getDisplayDensity
import es.zenritec.core.presentation.extensions.getLocalizedSportName
import es.zenritec.coretemp.databinding.PoiWeatherFragmentBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import java.util.Locale

// Shared callback for the sea sports screens; [type] selects the behaviour applied to [target].
class SeaSportsCallback(val target: Any, val type: Int) : (Any?) -> Any? {
    /**
     * Each branch begins by casting p1 or target, so the caller must pair the code with matching
     * objects.
     */
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            with(p1 as es.zenritec.seasports.presentation.model.CoastDisplayModel) {
                // A null tab name falls back to "wind_waves", which selects the wind column layout
                // below and is also handed to the adapter. A null wind unit becomes an empty
                // string before reaching getUnitLabel.
                val actualTabName = tabName ?: "wind_waves"
                val actualWindUnit = windUnit ?: ""

                // With an empty marine list nothing happens: no titles, decoration or adapter are
                // set.
                if (marine.isNotEmpty()) {
                    (target as es.zenritec.seasports.presentation.CoastalPointInfoFragment).apply {
                        // The non-null assertion throws if the fragment's binding has already been
                        // cleared.
                        val binded = binding!! as es.zenritec.seasports.databinding.CoastalPointInfoFragmentBinding
                        // Setup runs only while the table has no adapter, so a repeated callback
                        // does not add a second HeaderItemDecoration and stack duplicate headers.
                        if (binded.coastalPointTable.isAdapterNull()) {
                            // If the fragment has no context, the titles are skipped, but the
                            // adapter below is still built and attached.
                            context?.let {
                                binded.coastalPointTitles.makeVisible()

                                // Each title is an uppercased caption, a line break and the unit
                                // in parentheses, so a caption "Wind" with unit label "km/h"
                                // yields "WIND\n(km/h)". Locale.ROOT keeps the case mapping
                                // independent of the device language.
                                val sportMeasureDetailTitle =
                                    String.format(
                                        "%1\$s\n(%2\$s)",
                                        it.getString(com.clima.weatherapp.R.string.today_legend_period_title).uppercase(
                                            Locale.ROOT
                                        ),
                                        it.getString(com.clima.weatherapp.R.string.coast_spots_period_units)
                                    )

                                val windMeasureDetailTitle =
                                    String.format(
                                        "%1\$s\n(%2\$s)",
                                        it.getString(com.clima.weatherapp.R.string.today_wind_caption).uppercase(
                                            Locale.ROOT
                                        ),
                                        es.zenritec.coretemp.domain.helper.ConvertorHelper.getUnitLabel(actualWindUnit)
                                    )
                                val gustsWindMeasureDetailTitle =
                                    String.format(
                                        "%1\$s\n(%2\$s)",
                                        it.getString(com.clima.weatherapp.R.string.today_gusts_caption).uppercase(
                                            Locale.ROOT
                                        ),
                                        es.zenritec.coretemp.domain.helper.ConvertorHelper.getUnitLabel(actualWindUnit)
                                    )

                                // The wave string resource is itself the format pattern.
                                // Uppercasing turns its "%1$s" into "%1$S", which would print the
                                // argument as "M", so the conversion is switched back to lowercase
                                // to keep "m".
                                val waveMeasureDetailTitle =
                                    String.format(
                                        it.getString(com.clima.weatherapp.R.string.coast_spots_wave)
                                            .uppercase(Locale.ROOT)
                                            .replace("\$S", "\$s"),
                                        "m"
                                    )

                                // On the wind tab, wind and gusts fill the main and secondary
                                // columns; on any other tab, wave height and period fill them. The
                                // wave and direction titles are the same in both cases.
                                if (actualTabName == "wind_waves") {

                                    binded.mainValueTitle.text = windMeasureDetailTitle
                                    binded.secondaryValueTitle.text = gustsWindMeasureDetailTitle
                                    binded.mainDirectionTitle.text =
                                        it.getString(com.clima.weatherapp.R.string.coast_spots_direction)
                                            .uppercase(Locale.ROOT)
                                    binded.waveHeightTitle.text = waveMeasureDetailTitle
                                    binded.wavePeriodTitle.text = sportMeasureDetailTitle
                                    binded.waveDirectionTitle.text =
                                        it.getString(com.clima.weatherapp.R.string.coast_spots_direction)
                                            .uppercase(
                                                Locale.ROOT
                                            )
                                } else {
                                    binded.mainValueTitle.text = waveMeasureDetailTitle
                                    binded.secondaryValueTitle.text = sportMeasureDetailTitle
                                    binded.mainDirectionTitle.text =
                                        it.getString(com.clima.weatherapp.R.string.coast_spots_direction)
                                            .uppercase(Locale.ROOT)
                                    binded.waveHeightTitle.text = waveMeasureDetailTitle
                                    binded.wavePeriodTitle.text = sportMeasureDetailTitle
                                    binded.waveDirectionTitle.text =
                                        it.getString(com.clima.weatherapp.R.string.coast_spots_direction)
                                            .uppercase(
                                                Locale.ROOT
                                            )
                                }
                            }


                            // The header width limit is computed from the activity height and the
                            // table's display density, then passed to the adapter.
                            val headerWidthMax = es.zenritec.coretemp.presentation.helpers.ViewHelper.computeItemWidth(
                                54,
                                78,
                                16,
                                getActivityHeight(),
                                binded.coastalPointTable.context.getDisplayDensity()
                            )
                            // The adapter receives the same tab name as the titles, so its rows
                            // follow the same column layout.
                            val sectionLocationInfoAdapter =
                                es.zenritec.seasports.presentation.adapter.SeaSpotLocationInfoAdapter(
                                    headerWidthMax,
                                    actualTabName,
                                    marine
                                )
                            // The decoration is built from this same adapter instance so that it
                            // draws that adapter's headers. It is added before the adapter is
                            // assigned.
                            binded.coastalPointTable.addItemDecoration(
                                es.zenritec.coretemp.presentation.view.customview.HeaderItemDecoration(
                                    sectionLocationInfoAdapter
                                )
                            )
                            binded.coastalPointTable.adapter = sectionLocationInfoAdapter
                        }
                    }
                }
            }
            Unit
        }
        1 -> {
            // The sponsor may be null and is passed to the toolbar unchanged.
            val sponsorDisplayModel =
                p1 as es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel?
            val vm = target as es.zenritec.seasports.presentation.CoastalPointViewModel
            // The title is the view model's last location name. The back icon wraps a
            // SeaSportsAction with code 1 on the same view model, and "waterSports_details" is the
            // tracking tag sent with the state.
            vm.publishToolbarState(
                toolbarTitle = ToolbarType.Custom(vm.lastLocationName),
                toolbarIconNavigation = ToolbarIconType.Back(
                    SeaSportsAction(vm, 1)
                ),
                sponsorDisplayModel = sponsorDisplayModel,
                ontrack = "waterSports_details"
            )
            Unit
        }
        2 -> {
            // The argument must be Unit; any other value makes this cast throw.
            p1 as Unit
            (target as es.zenritec.seasports.presentation.PoiSeaSportsFragment).let { frag ->
                val selectedSport = frag.arguments?.getString("selectedSport")
                // A missing "selectedSport" argument falls back to "sea_sports". If localizing the
                // given name throws, the exception is sent to Crashlytics and the title is set
                // from "sea_sports" instead.
                try {
                    (frag.binding!! as PoiWeatherFragmentBinding).headerView.binding.titleText.text =
                        (frag.binding!! as PoiWeatherFragmentBinding).headerView.context.getLocalizedSportName(
                            selectedSport ?: "sea_sports"
                        )
                } catch (e: Exception) {
                    // If the fallback lookup also throws, that second exception is not caught here
                    // and propagates to the caller.
                    Firebase.crashlytics.recordException(e)
                    (frag.binding!! as PoiWeatherFragmentBinding).headerView.binding.titleText.text =
                        (frag.binding!! as PoiWeatherFragmentBinding).headerView.context.getLocalizedSportName(
                            "sea_sports"
                        )
                }
            }
            Unit
        }
        else -> {
            // This branch handles every code other than 0, 1 and 2, including negative codes. A
            // null sponsor results in a null sponsorId in the tracked SeaSportsSelector event.
            val sponsorDisplayModel =
                p1 as es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel?
            (target as es.zenritec.seasports.presentation.SeaSportsFragment).trackScreenView(AnalyticsAppStructure.SeaSportsSelector(sponsorDisplayModel?.sponsorId))
            Unit
        }
    }
}
