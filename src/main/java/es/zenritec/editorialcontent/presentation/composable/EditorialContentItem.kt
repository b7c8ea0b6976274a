/*
 * Compose card for one news article built from an EditorialContentDisplayModel. It shows a cropped
 * 16:9 image loaded by Coil, a row with the category and a share button, then the title,
 * description and date. The card decides no action itself: it passes its display model to the
 * caller's callbacks.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel

/**
 * One article of the news list: its image, category, title, description and date, with a share
 * button. A click on the card opens the article (onItemClick); the share button calls onItemAction.
 */
@Composable
fun EditorialContentItem(
    modifier: Modifier?,
    displayModel: EditorialContentDisplayModel,
    onItemAction: (EditorialContentDisplayModel) -> Unit,
    onItemClick: (EditorialContentDisplayModel) -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the tap target. A null
    // modifier falls back to the plain Modifier.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clickable { onItemClick(displayModel) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // aspectRatio sets the height from the width. A card 360dp wide, less 16dp of padding on
        // each side, gives an image 328dp wide and 184.5dp tall; Crop fills that box and cuts off
        // whatever overflows.
        AsyncImage(
            model = displayModel.image,
            contentDescription = displayModel.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the category all the width the share button leaves, which pushes
            // the button to the end of the row.
            Text(
                text = displayModel.category.name,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.weight(1f)
            )
            // The button handles its own tap, so sharing does not also fire the card's
            // onItemClick.
            IconButton(onClick = { onItemAction(displayModel) }) {
                Icon(painterResource(R.drawable.icon_line_share), contentDescription = null)
            }
        }
        Text(text = displayModel.title, style = MaterialTheme.typography.h3)
        // Cut at three lines; with no overflow argument, the rest is clipped with no ellipsis.
        Text(text = displayModel.description, style = MaterialTheme.typography.body2, maxLines = 3)
        Text(text = displayModel.date, style = MaterialTheme.typography.caption)
    }
}
