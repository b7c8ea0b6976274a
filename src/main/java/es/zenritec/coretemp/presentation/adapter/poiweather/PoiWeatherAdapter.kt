/*
 * Feeds a RecyclerView with a mixed list of POI weather rows, loading rows and ad rows, choosing a
 * holder from each item's type value. Assigning a new dataList runs autoNotify on the old and new
 * lists. Ad rows reuse views cached in adViews by adapter position. When no view is cached for a
 * position, the row gets a placeholder height and onAdPositionBound asks the host to supply one.
 * Attaching one of the last three rows passes the last POI model to onLoadMore, unless the list
 * already ends in a loading row.
 */
package es.zenritec.coretemp.presentation.adapter.poiweather

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.coretemp.presentation.adapter.holder.LoadingHolder
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.ads.AdCardViewHolder
import es.zenritec.coretemp.presentation.extensions.setMargins
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiContentType
import kotlin.properties.Delegates

class PoiWeatherAdapter(
    private val onPoiClick: (WeatherListPoiDisplayModel) -> Unit,
    private val onAdPositionBound: ((position: Int) -> Unit)?,
    private val onLoadMore: ((Any?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Ad views keyed by adapter position; bind looks up the holder's current position here, so the
     * keys must match positions in dataList.
     */
    var adViews = LinkedHashMap<Int, ViewGroup>()

    /** The price unit the screen's state gives for the rows. */
    var priceUnit: String? = null

    /**
     * Items count as the same when their hashCodes match, but an old Ad item never matches, so ad
     * rows are rebound on every update; only replacing the list fires this, not mutating it.
     */
    var dataList: List<WeatherPoiContentType> by Delegates.observable(ArrayList()) { _, old, new ->
        autoNotify(old, new) { o, n -> (o !is WeatherPoiContentType.Ad) && o.hashCode() == n.hashCode() }
    }

    override fun getItemCount() = dataList.size

    /**
     * This value picks the holder in onCreateViewHolder: 0 is a POI row, 1 is a loading row, and
     * any other value is an ad row.
     */
    override fun getItemViewType(position: Int): Int = dataList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item at the holder's absolute position rather than at the position argument.
        when (val content = dataList[holder.absoluteAdapterPosition]) {
            WeatherPoiContentType.Loading -> {
                val loadingHolder: LoadingHolder = holder as LoadingHolder
                loadingHolder.bind()
            }

            is WeatherPoiContentType.Ad -> {
                (holder as? AdCardViewHolder)?.let {
                    val resources = it.itemView.context.resources
                    val smallMargin =
                        resources.getDimension(com.clima.weatherapp.R.dimen.default_small_margin)
                            .toInt()

                    it.itemView.setMargins(
                        smallMargin,
                        smallMargin
                    )

                    AdCardViewHolder.setAdUnitId(content.adUnit)
                    // Only the heights of the sizes are kept; setDefaultHeight uses the first one.
                    it.setAdSizes(content.size.map { size -> size.height })
                    it.setBoundPosition(holder.absoluteAdapterPosition)

                    // A cached view for this position is moved into the row. Otherwise the row
                    // reserves default space and the host is asked to provide a view for this
                    // position.
                    if (adViews[holder.absoluteAdapterPosition] != null) {
                        it.bindAds(adViews)
                    } else {
                        it.setDefaultHeight()
                        onAdPositionBound?.invoke(holder.absoluteAdapterPosition)
                    }
                }
            }

            is WeatherPoiContentType.Poi -> {
                (holder as PoiViewHolder).bind(
                    content.weatherListPoiDisplayModel,
                    onPoiClick
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> PoiViewHolder(ComposeView(parent.context))
            1 -> LoadingHolder(ComposeView(parent.context))
            else -> AdCardViewHolder(AdCardView(parent))
        }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Example: with 20 items, attaching position 17, 18 or 19 runs the check.
        if (holder.absoluteAdapterPosition >= dataList.size - 3) {
            // While a loading row sits at the end, no further request is made.
            if (dataList.last() !is WeatherPoiContentType.Loading) {
                val model = dataList.last { it is WeatherPoiContentType.Poi }

                onLoadMore?.invoke((model as WeatherPoiContentType.Poi).weatherListPoiDisplayModel)
            }
        }
    }
}
