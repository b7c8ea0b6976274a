/*
 * Lists search results as triple-icon rows, routing a tap on a row to onItemClick and its favorite
 * action to onItemLongClick, each with that row's POI.
 */
package es.zenritec.search.presentation.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.google.android.gms.ads.internal.client.a_2
import es.zenritec.core.databinding.TripleIconHolderLayoutBinding
import es.zenritec.core.presentation.adapter.holder.TripleIconViewHolder
import es.zenritec.core.presentation.model.display.common.PoiDisplayModel

@StabilityInferred(parameters = 0)
class SearchResultAdapter(
    poiList: List<PoiDisplayModel>,
    private val onItemClick: (PoiDisplayModel) -> Unit,
    private val onItemLongClick: (PoiDisplayModel) -> Unit,
    private val hideFavorites: Boolean,
) : BaseSearchAdapter<RecyclerView.ViewHolder>() {

    /**
     * This class sends no change notification when the list is replaced; getItemCount and binding
     * read whatever list is current.
     */
    var pois = poiList

    override fun getItemCount() = pois.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only TripleIconViewHolder, whatever
        // the view type.
        val viewHolder = holder as TripleIconViewHolder
        val poi = pois[position]
        // With hideFavorites false, isHome is true and the row shows a favorite icon, while
        // isHolder false keeps the trash icon off; location and manual POIs ignore these flags and
        // get the fixed rows from BaseSearchAdapter.
        viewHolder.bind(
            iconDisplayModel = createIconDisplayModel(
                context = holder.itemView.context,
                poiDisplayModel = poi,
                onFavoriteToggle = { onItemLongClick(poi) },
                isFirst = false,
                isLast = false,
                isHome = !hideFavorites,
                isHolder = false
            ),
            itemClick = { onItemClick(poi) },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TripleIconViewHolder(
            a_2.e(
                parent,
                R.layout.triple_icon_holder_layout,
                parent,
                false,
                "inflate(...)"
            ) as TripleIconHolderLayoutBinding
        )
}
