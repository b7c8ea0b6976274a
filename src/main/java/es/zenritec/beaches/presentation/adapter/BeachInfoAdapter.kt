/*
 * Feeds a RecyclerView with a beach's information sections. Most rows are drawn with Jetpack
 * Compose inside ComposeView holders, and the rest are shown as ad cards. Assigning dataList runs
 * autoNotify against the previous list, so callers replace the whole list. onCreateViewHolder
 * picks a holder kind from each item's sectionType, while onBindViewHolder picks content by the
 * item's class, so the two must agree for every section. Ad rows reuse a container stored in
 * adStates for their position when one exists; otherwise they ask onAdRequested to load one.
 */
package es.zenritec.beaches.presentation.adapter

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.beaches.presentation.composable.BeachCharacteristicsBox
import es.zenritec.beaches.presentation.composable.BeachDescriptionBox
import es.zenritec.beaches.presentation.composable.BeachEnabledBox
import es.zenritec.beaches.presentation.composable.BeachMoreInfoBox
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.ads.AdCardViewHolder
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import kotlin.properties.Delegates

class BeachInfoAdapter(
    private val onAdRequested: ((position: Int) -> Unit)?,
    private val onMoreInfoClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Items count as the same when the old one is an Ad or when both hash codes are equal;
     * autoNotify uses this test to decide which change notifications to send.
     */
    var dataList: List<BeachInfoBoxTypeDisplayModel> by Delegates.observable(ArrayList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n ->
            o is BeachInfoBoxTypeDisplayModel.Ad || o.hashCode() == n.hashCode()
        }
    }

    /**
     * Ad containers keyed by absolute adapter position. A non-null entry at a row's position makes
     * binding reuse it instead of requesting a new ad.
     */
    var adStates = LinkedHashMap<Int, ViewGroup>()

    override fun getItemCount(): Int =
        dataList.size

    /**
     * The sectionType returned here is the number that onCreateViewHolder branches on.
     */
    override fun getItemViewType(position: Int): Int =
        dataList[position].sectionType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, sectionType 2 yields a ComposeViewHolder, while 1 or 7 yields an
        // AdCardViewHolder.
        return when (viewType) {
            // Section types drawn with Compose; any other type is an ad slot
            0, 2, 3, 4, 5, 6 -> ComposeViewHolder(ComposeView(parent.context))
            else -> AdCardViewHolder(AdCardView(parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up by the holder's absoluteAdapterPosition rather than by the
        // position argument.
        val item = dataList[holder.absoluteAdapterPosition]
        when (item) {
            is BeachInfoBoxTypeDisplayModel.DescriptionBox -> {
                (holder as ComposeViewHolder).bindContent {
                    // Every Compose section is wrapped in EltScreen before its box is drawn.
                    EltScreen {
                        BeachDescriptionBox(Modifier, item)
                    }
                }
            }
            is BeachInfoBoxTypeDisplayModel.Characteristics -> {
                (holder as ComposeViewHolder).bindContent {
                    EltScreen {
                        BeachCharacteristicsBox(Modifier, item)
                    }
                }
            }
            is BeachInfoBoxTypeDisplayModel.ServiceList -> {
                (holder as ComposeViewHolder).bindContent {
                    EltScreen {
                        // The expanded flag lives in this composition and starts false, so the
                        // service list opens collapsed whenever its content is composed anew.
                        val expanded = remember {
                            mutableStateOf(false)
                        }
                        // onToggle is remembered, so the same lambda instance is kept across
                        // recompositions and writes straight into expanded.
                        BeachEnabledBox(
                            items = item.items as ArrayList<BeachActiveDetailDisplayModel>,
                            count = item.titleResId,
                            expanded = expanded.value,
                            onToggle = remember { { newValue: Boolean -> expanded.value = newValue } }
                        )
                    }
                }
            }
            is BeachInfoBoxTypeDisplayModel.AccessesList -> {
                (holder as ComposeViewHolder).bindContent {
                    EltScreen {
                        // Accesses and environment lists pass no expanded or onToggle, so
                        // BeachEnabledBox falls back to its own defaults for those.
                        BeachEnabledBox(
                            items = item.items as ArrayList<BeachActiveDetailDisplayModel>,
                            count = item.titleResId
                        )
                    }
                }
            }
            is BeachInfoBoxTypeDisplayModel.EnvironmentList -> {
                (holder as ComposeViewHolder).bindContent {
                    EltScreen {
                        BeachEnabledBox(
                            items = item.items as ArrayList<BeachActiveDetailDisplayModel>,
                            count = item.titleResId
                        )
                    }
                }
            }
            is BeachInfoBoxTypeDisplayModel.Info -> {
                (holder as ComposeViewHolder).bindContent {
                    EltScreen {
                        // onMoreInfoClick is handed to the box unchanged and is invoked with a
                        // String.
                        BeachMoreInfoBox(Modifier, item, onMoreInfoClick)
                    }
                }
            }
            is BeachInfoBoxTypeDisplayModel.Ad -> {
                (holder as? AdCardViewHolder)?.let {
                    val adUnit = item.adUnit
                    val screenType = AdCardViewHolder.DEFAULT_VIEW_TYPE
                    // The unit id is set through AdCardViewHolder's companion, not through this
                    // holder instance.
                    AdCardViewHolder.setAdUnitId(adUnit)
                    // Only the Int entries of item.size are passed on as ad sizes.
                    it.setAdSizes(item.size.filterIsInstance<Int>())
                    it.setBoundPosition(holder.absoluteAdapterPosition)
                    if (adStates[holder.absoluteAdapterPosition] != null) {
                        it.bindAds(adStates)
                    } else {
                        // The row takes a default height until the requested ad is stored in
                        // adStates and the row is bound again.
                        it.setDefaultHeight()
                        onAdRequested?.invoke(holder.absoluteAdapterPosition)
                    }
                }
            }
        }
    }
}
