/*
 * A banner showing HTML-formatted text with an optional action button, either below the text or at
 * its end. Each call shows the new model and schedules onHide 3000 ms later. Any hide still
 * pending from an earlier call is cancelled first, so only the latest timer fires.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.clima.weatherapp.R
import es.zenritec.core.databinding.BottomInfoLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.customview.BottomInfoDisplayModel

class BottomInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    val dataBinding: BottomInfoLayoutBinding =
        BottomInfoLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.bottom_info_layout, this, false).also {
                addView(it)
            }
        )

    /**
     * The pending timer is kept here so the next call can cancel it.
     */
    var hideHandler: Handler? = null
    var hideRunnable: Runnable? = null

    fun setInfoDisplayModel(
        model: BottomInfoDisplayModel,
        onHide: (() -> Unit)? = null,
        onAction: (() -> Unit)? = null,
    ) {
        // The old runnable stays referenced, but it is replaced further down.
        hideRunnable?.let {
            hideHandler?.removeCallbacks(it)
            hideHandler = null
        }

        dataBinding.run {
            // Legacy mode puts two newlines between block-level HTML elements.
            bottomInfoText.text = HtmlCompat.fromHtml(
                model.title,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            model.action?.let { action ->
                val button = if (model.isActionBelow) {
                    buttonBottom
                } else {
                    buttonEnd
                }
                button.text = action.text
                button.setOnClickListener {
                    action.action?.invoke()
                    onAction?.invoke()
                }
                if (model.isActionBelow) {
                    buttonBottom.makeVisible()
                } else {
                    buttonBottom.setGone()
                }
                if (!model.isActionBelow) {
                    buttonEnd.makeVisible()
                } else {
                    buttonEnd.setGone()
                }
            } ?: run {
                buttonBottom.setGone()
                buttonEnd.setGone()
            }
        }
        // A main-looper Handler makes onHide run on the UI thread whatever thread called this.
        hideHandler = Handler(Looper.getMainLooper())
        hideRunnable = Runnable {
            onHide?.invoke()
        }
        // Only onHide runs after the delay; this method does not hide the view itself.
        hideHandler?.postDelayed(hideRunnable!!, 3000)
    }

}
