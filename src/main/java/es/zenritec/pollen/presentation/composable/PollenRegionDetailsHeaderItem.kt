/*
 * Draws the section title of the details list as a full-width text from string resources, in the
 * h3 style reduced to 16sp, followed by a 5dp spacer. The paddings come from the constructor, so
 * the caller decides the spacing.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.clima.weatherapp.R

class PollenRegionDetailsHeaderItem(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // The title gets start, top and end padding but none below, so the spacer after it is what
        // separates it from the next content.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = verticalPadding
                ),
            text = stringResource(id = R.string.pollen_detail_header_title),
            style = MaterialTheme.typography.h3.copy(
                fontSize = 16.sp
            ),
        )
        Spacer(modifier = Modifier.size(5.dp))
    }
}
