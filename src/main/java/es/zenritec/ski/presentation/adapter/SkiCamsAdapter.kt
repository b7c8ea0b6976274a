/*
 * Feeds a RecyclerView a mixed list of ski cam entries and ad cards. Assigning dataList notifies
 * the adapter through autoNotify. Each item's type picks its holder: 0 gets a Compose host, and
 * any other value gets an ad card. An ad row whose position has an entry in adStates is bound from
 * that map. Otherwise it gets a default height and its position goes to onItemClick.
 */
package es.zenritec.ski.presentation.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.ads.AdCardViewHolder
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.ski.presentation.composable.SkiCamItem
import es.zenritec.ski.presentation.model.SkiCamContentType
import kotlin.properties.Delegates

class SkiCamsAdapter(
    private val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    override fun getItemCount(): Int = dataList.size

    /**
     * Replacing the list passes the old and new lists to autoNotify, which treats two items as the
     * same when their hashCode values are equal.
     */
    var dataList: List<SkiCamContentType> by Delegates.observable(ArrayList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o.hashCode() == n.hashCode() }
    }

    /**
     * Keyed by adapter position. Whether a position has an entry decides which of the two ad
     * binding paths onBindViewHolder takes.
     */
    var adStates = LinkedHashMap<Int, ViewGroup>()

    override fun getItemViewType(position: Int): Int {
        // This value has to agree with onCreateViewHolder, which builds a Compose holder only for
        // 0.
        return dataList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = dataList[holder.absoluteAdapterPosition]

        when (content) {
            is SkiCamContentType.SkiCam -> {
                (holder as ComposeViewHolder).bindContent {
                    EltScreen {
                        SkiCamItem(null, content.skiCamDisplayModel)
                    }
                }
            }

            is SkiCamContentType.Ad -> {
                // If the holder is not an AdCardViewHolder, binding ends quietly and the row is
                // left as it was.
                val adHolder = holder as? AdCardViewHolder ?: return
                AdCardViewHolder.setAdUnitId(content.adUnit)
                adHolder.setAdSizes(content.size)
                adHolder.setBoundPosition(adHolder.absoluteAdapterPosition)
                if (adStates[adHolder.absoluteAdapterPosition] != null) {
                    adHolder.bindAds(adStates)
                } else {
                    adHolder.setDefaultHeight()
                    // With no callback set, the row keeps only its default height.
                    onItemClick?.invoke(adHolder.absoluteAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = ComposeView(parent.context)
            ComposeViewHolder(view)
        } else {
            val adCard = AdCardView(parent)
            AdCardViewHolder(adCard)
        }
    }
}
