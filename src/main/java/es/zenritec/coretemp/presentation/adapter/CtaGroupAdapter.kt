/*
 * Feeds a RecyclerView with call-to-action boxes by mapping each box's type to one of three view
 * types. It then inflates the matching binding and holder, and binds the box into it.
 * getItemViewType and onBindViewHolder use the same ordinal test, so each holder gets the subclass
 * it expects as long as type and subclass agree. Holders receive onItemClick when they are
 * created. onAction is wrapped per item at bind time, so the holder can fire it without the box.
 */
package es.zenritec.coretemp.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.core.databinding.ItemLevelCtaLayoutBinding
import es.zenritec.coretemp.databinding.ItemSimpleCtaLayoutBinding
import es.zenritec.coretemp.databinding.ItemValueCtaLayoutBinding
import es.zenritec.coretemp.presentation.adapter.holder.LevelCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.SimpleCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.ValueCtaHolder
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class CtaGroupAdapter(
    private val ctaList: List<BoxDisplayModel>,
    val onItemClick: (BoxDisplayModel) -> Unit,
    val onAction: (BoxDisplayModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Simple and value CTAs use the ordinal of their box type as view type; any other box is a level CTA
    override fun getItemViewType(position: Int): Int {
        // For example, ordinal 10 gives view type 10 and a SimpleCtaHolder, while ordinal 3 falls
        // through to 12 and a LevelCtaHolder.
        return when (ctaList[position].type.ordinal) {
            SIMPLE_CTA_TYPE -> SIMPLE_CTA_TYPE
            VALUE_CTA_TYPE -> VALUE_CTA_TYPE
            else -> LEVEL_CTA_TYPE
        }
    }

    override fun getItemCount(): Int = ctaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SIMPLE_CTA_TYPE -> SimpleCtaHolder(
                ItemSimpleCtaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClick
            )
            VALUE_CTA_TYPE -> ValueCtaHolder(
                ItemValueCtaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClick
            )
            else -> LevelCtaHolder(
                ItemLevelCtaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClick
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The box is looked up by the holder's absolute adapter position, while the last-item
        // checks below use the position argument.
        val actualPosition = holder.absoluteAdapterPosition
        val boxModel = ctaList[actualPosition]
        // Level CTAs always get false for both flags.
        when (boxModel.type.ordinal) {
            // The third argument is true for every item but the last: in a list of three,
            // positions 0 and 1 pass true and position 2 passes false. The cast throws
            // ClassCastException if a box with ordinal 10 is not a SimpleCta.
            SIMPLE_CTA_TYPE -> (holder as SimpleCtaHolder).bind(
                boxModel as BoxDisplayModel.SimpleCta, false, position != ctaList.lastIndex, isTopItem = true,
                onAction = { onAction(boxModel) }
            )
            VALUE_CTA_TYPE -> (holder as ValueCtaHolder).bind(
                boxModel as BoxDisplayModel.ValueCta, false, position != ctaList.lastIndex, isTopItem = true,
                onAction = { onAction(boxModel) }
            )
            else -> (holder as LevelCtaHolder).bind(
                boxModel as BoxDisplayModel.LevelCta, false, false,
                { onAction(boxModel) }
            )
        }
    }

    /**
     * These values serve both as view type ids and as the ordinals that mark simple and value
     * boxes; 12 is only the fallback view type.
     */
    companion object {
        private const val SIMPLE_CTA_TYPE = 10
        private const val LEVEL_CTA_TYPE = 12
        private const val VALUE_CTA_TYPE = 14
    }
}
