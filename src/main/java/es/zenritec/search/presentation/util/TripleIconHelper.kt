/*
 * Builds the row model for a point of interest in search lists: a left icon, a title, a subtitle
 * and up to two right-hand icons with their click actions. buildDisplayModel picks a builder by
 * the model's poiStyle. It sends location rows to buildLocationModel, sends manual rows to
 * buildManualModel, and builds every other style inline. All three paths call getIconResId for the
 * left icon and pass an empty separator list. The object holds no state, so its methods can be
 * called in any order.
 */
package es.zenritec.search.presentation.util

import android.content.Context
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.drawableIdByName
import es.zenritec.core.presentation.extensions.firstRegion
import es.zenritec.core.presentation.extensions.lastRegion
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.TripleIconDisplayModel
import es.zenritec.core.presentation.model.TripleIconTypeDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

object TripleIconHelper {

    fun buildDisplayModel(
        context: Context,
        model: PoiDisplayModel,
        onClick: (() -> Unit)?,
        secondaryIconCallback: (() -> Unit)? = null,
        hasSecondaryIcon: Boolean = false,
        hasDateText: Boolean = false,
        hasFavoriteIcon: Boolean,
        hasDeleteIcon: Boolean
    ): TripleIconDisplayModel {
        // LocationStyle and ManualStyle are matched by type, so any instance of those styles goes
        // to its own builder whatever its fields hold.
        return when (model.poiStyle) {
            is PoiStyleDisplayModel.LocationStyle -> buildLocationModel(
                context, model, hasSecondaryIcon, hasFavoriteIcon, onClick, isMyLocation = true
            )
            is PoiStyleDisplayModel.ManualStyle -> buildManualModel(
                context, model, hasFavoriteIcon, onClick, hasDeleteIcon, secondaryIconCallback, isFixedLocation = true
            )
            else -> {
                val iconRes = getIconResId(model, context)
                // The subtitle is the first region's name, or the last region's name when the
                // first is empty. With a null region list both lookups give null and the subtitle
                // is an empty string. Example: first name "" and last name "A" gives "A".
                val primary = model.regionList?.firstRegion()?.name.orEmpty().ifEmpty {
                    model.regionList?.lastRegion()?.name.orEmpty()
                }
                // The heart only appears when hasFavoriteIcon is true; model.isFavorite chooses
                // the filled or the outlined drawable.
                val favIcon = if (hasFavoriteIcon)
                    TripleIconTypeDisplayModel.Icon(
                        if (model.isFavorite) R.drawable.ic_heart_fill else R.drawable.ic_heart_border
                    ) else null
                val deleteIcon = if (hasDeleteIcon)
                    TripleIconTypeDisplayModel.Icon(R.drawable.ic_trash) else null
                // In this row the right-two slot pairs the trash icon with secondaryIconCallback,
                // and the right-one slot pairs the heart with onClick.
                TripleIconDisplayModel(
                    leftIcon = iconRes,
                    isForeign = model.isForeign,
                    title = model.name,
                    subtitle = primary,
                    rightTwoAction = secondaryIconCallback,
                    rightOneIcon = favIcon,
                    rightTwoIcon = deleteIcon,
                    rightOneAction = onClick,
                    hasSeparatorList = emptyList(),
                    isActive = model.isActive,
                    poiStyle = model.poiStyle
                )
            }
        }
    }

    /**
     * Builds a fixed-location row. The title is always the fixed-location string and the subtitle
     * is the model's location label. The output style is set to DefaultStyle instead of being
     * copied from the model.
     */
    fun buildManualModel(
        context: Context,
        model: PoiDisplayModel,
        hasFavoriteIcon: Boolean,
        onClick: (() -> Unit)?,
        hasDeleteIcon: Boolean,
        secondaryIconCallback: (() -> Unit)? = null,
        isFixedLocation: Boolean = false
    ): TripleIconDisplayModel {
        val iconRes = getIconResId(model, context)
        val primary = context.getString(R.string.search_promoted_fixed_location)
        val secondary = model.getLocationLabel()
        // When hasFavoriteIcon is true the right-one slot shows a pencil, not a heart, and it is
        // still wired to onClick.
        val favIcon = if (hasFavoriteIcon)
            TripleIconTypeDisplayModel.Icon(R.drawable.ic_pencil) else null
        val deleteIcon = if (hasDeleteIcon)
            TripleIconTypeDisplayModel.Icon(R.drawable.ic_trash) else null

        return TripleIconDisplayModel(
            leftIcon = iconRes,
            isForeign = model.isForeign,
            title = primary,
            subtitle = secondary,
            rightTwoAction = secondaryIconCallback,
            rightOneIcon = favIcon,
            rightTwoIcon = deleteIcon,
            rightOneAction = onClick,
            hasSeparatorList = emptyList(),
            isActive = model.isActive,
            poiStyle = PoiStyleDisplayModel.DefaultStyle
        )
    }

    /**
     * Maps poiStyle to a drawable id. The when is an expression with no else branch, so its
     * branches must cover every PoiStyleDisplayModel case.
     */
    fun getIconResId(displayModel: PoiDisplayModel, context: Context): Int {
        val poiStyle = displayModel.poiStyle
        return when (poiStyle) {
            PoiStyleDisplayModel.RecentStyle -> {
                R.drawable.icon_clock
            }

            is PoiStyleDisplayModel.LocationStyle -> {
                R.drawable.icon_current_location
            }

            is PoiStyleDisplayModel.ManualStyle -> {
                R.drawable.icon_poi_manual
            }

            PoiStyleDisplayModel.DefaultStyle -> {
                when {
                    // A foreign place uses a drawable named after its region code, except that the
                    // code "do" is looked up as "dom". With no region code the generic city icon
                    // is used.
                    displayModel.isForeign -> {
                        displayModel.getRegionCode()?.let { regionCode ->
                            if (regionCode == "do") {
                                context.drawableIdByName("dom")
                            } else {
                                context.drawableIdByName(regionCode)
                            }

                        } ?: run {
                            R.drawable.icon_poi_city
                        }
                    }

                    else -> {
                        // A place that is not foreign takes the icon for its type.
                        displayModel.getTypeResId()
                    }
                }
            }

            // TopPoisStyle follows the same foreign and non-foreign rule as DefaultStyle.
            PoiStyleDisplayModel.TopPoisStyle -> {
                if (displayModel.isForeign) {
                    displayModel.getRegionCode()?.let {
                        if (it == "do") {
                            context.drawableIdByName("dom")
                        } else {
                            context.drawableIdByName(it)
                        }

                    } ?: run {
                        R.drawable.icon_poi_city
                    }
                } else {
                    displayModel.getTypeResId()
                }
            }
            PoiStyleDisplayModel.HomeStyle -> R.drawable.ic_drag
        }
    }

    /**
     * Builds the current-location row; getIconResId gives the current-location drawable when the
     * style is LocationStyle.
     */
    fun buildLocationModel(
        context: Context,
        displayModel: PoiDisplayModel,
        hasSecondaryIcon: Boolean,
        hasFavoriteIcon: Boolean,
        onClick: (() -> Unit)?,
        isMyLocation: Boolean = false
    ): TripleIconDisplayModel {
        val iconRes = getIconResId(displayModel, context)
        val primary = context.getString(R.string.search_promoted_my_location)
        val secondary =
            if ((displayModel.poiStyle as? PoiStyleDisplayModel.LocationStyle)?.isLocated == true) {
                displayModel.getLocationLabel()
            } else {
                context.getString(R.string.search_error_location)
            }
        // With hasFavoriteIcon the right-one slot holds a Text entry instead of a drawable, and no
        // right-two action is set.
        val iconType = if (hasFavoriteIcon)
            TripleIconTypeDisplayModel.Text() else null
        return TripleIconDisplayModel(
            leftIcon = iconRes,
            isForeign = displayModel.isForeign,
            title = primary,
            subtitle = secondary,
            rightOneIcon = iconType,
            rightTwoAction = null,
            rightOneAction = onClick,
            hasSeparatorList = emptyList(),
            isActive = displayModel.isActive,
            poiStyle = displayModel.poiStyle
        )
    }

}
