/*
 * Builds TripleIconDisplayModel rows for search lists from PoiDisplayModel entries, as a base for
 * RecyclerView adapters. The companion chooses the leading icon from the POI style and builds
 * fixed rows for current-location and manual-location entries. createIconDisplayModel sends
 * LocationStyle and ManualStyle entries to those builders and builds every other entry itself from
 * the caller's callbacks and flags. The companion functions need only a Context, so they can be
 * called without an adapter instance, while subclasses can override createIconDisplayModel.
 */
package es.zenritec.search.presentation.adapter

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.findFirstRegion
import es.zenritec.core.presentation.extensions.getIconResourceByName
import es.zenritec.core.presentation.model.customview.TripleIconDisplayModel
import es.zenritec.core.presentation.model.display.common.PoiDisplayModel
import es.zenritec.core.presentation.model.display.common.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.display.common.PoiStyleDisplayModel.DefaultStyle
import es.zenritec.core.presentation.model.display.common.PoiStyleDisplayModel.HomeStyle
import es.zenritec.core.presentation.model.display.common.PoiStyleDisplayModel.LocationStyle
import es.zenritec.core.presentation.model.display.common.PoiStyleDisplayModel.ManualStyle
import es.zenritec.core.presentation.model.display.common.PoiStyleDisplayModel.RecentStyle

@StabilityInferred(parameters = 2)
abstract class BaseSearchAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    companion object {
        fun getIconResource(
            context: Context,
            displayModel: PoiDisplayModel,
        ): Int = when (displayModel.poiStyle) {
            // RecentStyle, DefaultStyle and HomeStyle are matched by equality, while LocationStyle
            // and ManualStyle are matched by type, so any instance of those two classes takes its
            // branch.
            RecentStyle -> R.drawable.icon_clock
            is LocationStyle -> R.drawable.icon_current_location
            is PoiStyleDisplayModel.ManualStyle -> R.drawable.icon_poi_manual
            DefaultStyle -> {
                // Foreign POIs use an icon looked up by country name, falling back to the city
                // icon when findCountryName returns null. Android resource names cannot be Java
                // keywords and do is one, so that name is looked up as dom, while fr, for example,
                // is looked up as fr.
                if (displayModel.isForeign) {
                    displayModel.findCountryName()?.let { countryName ->
                        when (countryName) {
                            "do" -> context.getIconResourceByName("dom")
                            else -> context.getIconResourceByName(countryName)
                        }
                    } ?: R.drawable.icon_poi_city
                } else {
                    // Domestic POIs take their icon from the model itself.
                    displayModel.getIconResId()
                }
            }

            HomeStyle -> R.drawable.ic_drag
        }

        fun createLocationDisplayModel(
            context: Context,
            displayModel: PoiDisplayModel,
            isFirst: Boolean,
            isLast: Boolean,
        ): TripleIconDisplayModel = TripleIconDisplayModel(
            icon1Res = getIconResource(context, displayModel),
            isForeignPoi = displayModel.isForeign,
            title = context.getString(R.string.search_promoted_my_location),
            location = displayModel.let {
                // The location label is shown only for a LocationStyle with isCurrentLocation
                // true; a LocationStyle with it false shows the location error text instead.
                if ((it.poiStyle as? LocationStyle)?.isCurrentLocation == true) {
                    it.getLocationLabel()
                } else {
                    context.getString(R.string.search_error_location)
                }
            },
            icon2Res = null,
            icon3Res = null,
            onItemRemove = null,
            onFavoriteToggle = null,
            onItemClick = null,
            corners = listOf(isFirst, false),
            isDivider = displayModel.isActive,
            isLast = isLast,
        )

        /**
         * Same shape as the location row, but the location text always comes from
         * getDisplayLocation; in both builders corners pairs isFirst with a fixed false and
         * isDivider follows isActive.
         */
        fun createManualDisplayModel(
            context: Context,
            displayModel: PoiDisplayModel,
            isFirst: Boolean,
            isLast: Boolean,
        ): TripleIconDisplayModel = TripleIconDisplayModel(
            icon1Res = getIconResource(context, displayModel),
            isForeignPoi = displayModel.isForeign,
            title = context.getString(R.string.search_promoted_fixed_location),
            location = displayModel.getDisplayLocation(),
            icon2Res = null,
            icon3Res = null,
            onItemRemove = null,
            onFavoriteToggle = null,
            onItemClick = null,
            corners = listOf(isFirst, false),
            isDivider = displayModel.isActive,
            isLast = isLast,
        )

    }

    open fun createIconDisplayModel(
        context: Context,
        poiDisplayModel: PoiDisplayModel,
        onItemRemove: (() -> Unit)? = null,
        onFavoriteToggle: (() -> Unit)?,
        onItemClick: (() -> Unit)? = null,
        isFirst: Boolean = false,
        isLast: Boolean = false,
        isHome: Boolean,
        isHolder: Boolean,
    ): TripleIconDisplayModel {
        // Location rows always get isLast true, and manual rows get both isFirst and isLast true,
        // whatever the caller passes. For other styles isFirst is not used and corners is
        // listOf(false, isLast). The favorite icon appears only when isHome is true and reflects
        // isFavorite, and the trash icon appears only when isHolder is true. A missing region list
        // gives an empty location string.
        return when (poiDisplayModel.poiStyle) {
            is LocationStyle ->
                createLocationDisplayModel(context, poiDisplayModel, isFirst, true)

            is ManualStyle ->
                createManualDisplayModel(context, poiDisplayModel, true, true)

            else -> TripleIconDisplayModel(
                icon1Res = getIconResource(context, poiDisplayModel),
                isForeignPoi = poiDisplayModel.isForeign,
                title = poiDisplayModel.name,
                location = poiDisplayModel.regionList?.findFirstRegion()?.name ?: "",
                icon2Res = if (isHome)
                    if (poiDisplayModel.isFavorite) R.drawable.icon_favorite_enable else R.drawable.icon_favorite_disable
                else
                    null,
                icon3Res = if (isHolder) R.drawable.ic_trash else null,
                onItemRemove = onItemRemove,
                onFavoriteToggle = onFavoriteToggle,
                onItemClick = onItemClick,
                corners = listOf(false, isLast),
                isDivider = poiDisplayModel.isActive,
                locationDisplayModel = poiDisplayModel.poiStyle,
            )
        }
    }


}
