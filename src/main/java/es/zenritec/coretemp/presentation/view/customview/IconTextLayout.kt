/*
 * A ConstraintLayout subclass created from XML attributes. It exposes a view binding property and
 * a setter that takes an optional IconTextDisplayModel and runs a block on that binding.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import es.zenritec.core.databinding.IconTextLayoutBinding
import es.zenritec.coretemp.presentation.model.customview.IconTextDisplayModel

class IconTextLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: IconTextLayoutBinding
        get() = throw NullPointerException()

    fun setIconTextDisplayModel(iconTextDisplayModel: IconTextDisplayModel?) {
        binding.run {

        }
    }
}
