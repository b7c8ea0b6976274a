/*
 * Draws a full-width card with an optional title row above a grid of icon-and-text detail cells,
 * with divider lines between the cells. The item count sets the column count, and the column count
 * sets the row count. Each cell reads the item at rowIndex*cols+columnIndex from the list. The
 * card is centered and capped at a maximum width. When enabled, tapping a cell looks up a legend
 * entry from the item's type key and passes it to onItemClick.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.ItemTitleSection
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.extensions.screenDensity
import es.zenritec.core.presentation.theme.DividerColor
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel

/**
 * A null headerIconRes hides the whole title row. showHeaderDivider controls both the title
 * separator and whether the cells can be tapped. headerSpacing is used only on tablets.
 */
@Composable
fun GridTitleBox(
    modifier: Modifier = Modifier,
    itemList: ArrayList<IconTextDetailsDisplayModel>,
    @DrawableRes headerIconRes: Int?,
    showHeaderDivider: Boolean,
    headerSpacing: Int? = null,
    onItemClick: ((Any) -> Unit)? = null,
){

    // The card never grows wider than this dimension, even when the parent is wider.
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)
    val defaultMedPadding = dimensionResource(R.dimen.default_med_dim)
    val boxMod = modifier.fillMaxWidth()

    // ConstraintLayout is used so that the card's width can be capped with atMost while it stays
    // centered.
    ConstraintLayout(modifier = boxMod) {
        // The card is linked to both the start and end of the parent, so a card narrower than the
        // parent sits centered horizontally.
        BoxCardContainer(Modifier.constrainAs(createRef()){
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            // The card fills the space between the constraints up to maxWidth. On a wide screen it
            // stops at maxWidth and is centered.
            width = Dimension.fillToConstraints.atMost(maxWidth)
        }, PaddingValues(dimensionResource(R.dimen.default_x_med_dim),defaultMedPadding)){
            Column(modifier = Modifier.fillMaxWidth()) {
                // The title row is built only when an icon is given, and the icon resource is
                // passed on as iconRes.
                headerIconRes?.let{
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = defaultMedPadding, top = defaultMedPadding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // On tablets the spacing is given in pixels and converted with the screen density
                        val spacing =  if(isTablet()) headerSpacing?.let{ (it / screenDensity(LocalContext.current)).toInt()} ?: 20 else 20
                        // The title text is always the same string resource. Only the icon, the
                        // separator and the spacing vary between calls.
                        ItemTitleSection(
                            iconRes = it,
                            titleStringRes = R.string.today_info_text,
                            arrowOrientation = ArrowOrientation.BOTTOM,
                            showSeparator = showHeaderDivider,
                            horizontalSpacing = spacing
                        )
                    }
                }
                // Three columns when the items divide evenly by three, otherwise two
                val cols = if(itemList.size % 3 == 0) 3 else 2
                // Rows are rounded up so leftover items get a final, partly filled row. For example,
                // 5 items give 2 columns and 3 rows. An empty list gives 3 columns and no rows.
                val rows = (itemList.size + cols - 1) / cols
                // This column holds the grid rows, with vertical padding above the first row and
                // below the last.
                Column(modifier = Modifier.padding(vertical = defaultMedPadding)) {
                    (0 until rows).forEach { rowIndex ->

                        Row(modifier = Modifier.height(intrinsicSize = IntrinsicSize.Max)) {
                            (0 until cols).forEach { columnIndex ->
                                val item = itemList.getOrNull(rowIndex*cols + columnIndex)

                                // In a three-column row, this divider sits before the middle cell,
                                // between columns 0 and 1.
                                if(cols == 3 && columnIndex == 1){
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .fillMaxHeight(),
                                        color = DividerColor
                                    )
                                }

                                // A weight of 1/cols gives each cell an equal share of the row
                                // width, for example a third each with 3 columns.
                                Column(modifier = Modifier.weight(1f / cols), horizontalAlignment = Alignment.CenterHorizontally) {
                                    // A null item happens in the last row when the count is odd.
                                    // For example, 5 items leave index 5 empty. The empty weighted
                                    // column still takes its share, so the earlier cells stay
                                    // aligned with the rows above.
                                    if (item != null) {
                                    // Tapping is enabled only when showHeaderDivider is true. The
                                    // callback receives the LegendTypeModel entry, typed as Any.
                                    IconTextDetails(
                                        modifier = Modifier
                                            .clickable(enabled = showHeaderDivider) {
                                                // The cell's legend is the LegendTypeModel named
                                                // SCALE_ and its type key (wind, UV); a cell with
                                                // no such legend opens none.
                                                LegendTypeModel.entries.firstOrNull { it.name == "SCALE_${item.type.typeKey}" }
                                                    ?.let { onItemClick?.invoke(it) }
                                            }
                                            .fillMaxWidth(),
                                        displayModel = item
                                    )
                                    }
                                }
                                // With 3 columns this divider follows the middle cell, and with 2
                                // it follows the first cell. So three-column rows get two vertical
                                // dividers and two-column rows get one. The row's
                                // IntrinsicSize.Max height lets these fillMaxHeight dividers span
                                // the tallest cell.
                                if((cols == 3 && columnIndex % cols == 1) || (cols == 2 && columnIndex % cols == 0)){
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .fillMaxHeight(),
                                        color = DividerColor
                                    )
                                }
                            }
                        }

                        // The horizontal divider goes only between rows, never after the last row.
                        // A single row gets none.
                        if(rowIndex < rows-1){
                            // Padding on both sides of the divider keeps it apart from the cells
                            // above and below.
                            Spacer(Modifier.size(defaultMedPadding))
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp),
                                color = DividerColor
                            )
                            Spacer(Modifier.size(defaultMedPadding))
                        }
                    }
                }

                // Extra space at the bottom of the card, below the grid.
                Spacer(Modifier.size(defaultMedPadding))
            }
        }
    }
}
