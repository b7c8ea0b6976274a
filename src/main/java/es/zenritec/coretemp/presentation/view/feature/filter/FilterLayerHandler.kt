/*
 * Creates and manages a full-size slide-up panel for choosing a map layer. Construction inflates
 * the filter layout, adds it over the container just below its visible area, and posts a
 * FilterLayerEndAction that fills the list and calls onVisibilityChanged(true).
 * onVisibilityChanged moves the panel between y 0 and the container height. For a container 1200
 * px high, hiding animates the panel to 1200 and then removes the view. The toolbar's right icon
 * reports closing through onClose.
 */
package es.zenritec.coretemp.presentation.view.feature.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.OnLayoutChangeListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.clima.weatherapp.R
import es.zenritec.core.databinding.FilterMapLayerLayoutBinding
import es.zenritec.coretemp.presentation.extensions.runOnMainThread
import es.zenritec.coretemp.presentation.model.filter.LayerInfoDisplayModel

internal class FilterLayerHandler(
    context: Context,
    val container: ConstraintLayout,
    val viewLifecycleOwner: LifecycleOwner,
    val onClose: (Any?) -> Any,
    val layers: List<LayerInfoDisplayModel>,
    val onLayerSelected: (Any?) -> Any,
) {
    /**
     * Assigned in setupLayout during init, before onVisibilityChanged or FilterLayerEndAction can
     * read it.
     */
    lateinit var binding: FilterMapLayerLayoutBinding
    var layoutListener: OnLayoutChangeListener? = null

    /** Slides the panel up over the container (true) or back down below it (false), then removes it. */
    val onVisibilityChanged: (Boolean) -> Unit = { visible ->
        val panel = binding.root
        panel.animate().y(if (visible) 0f else container.height.toFloat())
            .withEndAction { if (!visible) container.removeView(panel) }
    }

    /**
     * Because setup runs here, constructing the handler already adds the panel to the container.
     */
    init {
        setupLayout(context)
    }

    private fun setupLayout(context: Context) {
        // Inflated without a parent; the MATCH_PARENT size is given in addView below.
        val layout = LayoutInflater.from(context).inflate(R.layout.filter_map_layer_layout, null, false)
        binding = FilterMapLayerLayoutBinding.bind(layout)
        container.addView(
            layout,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Start the panel just below the visible area of the container
        layout.y = container.height.toFloat()
        layout.bringToFront()
        // Defers building the list and the slide-in to a later message on the panel's queue, after
        // the addView above.
        context.runOnMainThread { layout.post(FilterLayerEndAction(this@FilterLayerHandler)) }
        // Together with bringToFront, keeps the panel drawn above the container's other children.
        layout.elevation = context.resources.getDimension(R.dimen.default_xxx_large_dim)
        layoutListener = OnLayoutChangeListener {
            _,
            _,
            _,
            _,
            bottom,
            _,
            _,
            _,
            oldBottom,
            ->
            if (bottom == oldBottom) {
                FilterLayerEndAction(this).run()
                layoutListener?.apply {
                    layout.removeOnLayoutChangeListener(this)
                }
            }
        }
        // Passes null to onClose; this handler does not hide the panel itself here.
        binding.baseToolbarRightIcon.setOnClickListener {
            onClose(null)
        }
    }
}
