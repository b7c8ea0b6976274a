/*
 * A RecyclerView adapter that shows a list of DaysInfoDisplayModel entries: title and day rows are
 * drawn with Compose inside a ComposeViewHolder, and ad entries fill an AdCardViewHolder.
 * Assigning data diffs the old list against the new one through autoNotify, so callers only swap
 * the list. Each model's viewType picks the holder in onCreateViewHolder, and onBindViewHolder
 * then casts the holder to match the model subtype.
 */
package es.zenritec.weather.presentation.adapter

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.ads.AdCardViewHolder
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.setMargins
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.weather.presentation.composable.DayWeatherItem
import es.zenritec.weather.presentation.composable.TitleSectionDaysOrHours
import es.zenritec.weather.presentation.model.DaysInfoDisplayModel
import kotlin.properties.Delegates

class DaysBoxHolderAdapter(
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Non-ad items count as the same item when their hash codes match.
     */
    var data: List<DaysInfoDisplayModel> by Delegates.observable(arrayListOf()) { _, oldValue, newValue ->
        // Ads are never treated as the same item, so they are always rebound
        autoNotify(oldValue, newValue) { o, n -> o !is DaysInfoDisplayModel.Ad && o.hashCode() == n.hashCode() }
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = data.size
    override fun getItemViewType(position: Int): Int = data[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the model at the holder's absolute adapter position rather than the position
        // argument.
        when (val model = data[holder.absoluteAdapterPosition]) {
            is DaysInfoDisplayModel.TitleSection -> (holder as ComposeViewHolder).bindContent {
                EltScreen {
                    TitleSectionDaysOrHours(
                        Modifier
                            .background(MaterialTheme.colors.surface)
                            .fillMaxWidth(),
                        false,
                    )
                }
            }
            is DaysInfoDisplayModel.Day -> (holder as ComposeViewHolder).bindContent {
                EltScreen {
                    val modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .clickableSingle(onClick = {
                        })
                    DayWeatherItem(modifier, model.day, true)
                }
            }
            is DaysInfoDisplayModel.Ad -> {
                (holder as? AdCardViewHolder)?.apply {
                    // getDimension returns pixels as a float, and toInt truncates it, so 12.7
                    // becomes 12; the same value is passed for both margin arguments.
                    val spacing =
                        itemView.context.resources.getDimension(R.dimen.default_med_dim).toInt()
                    itemView.setMargins(
                        spacing,
                        spacing,
                    )
                    // The ad unit id is set through the AdCardViewHolder type itself, not on this
                    // holder instance.
                    AdCardViewHolder.setAdUnitId(model.ads.adUnit)
                    // The model carries no loaded ad views, so the slot keeps its default height
                    // until an ad is loaded for this position.
                    setDefaultHeight()
                    // Records the position this holder was bound to, taken from
                    // absoluteAdapterPosition like the model lookup above.
                    setBoundPosition(absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * View types 1 and 2 each get a new ComposeView, and any other value, unknown ones included,
     * falls through to an ad card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1, 2 -> ComposeViewHolder(ComposeView(parent.context))
        else -> AdCardViewHolder(AdCardView(parent))
    }

    /**
     * The stable id is the position itself, so the row at index 3 always reports id 3 whatever
     * model it holds.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
