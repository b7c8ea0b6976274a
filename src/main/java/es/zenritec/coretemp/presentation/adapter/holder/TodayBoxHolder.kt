/*
 * Shows a Compose grid of icon-and-text items under a header with an info icon and a divider. When
 * the content first composes, the navigation callback is invoked. The nullable header spacing is
 * set in the constructor and reused on every bind.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.GridTitleBox
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import java.util.ArrayList

/**
 * titleRes (the adapter's content padding, a tablet offset in px) may be null; it is forwarded as the header spacing.
 */
class TodayBoxHolder constructor(composeView: ComposeView, val titleRes: Int?) :
    ComposeViewHolder(composeView) {
    fun bind(
        onNavigate: () -> Unit,
        listener: (Any) -> Unit,
        items: ArrayList<Any>
    ) {

        bindContent {
            EltScreen {
                // Keyed on Unit, this effect runs once each time the content enters the
                // composition, not on every recomposition, so onNavigate fires once per binding of
                // new content.
                LaunchedEffect(Unit) {
                    onNavigate.invoke()
                }
                GridTitleBox(
                    itemList = ArrayList(items.filterIsInstance<IconTextDetailsDisplayModel>()),
                    headerIconRes = R.drawable.icon_line_info,
                    headerSpacing = titleRes,
                    showHeaderDivider = true,
                    onItemClick = listener
                )
            }
        }
    }
}
