/*
 * Turns an item's optional boolean into display text: true gives the yes string, false gives no,
 * and null gives the no-data string.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.databinding.IconTextDetailsLayoutBinding
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel

/**
 * This class holds the today info item
 */
class TodayInfoHolder(val binding: IconTextDetailsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The TextView is used only for its context to look up strings; its text is not changed
         * here.
         */
        fun getStatusText(item: IconTextDetailsDisplayModel, textView: TextView) = item.booleanValue?.let {
            if (it) textView.context.getString(R.string.yes) else textView.context.getString(R.string.no)
        } ?: textView.context.getString(R.string.today_no_data)
    }
}
