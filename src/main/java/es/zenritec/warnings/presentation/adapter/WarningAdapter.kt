/*
 * Renders each warning as a Compose WarningViewItem inside EltScreen, and reads the items, the
 * count and each item's neighbours from the same warningList. The two divider flags come from
 * shouldShowDivider, which compares the item's groupId with the item above and the item below.
 */
package es.zenritec.warnings.presentation.adapter

import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.coretemp.presentation.compose.ComposeAdapter
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.warnings.presentation.adapter.holder.WarningViewItem
import es.zenritec.warnings.presentation.model.WarningDisplayModel

class WarningAdapter(
    private var warningList: List<WarningDisplayModel>,
    private val onItemClick: ((WarningDisplayModel) -> Unit)?
) : ComposeAdapter<WarningDisplayModel>() {
    override fun bindComposeView(
        item: WarningDisplayModel,
        holder: ComposeViewHolder
    ) {
        val warningModel = item
        holder.setContent {
            EltScreen {
                // indexOf returns the first equal item, so duplicate items share that position's
                // divider flags.
                val itemIndex = warningList.indexOf(warningModel)
                WarningViewItem(
                    item = warningModel,
                    onClickItem = {
                        onItemClick?.invoke(warningModel)
                    },
                    showDivider = shouldShowDivider(this@WarningAdapter, itemIndex, true),
                    showDividerMain = shouldShowDivider(this@WarningAdapter, itemIndex, false),
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return warningList.size
    }

    override fun getItem(position: Int) = warningList[position]

    companion object {
        // A divider is shown at the list edge, or when the neighbour starts a different, non-empty group.
        fun shouldShowDivider(
            adapter: WarningAdapter,
            currentPosition: Int,
            aboveItem: Boolean,
        ): Boolean {

            val currentItem = adapter.warningList[currentPosition]
            // When aboveItem is true this steps to the previous item, otherwise to the next one,
            // and getOrNull gives null past either end of the list.
            val nextItem = adapter.warningList.getOrNull(currentPosition + (if (aboveItem) -1 else 1))
            // Example with groupIds A, A, B: the middle A gets no divider above, because the item
            // above is in the same group, but gets one below, because B differs. A neighbour whose
            // groupId is null or empty adds no divider.
            return nextItem == null || (nextItem.groupId.isNotNullOrEmpty() && nextItem.groupId != currentItem.groupId)
        }

    }
}
