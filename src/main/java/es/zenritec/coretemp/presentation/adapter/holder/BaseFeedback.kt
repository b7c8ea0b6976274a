package es.zenritec.coretemp.presentation.adapter.holder

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import es.zenritec.core.databinding.BaseFeedbackLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible

@StabilityInferred(parameters = 0)
class BaseFeedback @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflated with attachToParent true, so the layout is added as a child of this view on
     * construction.
     */
    val binding = BaseFeedbackLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Pending delayed hide, which animateHide cancels through handler.
     */
    private var hideRunnable: Runnable? = null
    private var handler: Handler? = null

    companion object {
        fun hideFeedback(
            feedback: BaseFeedback
        ) {
            feedback.visibility = View.GONE
        }
    }

    /**
     * Hides the view (Feedback is used for toast like behavior) with an animation.
     * Any pending hide callback is cancelled before the animation starts.
     *
     * @param onStart Invoked when the animation starts.
     * @param onEnd Invoked when the animation ends.
     */
    fun animateHide(onStart: Function1<Void?, Unit>, onEnd: () -> Unit) {
        // A pending hide is cancelled first so it does not fire during or after this animation.
        // The handler reference is cleared once the callback is removed.
        hideRunnable?.let {
            handler?.removeCallbacks(it)
            handler = null
        }

        // Slide the feedback up off the screen
        binding.root.animate()
            .setDuration(250L) // Set the duration of the animation to 250ms
            .translationY(-binding.root.height.toFloat() * resources.displayMetrics.density) // Translate the view upwards by its height scaled by the screen density
            .setInterpolator(AccelerateInterpolator(2.0f)) // Set the interpolator for the animation to accelerate with a factor of 2.0
            .withStartAction { onStart(null) }
            .withEndAction { onEnd.invoke() }
            .start() // Start the animation
    }
}
