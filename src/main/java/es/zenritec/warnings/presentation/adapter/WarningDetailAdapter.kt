/*
 * Renders each warning as a Compose WarningDetailBox inside EltScreen and passes the detail click
 * callback through unchanged. It marks the first row of the list and shows a title only where the
 * title changes from the row before. This way, consecutive warnings with the same title form one
 * titled block.
 */
package es.zenritec.warnings.presentation.adapter

import es.zenritec.coretemp.presentation.compose.ComposeAdapter
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.warnings.presentation.adapter.holder.WarningDetailBox
import es.zenritec.warnings.presentation.model.WarningDisplayModel

class WarningDetailAdapter(
    private var warningList: List<WarningDisplayModel>,
    private val onDetailClick: (() -> Unit)?
) : ComposeAdapter<WarningDisplayModel>() {
    override fun bindComposeView(
        item: WarningDisplayModel,
        holder: ComposeViewHolder
    ) {
        val warningModel = item
        holder.setContent {
            EltScreen {
                // Example with titles X, X, Y: the rows get showTitle true, false, true. Index 0
                // has no previous row, so it always shows its title.
                val showTitle = warningList.indexOf(warningModel).let { index ->
                    if (index - 1 < 0)
                        true
                    else {
                        warningList[index - 1].title != warningList[index].title
                    }
                }
                WarningDetailBox(
                    item = warningModel,
                    onDetailClick = onDetailClick,
                    firstItem = warningList.indexOf(warningModel) == 0,
                    showTitle = showTitle
                )
            }
        }
    }

    override fun getItemCount(): Int = warningList.size

    override fun getItem(position: Int): WarningDisplayModel = warningList[position]
}
