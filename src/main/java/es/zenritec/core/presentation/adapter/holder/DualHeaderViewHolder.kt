/*
 * Binds a two-sided section header and can show a tooltip anchored to its right text after a short
 * delay. A main-looper Handler holds the delayed tooltip post, and both bind and the lifecycle
 * owner's onDestroy clear it, so a post never fires for a rebound holder or a destroyed screen.
 * The tooltip field is set once the balloon is built, which stops later binds from posting again.
 */
package es.zenritec.core.presentation.adapter.holder

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.skydoves.balloon.Balloon
import es.zenritec.core.databinding.DualHeaderLayoutBinding
import es.zenritec.core.presentation.extensions.createBalloon
import es.zenritec.core.presentation.extensions.density
import es.zenritec.core.presentation.extensions.hide
import es.zenritec.core.presentation.extensions.invisible
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.extensions.show
import es.zenritec.core.presentation.model.customview.DualHeaderDisplayModel

class DualHeaderViewHolder(
    val binding: DualHeaderLayoutBinding,
    lifecycleOwnerParam: LifecycleOwner,
    val topMargin: Int?,
    val onAction: ((Any?) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    var tooltip: Balloon? = null
    val lifecycleOwner: LifecycleOwner = lifecycleOwnerParam
    private val tooltipHandler = Handler(Looper.getMainLooper())

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                tooltipHandler.removeCallbacksAndMessages(null)
            }
        })
    }

    fun bind(dualHeaderDisplayModel: DualHeaderDisplayModel) {
        // Cancels any tooltip still pending from a previous bind before this item's data is
        // applied.
        tooltipHandler.removeCallbacksAndMessages(null)

        with(binding) {
            dualHeaderDisplayModel.let {
                it.titleRes?.let { titleRes ->
                    title.text = itemView.context.resources.getString(titleRes)
                }
                it.rightTextRes?.let { rightTextRes ->
                    rightText.show()
                    rightText.text = itemView.context.resources.getString(rightTextRes)
                    // Posts only while no balloon exists for this holder; 500 ms after binding,
                    // showTooltip builds and shows it.
                    if (it.withTooltip && tooltip == null) {
                        tooltipHandler.postDelayed({ showTooltip(this, dualHeaderDisplayModel) }, 500)
                    }
                } ?: run {
                    rightText.hide()
                }
                if (it.showDivider) {
                    divider.show()
                } else {
                    divider.invisible()
                }
                title.setOnClickListener { dualHeaderDisplayModel.leftAction?.invoke() }
                rightText.setOnClickListener { dualHeaderDisplayModel.rightAction?.invoke() }
            }
            executePendingBindings()
        }
    }

    /**
     * Builds the balloon from the tooltip layout and stores it in tooltip. The top margin is 20 on
     * phones. On tablets topMargin is divided by screen density, so 60 at density 2 gives 30, and
     * a null topMargin passes null. Clicking the balloon sends the model to onAction.
     */
    private fun showTooltip (binding: DualHeaderLayoutBinding, model: DualHeaderDisplayModel) {
        binding.rightText.createBalloon(
            R.layout.tooltip_edit_favorites_layout,
            0.9f,
            lifecycleOwner,
            // On tablets the pixel margin is converted to dp
            if (binding.rightText.context.isTablet()) {
                topMargin?.toFloat()?.div(binding.rightText.context.density())?.toInt()
            } else {
                20
            },
            0,
            0,
            alpha = 1.0f,
            clickAction = { onAction?.invoke(model) },
        ).apply {
            tooltip = this
            Balloon.n(this, binding.rightText)
        }
    }
}
