/*
 * Shows a pollen region's details as a RecyclerView list that mixes pollen level rows, an info
 * text row and an expandable comments row. Each entry in pollenModels carries a viewType whose id
 * goes through getItemViewType to onCreateViewHolder, which picks the layout and holder for that
 * id. onBindViewHolder then casts both the holder and the model to the pair for that type. The
 * comments row keeps its expanded state on the model itself, so toggling it flips that flag and
 * asks the adapter to rebind the row.
 */
package es.zenritec.pollen.presentation.regiondetails

import android.text.TextUtils
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.clima.weatherapp.R
import com.google.android.gms.ads.internal.client.a_2
import es.zenritec.core.presentation.extensions.hide
import es.zenritec.pollen.databinding.PollenDetailsCommentsItemBinding
import es.zenritec.pollen.databinding.PollenDetailsInfoItemBinding
import es.zenritec.pollen.databinding.PollenRegionItemBinding
import es.zenritec.pollen.domain.model.PollenViewType
import es.zenritec.pollen.presentation.model.PollenDisplayModel
import es.zenritec.pollen.presentation.model.PollenDisplayModel.Comments
import es.zenritec.pollen.presentation.model.PollenDisplayModel.Info
import es.zenritec.pollen.presentation.model.PollenDisplayModel.PollenData

@StabilityInferred(parameters = 0)
class PollenRegionDetailsAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView first asks for the item count, since reading a
     * lateinit property earlier throws UninitializedPropertyAccessException; its order is the row
     * order.
     */
    lateinit var pollenModels: List<PollenDisplayModel>

    override fun getItemCount() = pollenModels.size

    override fun getItemViewType(position: Int) = pollenModels[position].viewType.id

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pollenModel = pollenModels[holder.absoluteAdapterPosition]

        // Each branch casts the holder and the model, and the casts hold only while
        // onCreateViewHolder maps the same view type ids to these holder classes; otherwise a
        // ClassCastException is thrown.
        when (pollenModel.viewType) {
            PollenViewType.DATA -> {
                (holder as PollenViewHolder).bindPollenData(pollenModel as PollenData)
            }

            PollenViewType.INFO -> {
                (holder as PollenResumeViewHolder).bindPollenResume(pollenModel as Info)
            }

            PollenViewType.COMMENTS -> {
                val commentsModel = pollenModel as Comments
                // Flips the flag stored on the model and requests a rebind of this row, so the
                // next bind reads the new flag and switches between five lines and the full text.
                val onSeeMoreClick = {
                    commentsModel.isExpanded = !commentsModel.isExpanded
                    notifyItemChanged(position)
                }
                (holder as PollenCommentsViewHolder).bind(commentsModel, onSeeMoreClick)
            }
        }
    }

    // View type ids as returned by getItemViewType: 2 comments, 3 info
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            3 -> PollenResumeViewHolder(
                binding = a_2.e(
                    parent,
                    R.layout.pollen_details_info_item,
                    parent,
                    false,
                    "inflate(...)"
                ) as PollenDetailsInfoItemBinding
            )

            // Every id other than 2 and 3, including the one used for DATA rows, falls through to
            // the pollen level holder below.
            2 -> PollenCommentsViewHolder(
                binding = a_2.e(
                    parent,
                    R.layout.pollen_details_comments_item,
                    parent,
                    false,
                    "inflate(...)"
                ) as PollenDetailsCommentsItemBinding
            )

            else -> PollenViewHolder(
                a_2.e(
                    parent,
                    R.layout.pollen_region_item,
                    parent,
                    false,
                    "inflate(...)"
                ) as PollenRegionItemBinding
            )
        }

    @StabilityInferred(parameters = 0)
    class PollenViewHolder(private val binding: PollenRegionItemBinding) :
        ViewHolder(binding.root) {
        fun bindPollenData(pollenData: PollenData) {
            // The arrow is hidden on every bind, so rows in this list never show it.
            binding.pollenHolderArrow.hide()
            binding.name.text = pollenData.name
            with(binding.level) {
                text = context.resources.getString(pollenData.level.labelRes)
                background = ContextCompat.getDrawable(
                    binding.root.context,
                    pollenData.level.backgroundRes
                )
            }
        }

    }

    @StabilityInferred(parameters = 0)
    class PollenCommentsViewHolder(private val binding: PollenDetailsCommentsItemBinding) :
        ViewHolder(binding.root) {

        fun bind(data: Comments, onSeeMoreClick: () -> Unit) {

            with(binding) {
                commentText.text = data.text
                // Both branches set maxLines, ellipsize and the button text because holders are
                // recycled: a holder last bound to an expanded comment would otherwise keep
                // showing the full text for a collapsed one.
                when (data.isExpanded) {
                    false -> {
                        commentText.apply {
                            maxLines = 5
                            ellipsize = TextUtils.TruncateAt.END
                        }
                        seeMoreButton.text = binding.root
                            .context
                            .resources
                            .getString(R.string.see_more)
                    }

                    else -> {
                        commentText.apply {
                            maxLines = Int.MAX_VALUE
                            ellipsize = null
                        }
                        seeMoreButton.text = binding.root
                            .context
                            .resources
                            .getString(R.string.see_less)
                    }
                }
                // The listener is replaced on each bind, so a recycled holder toggles its current
                // item and not the one it showed before.
                seeMoreButton.setOnClickListener {
                    onSeeMoreClick()
                }
                // Applies the pending data binding changes now, so the new values are in place
                // before the row is laid out.
                executePendingBindings()
            }

        }
    }

    @StabilityInferred(parameters = 0)
    class PollenResumeViewHolder(private val binding: PollenDetailsInfoItemBinding) :
        ViewHolder(binding.root) {

        fun bindPollenResume(data: Info) {
            binding.infoText.text = data.text
            binding.executePendingBindings()
        }

    }

}
