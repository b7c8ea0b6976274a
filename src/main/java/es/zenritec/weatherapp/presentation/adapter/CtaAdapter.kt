/*
 * Shows a list of call-to-action rows, and tapping a row passes its model to onItemClick. A model
 * with a riskLevel is drawn as a warning: its title gets the warnings label, its icon is tinted,
 * and its icon background is tinted by level. A model without a riskLevel loads its icon resource
 * into the background view, clears that view's tint and shows the plain text as the title.
 * Assigning data refreshes every row.
 */
package es.zenritec.weatherapp.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.databinding.ItemCtaLayoutBinding
import es.zenritec.core.presentation.adapter.holder.TopCtaHolder
import es.zenritec.core.presentation.extensions.hide
import es.zenritec.core.presentation.extensions.loadImageResource
import es.zenritec.core.presentation.extensions.show
import es.zenritec.core.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.core.presentation.model.customview.CtaDisplayModel
import kotlin.properties.Delegates

class CtaAdapter(
    private val onItemClick: (CtaDisplayModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged and rebinds all rows
     * without diffing.
     */
    var data: List<CtaDisplayModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopCtaHolder(
            DataBindingUtil.inflate<ItemCtaLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_cta_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TopCtaHolder
        val property = data[position]
        // Only the first row hides its divider, so dividers appear only between rows.
        val showDivider = position != 0
        val binding = holder.binding
        // Set on each bind so the listener captures the model now at this position, not one from
        // an earlier bind.
        binding.ctaContainer.setOnClickListener {
            onItemClick(property)
        }
        if (showDivider) {
            binding.divider.show()
        } else {
            binding.divider.hide()
        }
        val riskLevel = property.riskLevel
        val iconBackground = binding.ctaIconBackground
        val titleView = binding.titleView
        val icon = binding.ctaIcon
        val iconRes = property.iconRes
        val text = property.text
        if (riskLevel != null) {
            val alertSeverity = riskLevel
            // For levels other than 3, the text is followed by the label, for example "X" at level
            // 2 gives "X" plus the warnings label. At level 3 the label replaces the text.
            if (alertSeverity != 3) {
                titleView.text = "$text ${
                    titleView.context.getString(R.string.warnings_title)
                }"
            } else {
                titleView.text = titleView.context.getString(R.string.warnings_title)
            }
            icon.loadImageResource(iconRes)
            icon.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    when (alertSeverity == 3) {
                        // Level 3 tints the icon S_50, and every other level tints it I_500.
                        true -> R.color.S_50
                        else -> R.color.I_500
                    }
                )
            )
            iconBackground.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    when (alertSeverity) {
                        // Levels 1 to 3 map to the low, medium and high risk colors. Any other
                        // value, such as 0 or 4, falls back to C_500.
                        1 -> R.color.warnings_risk_low
                        2 -> R.color.warnings_risk_medium
                        3 -> R.color.warnings_risk_high
                        else -> R.color.C_500
                    }
                )
            )
        } else {
            // Resets the icon background and the background tint that a recycled row may carry
            // from a warning bind.
            icon.background = null
            iconBackground.clearColorFilter()
            iconBackground.loadImageResource(iconRes)
            titleView.text = text
        }

        binding.executePendingBindings()
    }
}
