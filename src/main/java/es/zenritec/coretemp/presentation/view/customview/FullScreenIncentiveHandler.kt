/*
 * Shows a list of full-screen dialog overlays, one at a time, inside a ConstraintLayout of the
 * main activity, and moves to the next each time onAction is called. Each showDialog call first
 * removes the previous overlay through currentDialogAction. It then inflates a new overlay from
 * the model at the given index and stores a lambda that removes that overlay. After the last
 * model, onAction removes the overlay and calls closeCallback.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.clima.weatherapp.R
import es.zenritec.core.databinding.FullDualOptionDialogLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.runOnMainThread
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setHtmlText
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive
import es.zenritec.weatherapp.presentation.view.MainActivity
import es.zenritec.weatherapp.presentation.view.MainActivityCallback

internal class FullScreenIncentiveHandler(
    private val activity: MainActivity,
    private val container: ConstraintLayout,
    lifecycle: Lifecycle,
    private val models: List<DefaultDialogDisplayModel?>?,
    private val closeCallback: (() -> Any?)?,
    private val completeCallback: (() -> Any?)?,
) : BaseIncentiveHandler() {

    /**
     * Removes the overlay currently on screen. It is null until the first overlay is added and is
     * not cleared after it runs.
     */
    internal var currentDialogAction: (() -> Unit)? = null
    /**
     * Index of the model on screen. It is advanced only after showDialog for the next index has
     * run.
     */
    private var currentIndex: Int = 0

    /**
     * What a back press does while an overlay is shown: it removes the overlay and detaches this
     * handler from the activity. Null before the first overlay is attached.
     */
    val onBackAction: (() -> Any?)?
        get() = currentDialogAction?.let { MainActivityCallback(activity, 1) }

    init {
        // The first model is shown immediately whenever the list is not empty.
        models?.takeIf { it.isNotEmpty() }?.let {
            showDialog(currentIndex)
        }
    }

    /**
     * Example with three models: index 0 is shown in init, and the first two calls show 1 and 2.
     * The third call finds nextIndex 3 not below size 3, so it removes the overlay and calls
     * closeCallback. With an empty list the first call goes straight to closeCallback; with a null
     * list nothing happens.
     */
    override fun onAction() {
        models?.let {
            val dialogSize = models.size
            val nextIndex = currentIndex + 1
            if (dialogSize > nextIndex) {
                showDialog(nextIndex)
                currentIndex++
            } else {
                currentDialogAction?.invoke()
                closeCallback?.invoke()
            }
        }
    }

    private fun showDialog(position: Int) {
        // The previous overlay is removed before the next is inflated. If the model at position is
        // null, the old overlay is still removed and nothing replaces it.
        currentDialogAction?.invoke()

        val model = models?.get(position)
        model?.let {
            val binding = FullDualOptionDialogLayoutBinding.inflate(
                LayoutInflater.from(activity)
            )
            binding.viewpagerContainer.setGone()
            val lottieContainer = binding.lottieContainer
            val primaryButton = binding.actionButton
            val secondaryButton = binding.secondaryButton
            val defaultContainer = binding.defaultContainer
            // These two models show a Lottie animation instead of the default image block, and
            // their close button advances exactly like onAction.
            if (model is FullScreenIncentive.HomeSwipe || model is FullScreenIncentive.TutorialNewHome) {
                lottieContainer.makeVisible()
                defaultContainer.setGone()
                secondaryButton.makeVisible()
                binding.lottieAnim.setAnimation((model as FullScreenIncentive).animationFile)
                binding.lottieClose.makeVisible()
                binding.lottieClose.setOnClickListener { onAction() }
            } else {
                lottieContainer.setGone()
                defaultContainer.makeVisible()
            }

            bindDialog(
                icon = binding.defaultDialogImage,
                title = binding.defaultDialogTitle,
                close = binding.defaultDialogClose,
                buttonPair = Pair(primaryButton, secondaryButton),
                dialogDisplayModel = model,
            )

            model.message.let { message ->
                val subtitle = binding.defaultDialogSubtitle
                // A null message hides the subtitle; otherwise the text is set as HTML or plain
                // text according to isHtmlText.
                message?.also { text ->
                    subtitle.setHtmlText(text.text, text.isHtmlText)
                } ?: subtitle.setGone()
            }

            val dialogView = binding.root.also {
                // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole
                // container.
                container.addView(it, -1, -1)
            }

            with(dialogView) {
                // This is set before layout, while top is still 0, so y turns into a translationY
                // equal to the container height and the overlay starts below the bottom edge. The
                // runOnMainThread block then clears the translation so the overlay sits over the
                // container.
                y = container.height.toFloat()
                bringToFront()

                activity.runOnMainThread {
                    translationY = 0f
                }
                elevation = activity.resources.getDimension(R.dimen.default_xxx_large_dim)

                // Captures this overlay, so the next showDialog or the final onAction removes
                // exactly this one.
                currentDialogAction = {
                    container.removeView(this)
                }
            }
        }
    }
}
