/*
 * Shows a compare selection block: a title, an optional description (or an empty spacer in its
 * place) and a tab row stacked in a ConstraintLayout. The selected tab index lives in local
 * remembered state, starting from the first tab flagged selected, and each tab tap updates it and
 * reports the index and tab id to the caller.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.compare.presentation.model.CompareType
import es.zenritec.core.domain.extensions.indexOfFirstOrNull
import es.zenritec.core.presentation.composable.component.TabLayout

@Composable
internal fun CompareSelectView(
    modifier: Modifier = Modifier,
    data: CompareType.SelectData,
    onSelect: ((Pair<Int, String>) -> Unit)?
) {
    // The same margin pads the block vertically and separates the tab row from the text above it.
    val margin = dimensionResource(id = R.dimen.default_med_dim)
    // Falls back to tab 0 when no tab is flagged selected; remember has no key, so a new data with
    // other flags keeps the index already held.
    var currentSelectedIndex by remember { mutableIntStateOf(data.tabList.indexOfFirstOrNull { it.selected } ?: 0) }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = margin)
    ) {
        val (title, description, tabList) = createRefs()
        Text(
            modifier = Modifier.fillMaxWidth().constrainAs(title) {
                top.linkTo(parent.top)
            },
            text = stringResource(id = data.title),
            style = MaterialTheme.typography.h3
        )
        // With a null desc, the Spacer takes the description reference, so the tab row's link to
        // description.bottom still resolves directly under the title.
        data.desc?.apply {
            Text(
                modifier = Modifier.fillMaxWidth().constrainAs(description) {
                    top.linkTo(title.bottom)
                },
                text = stringResource(id = this),
                style = MaterialTheme.typography.body1
            )
        } ?: Spacer(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(description) {
                top.linkTo(title.bottom)
            }
        )
        // On a tap, local state changes first so the row highlights even without a callback; a
        // null onSelect only skips reporting the position and data.tabList[pos].id.
        TabLayout(
            modifier = Modifier.fillMaxWidth().constrainAs(tabList) {
                top.linkTo(description.bottom, margin)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            selectedIndex = currentSelectedIndex,
            items = data.tabList,
            onTabSelected = { pos ->
                currentSelectedIndex = pos
                onSelect?.invoke(Pair(pos, data.tabList[pos].id))
            }
        )
    }
}
