/*
 * Holds one coastal item's binding with the view name and optional card width that
 * SeaSpotLocationInfoAdapter reads while binding. Its shared helper shapes card corners by list
 * position: the first item gets rounded top corners and the last gets rounded bottom corners.
 */
package es.zenritec.seasports.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import es.zenritec.coretemp.presentation.extensions.applyCornerRadii
import es.zenritec.seasports.databinding.ItemCoastalPoiBinding

class ItemCoastalPoiViewHolder(
    val binding: ItemCoastalPoiBinding,
    val viewName: String,
    val cardWidth: Int?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * A single-item list is both first and last, so all four corners get 20. A middle item
         * gets 0 on every corner.
         */
        fun setEdgeMargins(view: MaterialCardView, isFirst: Boolean, isLast: Boolean) {
            val defaultRadius = 20

            val topLeftRadius = if (isFirst) defaultRadius else 0
            val topRightRadius = if (isFirst) defaultRadius else 0
            val bottomLeftRadius = if (isLast) defaultRadius else 0
            val bottomRightRadius = if (isLast) defaultRadius else 0

            view.applyCornerRadii(
                topLeftRadius,
                topRightRadius,
                bottomLeftRadius,
                bottomRightRadius,
            )
        }
    }
}
