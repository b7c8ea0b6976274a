/*
 * Embeds an existing AdManagerAdViewLayout view in Compose, keeping at least the given height in
 * dp and otherwise sizing to the view's content. The ad unit is applied to the view in the update
 * step, and onLayout receives the layout once the view is laid out.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnLayout
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout

@Composable
fun AdManagerAdViewLayout(
    modifier: Modifier = Modifier,
    layout: AdManagerAdViewLayout,
    adUnit: String,
    height: Int,
    onLayout: ((AdManagerAdViewLayout) -> Unit)?,
) {
    AndroidView(
        modifier = modifier
            .heightIn(min = height.dp)
            .wrapContentSize(),
        factory = { layout },
        update = { view ->
            view.setAdUnit(adUnit) {
                // Report the ad layout once it has been laid out
                view.doOnLayout { onLayout?.invoke(layout) }
            }
        }
    )
}
