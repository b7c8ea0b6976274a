/*
 * Fills a RecyclerView with ski-station info boxes, one per entry in dataList. Each entry's
 * displayType chooses the holder: type 2 becomes an ad card holder and every other type a Compose
 * holder, which onBindViewHolder then fills with the composable for that model. Assigning dataList
 * hands the old and new lists to autoNotify. Ad views that are already loaded live in adStates,
 * keyed by adapter position. When a position has no entry, the holder gets a default height and
 * positionCallback receives that position, so the caller can load an ad and add it to the map.
 */
package es.zenritec.ski.presentation.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.ads.AdCardViewHolder
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.ski.presentation.composable.SkiEnabledBox
import es.zenritec.ski.presentation.composable.SkiOpenPistesBox
import es.zenritec.ski.presentation.composable.SkiCalendarBox
import es.zenritec.ski.presentation.model.SkiInfoBoxTypeDisplayModel
import kotlin.properties.Delegates

/**
 * positionCallback may be null; ad slots still get their default height, but nobody is told which
 * position lacks an ad.
 */
class SkiInfoAdapter(
    private val positionCallback: ((itemNumber: Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * The observer runs after every assignment, even one with equal contents, and the lambda is
     * the sameness check handed to autoNotify. Because non-ad boxes are matched only by hashCode,
     * two different boxes with equal hashes count as the same item.
     */
    var dataList: List<SkiInfoBoxTypeDisplayModel> by Delegates.observable(mutableListOf()) { _, oldList, newList ->
        // Ads always count as unchanged; other boxes are compared by hash
        autoNotify(oldList, newList) { o, n ->
            o is SkiInfoBoxTypeDisplayModel.Ad || o.hashCode() == n.hashCode()
        }
    }

    /**
     * Keys are absolute adapter positions, not item identities, so an entry stays tied to a slot
     * even when dataList changes around it.
     */
    var adStates: LinkedHashMap<Int, ViewGroup> = LinkedHashMap()

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // This value is the viewType that onCreateViewHolder receives, so a model meant to show an
        // ad must report 2.
        return dataList[position].displayType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read at the holder's absolute adapter position rather than at the position
        // argument, and the when then dispatches on the model's concrete subtype.
        dataList[holder.absoluteAdapterPosition].run {
            when (this) {
                is SkiInfoBoxTypeDisplayModel.Ad -> {
                    val ad = this
                    (holder as? AdCardViewHolder)?.run {
                        // setAdUnitId is called on the AdCardViewHolder type itself, not on this
                        // holder instance.
                        AdCardViewHolder.setAdUnitId(ad.adUnit)
                        setAdSizes(ad.sizes)
                        setBoundPosition((holder as AdCardViewHolder).absoluteAdapterPosition)
                        // If the map holds a view for this position, the whole map is passed to
                        // bindAds. Otherwise the else branch sets a default height and reports the
                        // position; for example, an empty map with the ad at position 3 calls
                        // positionCallback(3).
                        adStates[holder.absoluteAdapterPosition]?.let {
                            bindAds(adStates)
                        } ?: run {
                            setDefaultHeight()
                            positionCallback?.invoke((holder as AdCardViewHolder).absoluteAdapterPosition)
                        }
                    }
                }
                is SkiInfoBoxTypeDisplayModel.CalendarBox -> {
                    (holder as ComposeViewHolder).bindContent {
                        EltScreen {
                            // The calendar box takes the extra-large padding on top, while the
                            // pistes box below takes it on the bottom; both use the medium padding
                            // on their other three sides.
                            SkiCalendarBox(
                                titleRes = titleResId,
                                startDate = start,
                                endDate = end,
                                paddingValues = PaddingValues(
                                    end = dimensionResource(R.dimen.default_med_dim),
                                    start = dimensionResource(R.dimen.default_med_dim),
                                    top = dimensionResource(R.dimen.default_x_large_dim),
                                    bottom = dimensionResource(R.dimen.default_med_dim)
                                )
                            )
                        }
                    }
                }
                is SkiInfoBoxTypeDisplayModel.PistesOpenByLevel -> {
                    (holder as ComposeViewHolder).bindContent {
                        EltScreen {
                            SkiOpenPistesBox(
                                pistes = this@run,
                                values = PaddingValues(
                                    end = dimensionResource(R.dimen.default_med_dim),
                                    start = dimensionResource(R.dimen.default_med_dim),
                                    bottom = dimensionResource(R.dimen.default_x_large_dim),
                                    top = dimensionResource(R.dimen.default_med_dim)
                                ),
                            )
                        }
                    }
                }
                is SkiInfoBoxTypeDisplayModel.Activities -> {
                    (holder as ComposeViewHolder).bindContent {
                        EltScreen {
                            SkiEnabledBox(
                                items = items,
                                titleRes = titleResId,
                                emptyMessageRes = R.string.ski_station_details_empty_activities,
                                values = PaddingValues(
                                    horizontal = dimensionResource(R.dimen.default_med_dim),
                                    vertical = dimensionResource(R.dimen.default_x_large_dim)
                                ),
                            )
                        }
                    }
                }
                is SkiInfoBoxTypeDisplayModel.Sectors -> {
                    (holder as ComposeViewHolder).bindContent {
                        EltScreen {
                            SkiEnabledBox(
                                items = items,
                                titleRes = titleResId,
                                emptyMessageRes = R.string.ski_station_details_empty_sectors,
                                values = PaddingValues(
                                    horizontal = dimensionResource(R.dimen.default_med_dim),
                                    vertical = dimensionResource(R.dimen.default_x_large_dim)
                                ),
                            )
                        }
                    }
                }
                is SkiInfoBoxTypeDisplayModel.Source -> {
                    (holder as ComposeViewHolder).bindContent {
                        EltScreen {
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = dimensionResource(R.dimen.default_x_large_dim)),
                                color = getColorFromAttr(R.attr.defaultBackground)
                            ) {
                                // The text is the R.string.source string joined to the model's
                                // source with ": " between them; a source of "Meteo" appears as
                                // that string followed by ": Meteo".
                                Text(
                                    text = stringResource(R.string.source)
                                        .plus(": ")
                                        .plus(source),
                                    modifier = Modifier
                                        .padding(horizontal = dimensionResource(R.dimen.default_med_dim)),
                                    color = getColorFromAttr(R.attr.darkWithAlpha),
                                    style = robotoCondensedTypography.body1,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only viewType 2 builds an ad holder; any other value, including one the models never use,
     * gets a new ComposeView built from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // ad view type
            2 -> AdCardViewHolder(AdCardView(parent))
            else -> ComposeViewHolder(ComposeView(parent.context))
        }
    }
}
