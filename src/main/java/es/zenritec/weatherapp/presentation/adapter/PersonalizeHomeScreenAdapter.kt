/*
 * Renders a mixed list of a tutorial hint, an add-favourite button, a favourites header and place
 * rows as Compose content inside RecyclerView view holders. createComposeView picks a composable
 * by item type, and place rows go through poiDisplayModelHomeModelMapper to become
 * TripleIconDisplayModel rows. Dragging is started through the injected ItemTouchHelper, while
 * remove and add taps are passed back to the caller through the constructor lambdas.
 */
package es.zenritec.weatherapp.presentation.adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.recyclerview.widget.ItemTouchHelper
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.DualHeaderView
import es.zenritec.core.presentation.composable.component.SimpleTextCta
import es.zenritec.core.presentation.composable.component.SingleTextInfoCta
import es.zenritec.core.presentation.composable.component.TripleIconView
import es.zenritec.core.presentation.extensions.getFallbackRegion
import es.zenritec.core.presentation.extensions.getRegion
import es.zenritec.core.presentation.model.DualHeaderDisplayModel
import es.zenritec.core.presentation.model.DualHeaderFavoritesType
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.SimpleTextCtaDisplayModel
import es.zenritec.core.presentation.model.TripleIconDisplayModel
import es.zenritec.core.presentation.model.TripleIconTypeDisplayModel
import es.zenritec.coretemp.presentation.compose.ComposeAdapter
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.model.customview.InfoCtaType
import es.zenritec.coretemp.presentation.model.customview.SimpleTextCtaType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.search.presentation.util.TripleIconHelper

/**
 * startDrag is called with this adapter's own holders, so itemTouchHelper has to be the helper
 * attached to the same RecyclerView.
 */
class PersonalizeHomeScreenAdapter(
    private val itemTouchHelper: ItemTouchHelper,
    private val onFavoriteRemoved: (PoiDisplayModel) -> Unit,
    private val onAddFavoriteClick: () -> Unit,
    ): ComposeAdapter<Any>() {

    /**
     * Never reassigned, so DualHeaderView always receives null as its viewLabel.
     */
    private val headerLabel: Int? = null
    /**
     * Fixed at true and returned as is by isDragEnabled().
     */
    private val isDragEnabled = true

    /**
     * Items that match none of the three marker types fall into the else branch, so adding a new
     * marker type means adding its branch before else.
     */
    override fun createComposeView(item: Any, holder: ComposeViewHolder) {
        holder.setContent {
            EltScreen {
                when(item) {
                    is InfoCtaType -> {
                        // The info CTA gets no navigation action.
                        SingleTextInfoCta(model = SimpleTextCtaDisplayModel(data = getInfoCtaText(item), navigation = null), modifier = Modifier.background(MaterialTheme.colors.surface)
                            .padding(dimensionResource(id = R.dimen.default_med_dim)))
                    }
                    is SimpleTextCtaType -> {
                        // Tapping this CTA calls onAddFavoriteClick directly.
                        SimpleTextCta(
                            model = SimpleTextCtaDisplayModel(
                                data = getSimpleTextCtaText(item),
                                navigation = onAddFavoriteClick
                            ),
                            backgroundColor = MaterialTheme.colors.surface,
                            textColor = MaterialTheme.colors.onSurface
                        )
                    }
                    is DualHeaderFavoritesType -> {
                        DualHeaderView(
                            model = DualHeaderDisplayModel(
                                dataStart = getDualHeaderText(item),
                                startItemVisibility = true
                            ),
                            viewLabel = headerLabel
                        )
                    }
                    else -> {
                        // The safe cast turns any item that is not a PoiDisplayModel into null,
                        // and such an item renders no content.
                        val homeModel = poiDisplayModelHomeModelMapper(
                            localized = item as? PoiDisplayModel,
                            holder = holder
                        )
                        if (homeModel != null) {
                            // Puts the built row model on the item view's tag, replacing whatever
                            // an earlier bind stored there.
                            holder.itemView.tag = homeModel
                            TripleIconView(
                                modifier = Modifier.background(MaterialTheme.colors.surface),
                                data = homeModel
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This when is an expression without else, so it must be exhaustive, and any new InfoCtaType
     * value needs its own branch here; the same holds for the two mappers below.
     */
    private fun getInfoCtaText(type: InfoCtaType): Int = when (type) {
        InfoCtaType.HomeScreenInfo -> R.string.tutorial_edit_favorites
    }

    private fun getSimpleTextCtaText(type: SimpleTextCtaType): Int = when (type) {
        SimpleTextCtaType.AddNewFavourite -> R.string.settings_add_favourite
    }

    private fun getDualHeaderText(type: DualHeaderFavoritesType): Int = when (type) {
        DualHeaderFavoritesType.FavoriteHeader -> R.string.search_sections_favourites
    }

    // Builds the row model for a POI; location and manual styles are delegated to TripleIconHelper
    private fun poiDisplayModelHomeModelMapper(
        localized: PoiDisplayModel?,
        holder: ComposeViewHolder
    ): TripleIconDisplayModel? {
        // A null place yields null, and the caller then draws nothing for that row.
        if (localized == null) return null
        val context = holder.itemView.context
        // The lambda captures this holder, so a drag started from a row moves that row's view
        // holder.
        val onDrag = { itemTouchHelper.startDrag(holder) }
        val onFavoriteClick = { onFavoriteRemoved(localized) }
        // Location and manual styles are built by TripleIconHelper and never receive onDrag; only
        // the remaining styles get the drag callback.
        return when (val style = localized.style) {
            is PoiStyleDisplayModel.LocationStyle -> TripleIconHelper.getLocationModel(
                context,
                localized,
                true,
                !style.isActive,
                onFavoriteClick,
                !style.isActive
            )
            is PoiStyleDisplayModel.ManualStyle -> TripleIconHelper.getManualModel(
                context,
                localized,
                true,
                onFavoriteClick,
                true,
                null,
                false
            )
            else -> {
                // For example, if getRegion() gives null and getFallbackRegion() has a name, that
                // name is shown; if regions is null, the subtitle becomes an empty string.
                val iconRes = TripleIconHelper.getPoiIcon(context, localized)
                val regionName = localized.regions?.getRegion()?.name
                    ?: localized.regions?.getFallbackRegion()?.name
                    ?: ""
                // The heart icon reflects isFavorite, yet a tap on it always calls
                // onFavoriteRemoved.
                val favoriteIcon = if (localized.isFavorite) R.drawable.icon_favorite_enable
                    else R.drawable.icon_favorite_disable
                // Arguments are positional, so their order has to follow the
                // TripleIconDisplayModel constructor; the HomeStyle comparison is true only when
                // the style equals PoiStyleDisplayModel.HomeStyle.
                TripleIconDisplayModel(
                    iconRes,
                    localized.isActive,
                    localized.name,
                    regionName,
                    TripleIconTypeDisplayModel.Icon(favoriteIcon),
                    null,
                    onDrag,
                    onFavoriteClick,
                    null,
                    listOf(true, false),
                    localized.isEditable,
                    localized.style,
                    localized.style == PoiStyleDisplayModel.HomeStyle,
                    false
                )
            }
        }
    }

    /**
     * Reports the fixed isDragEnabled field, so this adapter always says dragging is on.
     */
    override fun isDragEnabled(): Boolean = isDragEnabled

}
