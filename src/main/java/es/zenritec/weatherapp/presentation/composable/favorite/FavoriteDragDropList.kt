/*
 * Builds the favourites list, whose rows can be dragged to reorder them. It creates one
 * LazyListState and a DragDropListState around it, then hands both to DragDropList. Each entry is
 * rendered by its runtime type: location rows, an add-favourite button, a section header or a
 * tutorial hint. The row being dragged reads the shared drag state to shift itself under the
 * finger.
 */
package es.zenritec.weatherapp.presentation.composable.favorite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.DualHeaderView
import es.zenritec.core.presentation.composable.component.SimpleTextCta
import es.zenritec.core.presentation.composable.component.SingleTextInfoCta
import es.zenritec.core.presentation.composable.component.TripleIconView
import es.zenritec.core.presentation.extensions.fallbackRegion
import es.zenritec.core.presentation.extensions.mainRegion
import es.zenritec.core.presentation.model.DualHeaderDisplayModel
import es.zenritec.core.presentation.model.DualHeaderFavoritesType
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.SimpleTextCtaDisplayModel
import es.zenritec.core.presentation.model.TripleIconDisplayModel
import es.zenritec.core.presentation.model.TripleIconTypeDisplayModel
import es.zenritec.coretemp.presentation.extensions.findItemAtOffset
import es.zenritec.coretemp.presentation.helpers.DragDropListState
import es.zenritec.coretemp.presentation.model.customview.InfoCtaType
import es.zenritec.coretemp.presentation.model.customview.SimpleTextCtaType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.search.presentation.util.TripleIconHelper

/**
 * Items of any type not matched below get no content. onMove goes both directly to DragDropList
 * and into the remembered DragDropListState.
 */
@Composable
fun FavoriteDragDropList(
    modifier: Modifier = Modifier,
    items : List<Any>,
    onMove: (Int, Int) -> Unit,
    onAddFavoriteClick: () -> Unit,
    onItemAction: (poiDisplayModel: PoiDisplayModel) -> Unit,
){

    val verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.default_med_dim))

    val listState = rememberLazyListState()
    // The state is created once and kept across recompositions, so drag progress survives redraws.
    val dragDropListState = remember { DragDropListState(lazyListState = listState, onMove = onMove) }

    DragDropList(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        items = items,
        onMove = onMove,
        state = dragDropListState
    ) { index, item ->
        when (item) {
            is PoiDisplayModel -> {
                // Only the row at the state's current dragged index counts as dragging, and that
                // index follows the item as it is swapped.
                val isDragging = index == dragDropListState.currentIndexOfDraggedItem
                // Vertical displacement of the dragged item, null when it is not moved
                val draggingModifier = if (isDragging) {
                    val draggedItemInfo = dragDropListState.lazyListState.findItemAtOffset(dragDropListState.currentIndexOfDraggedItem)
                    (if (draggedItemInfo != null) {
                        val startOffset = dragDropListState.draggedElement?.offset?.toFloat() ?: 0f
                        // The shift is the accumulated drag plus the item's start offset when the
                        // drag began, minus where the row is laid out now. For example, a start of
                        // 200, a drag of 150 and a current position of 300 give a 50 px shift. A
                        // zero result becomes null.
                        dragDropListState.draggedDistance + startOffset - draggedItemInfo.offset
                    } else null)?.takeIf { it != 0f }
                } else null
                // Keyed on the callback and the item, so the same lambda instance is reused across
                // recompositions and the row models get a stable action.
                val dispachFunction = remember(onItemAction, item) { { onItemAction(item) } }
                val context = LocalContext.current
                // Location and manual styles delegate to the helper, while any other style builds
                // the model inline.
                val tripleModel = when (val poiStyle = item.poiStyle) {
                    is PoiStyleDisplayModel.LocationStyle -> {
                        // Two of the flags are tied to the inverse of isLocated, and the row is
                        // built with the shared dispatch action.
                        TripleIconHelper.buildLocationModel(
                            context, item,
                            true,
                            !poiStyle.isLocated, dispachFunction,
                            !poiStyle.isLocated
                        )
                    }
                    is PoiStyleDisplayModel.ManualStyle -> {
                        // Manual points get fixed flag values that do not depend on the item's
                        // state.
                        TripleIconHelper.buildManualModel(
                            context, item, true, dispachFunction,
                            true, null, false
                        )
                    }
                    else -> {
                        val icon = TripleIconHelper.getIconResId(item, context)
                        val regionList = item.regionList
                        // The region falls back from the main region's name to the fallback
                        // region's name. It becomes an empty string when the list is null or
                        // neither name exists.
                        val region = when {
                            regionList != null -> regionList.mainRegion()?.name ?: regionList.fallbackRegion()?.name
                            else -> ""
                        } ?: ""
                        // The heart icon reflects isFavorite. Drag is enabled only for HomeStyle,
                        // which this branch can receive because only location and manual styles
                        // are caught above.
                        TripleIconDisplayModel(
                            leftIcon = icon,
                            isForeign = item.isForeign,
                            title = item.name,
                            subtitle = region,
                            // the row draws its second right icon, with the first right action
                            rightOneIcon = null,
                            rightTwoIcon = TripleIconTypeDisplayModel.Icon(
                                resource = if (item.isFavorite) R.drawable.ic_heart_fill else R.drawable.ic_heart_border
                            ),
                            rightOneAction = dispachFunction,
                            rightTwoAction = null,
                            hasSeparatorList = listOf(true, false),
                            isActive = item.isActive,
                            poiStyle = item.poiStyle,
                            isEnabledDrag = item.poiStyle == PoiStyleDisplayModel.HomeStyle
                        )
                    }
                }

                // translationY moves only the drawing, not the layout, so neighbours keep their
                // slots while the dragged row follows the gesture. Rounded corners mark the row
                // while it is being dragged.
                TripleIconView(
                    displayModel = tripleModel,
                    modifier = Modifier
                        .graphicsLayer { translationY = draggingModifier ?: 0f }
                        .padding(
                            start = dimensionResource(id = R.dimen.default_med_dim),
                            end = dimensionResource(id = R.dimen.default_med_dim),
                        ),
                    showSeparator =  false,
                    roundedCorners = isDragging,
                )

            }
            is SimpleTextCtaType -> {
                // Add-favourite button, whose action is the caller's onAddFavoriteClick.
                SimpleTextCta(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.default_med_dim)),
                    containerColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.onPrimary,
                    simpleTextCtaDisplayModel = SimpleTextCtaDisplayModel(
                        title = R.string.settings_add_favourite,
                        action = onAddFavoriteClick,
                    ),
                )
            }

            is DualHeaderFavoritesType -> {
                // Section header with the favourites title and no separator.
                DualHeaderView(
                    dualHeaderDisplayModel = DualHeaderDisplayModel(
                        leftHeader = R.string.search_sections_favourites,
                        hasSeparator = false
                    )
                )
            }

            is InfoCtaType -> {
                // Tutorial hint with no action, padded on every side except the bottom.
                SingleTextInfoCta(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.default_med_dim),
                            top = dimensionResource(id = R.dimen.default_med_dim),
                            end = dimensionResource(id = R.dimen.default_med_dim),
                        ),
                    model = SimpleTextCtaDisplayModel(
                        title = R.string.tutorial_edit_favorites,
                        action = null
                    )
                )
            }
        }
    }
}
