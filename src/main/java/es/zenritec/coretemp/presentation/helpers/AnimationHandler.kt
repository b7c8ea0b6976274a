/*
 * Provides view animation helpers: an EdgeEffectFactory that replaces the RecyclerView overscroll
 * glow with a spring bounce of the list itself, plus fade and X-translation helpers built on
 * ViewPropertyAnimator. In the edge effect, pulls move the RecyclerView's translation directly,
 * and a fling absorb or a release with leftover offset starts a spring back to translation 0. Each
 * new pull cancels any running spring. Every edge direction gets its own EdgeEffect with its own
 * spring fields, but all of them write to the same translation of the one RecyclerView.
 */
package es.zenritec.coretemp.presentation.helpers

import android.graphics.Canvas
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/**
 * Utilidades de animación reutilizables para vistas y RecyclerView.
 *
 * Incluye:
 * - Animaciones simples de alfa (fade in/out)
 * - Animaciones de translación
 * - Efecto visual "rebote" en listas horizontales/verticales
 */
object AnimationHandler {

    /**
     * Crea un [EdgeEffectFactory] personalizado para RecyclerView,
     * añadiendo efecto de rebote en los bordes.
     *
     * @param isHorizontal `true` si el rebote es horizontal (izquierda/derecha),
     *                   `false` si es vertical (arriba/abajo).
     */
    fun createEdgeEffect(isHorizontal: Boolean): RecyclerView.EdgeEffectFactory {
        // Divisor for the pull distance; while it is null the expression below divides by 1.
        val count: Int? = null
        return object : RecyclerView.EdgeEffectFactory() {
            /**
             * RecyclerView asks for one EdgeEffect per edge direction, and each instance captures
             * its direction to pick the sign of its movement.
             */
            override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
                val context = recyclerView.context
                return object : EdgeEffect(context) {
                    /**
                     * Spring currently returning the list to translation 0; null until the first
                     * absorb or release that displaces the list.
                     */
                    private var springAnimation: SpringAnimation? = null
                    private var secondarySpringAnimation: SpringAnimation? = null

                    /**
                     * The effect counts as finished whenever the spring is idle or absent, so
                     * RecyclerView stops redrawing it once the bounce settles.
                     */
                    override fun isFinished(): Boolean {
                        return !(springAnimation?.isRunning ?: false)
                    }

                    override fun onAbsorb(velocity: Int) {
                        super.onAbsorb(velocity)
                        // Calcula intensidad según dirección
                        val intensity = (
                                if ((direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT && isHorizontal) || (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM && !isHorizontal)) -1.0f else 1.0f
                                ) * 0.5f
                        // Example: a fling absorbed at the bottom edge of a vertical list with
                        // velocity 2000 gives an intensity of -0.5 and a start velocity of -1000,
                        // pushing the list up before the spring pulls it back.
                        val absoluteVelocity = intensity * velocity

                        // Running springs are cancelled first so two animations never drive the
                        // same translation property at once.
                        springAnimation?.cancel()
                        secondarySpringAnimation?.cancel()

                        // The spring starts from the current translation, whatever a pull left
                        // there, and settles at 0.
                        springAnimation = createSpringAnimation(recyclerView).apply {
                            setStartVelocity(absoluteVelocity)
                            start()
                        }
                        secondarySpringAnimation = null
                    }

                    override fun onPull(deltaDistance: Float) {
                        super.onPull(deltaDistance)
                        applyPullDistance(deltaDistance)
                    }

                    override fun onPull(deltaDistance: Float, displacement: Float) {
                        super.onPull(deltaDistance, displacement)
                        applyPullDistance(deltaDistance)
                    }

                    private fun applyPullDistance(deltaDistance: Float) {
                        // Uses the same sign rule as onAbsorb: right and bottom edges move the
                        // list negatively. The factor 0.2 keeps the pull displacement smaller than
                        // the finger travel.
                        val pullDirection = (
                                if ((direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT && isHorizontal) || (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM && !isHorizontal)) {
                                    -1.0f
                                } else 1.0f
                                ) * 0.2f
                        val translationBound = if (isHorizontal) recyclerView.height else recyclerView.width
                        // deltaDistance is a fraction of the view size. Example: a vertical list
                        // 1080 px wide, pulled at the top by 0.05, gives 0.2 × 1080 / 1 × 0.05 =
                        // 10.8 px.
                        val absoluteDelta = pullDirection * translationBound / (count ?: 1) * deltaDistance

                        // Translation accumulates across successive pull calls, so the offset
                        // grows for as long as the finger keeps pulling.
                        if (isHorizontal) {
                            recyclerView.translationX += absoluteDelta
                        } else {
                            recyclerView.translationY += absoluteDelta
                        }

                        // Cancelling here stops a spring left over from an earlier release from
                        // fighting the finger-driven offset.
                        springAnimation?.cancel()
                        secondarySpringAnimation?.cancel()
                    }

                    override fun onRelease() {
                        super.onRelease()
                        // A spring is started only if the list is displaced on the axis this
                        // factory handles; otherwise the current springAnimation is left
                        // untouched.
                        if ((recyclerView.translationX != 0f && isHorizontal)
                            || (recyclerView.translationY != 0f && isHorizontal.not())
                        ) {
                            springAnimation = createSpringAnimation(recyclerView).also { it.start() }
                            secondarySpringAnimation = null
                        }
                    }

                    /**
                     * Returning false paints nothing and requests no further frames; the visible
                     * bounce comes entirely from the view translation.
                     */
                    override fun draw(canvas: Canvas?): Boolean = false

                    /**
                     * Medium-bouncy damping with low stiffness makes the list overshoot 0 slightly
                     * and return slowly. The final position of 0 is what restores the list to its
                     * resting place.
                     */
                    private fun createSpringAnimation(view: View): SpringAnimation {
                        return SpringAnimation(
                            view,
                            if (isHorizontal) DynamicAnimation.TRANSLATION_X else DynamicAnimation.TRANSLATION_Y
                        )
                            .setSpring(
                                SpringForce()
                                    .setFinalPosition(0f)
                                    .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                                    .setStiffness(SpringForce.STIFFNESS_LOW)
                            )
                    }
                }
            }
        }
    }

    /** Aplica fade-in animado en una vista. */
    fun fadeIn(view: View, duration: Long = 100L, onEnd: (() -> Unit)? = null) {
        // Animates alpha from its current value up to 1 over a default of 100 ms. onEnd runs
        // through withEndAction, which ViewPropertyAnimator skips if the animation is cancelled.
        view.animate()
            ?.alpha(1f)
            ?.setDuration(duration)
            ?.setInterpolator(AccelerateInterpolator())
            ?.withEndAction { onEnd?.invoke() }
            ?.start()
    }

    /** Aplica fade-out animado en una vista. */
    fun fadeOut(view: View, duration: Long, onEnd: (() -> Unit)?) {
        // Animates alpha down to 0 but leaves the view's visibility and layout space unchanged.
        // Any follow-up, such as hiding the view, belongs in onEnd.
        view.animate()
            ?.alpha(0f)
            ?.setDuration(duration)
            ?.setInterpolator(AccelerateInterpolator())
            ?.withEndAction { onEnd?.invoke() }
            ?.start()
    }

    /** Aplica animación de translación en eje X. */
    fun animateTranslationX(
        view: View,
        x: Float,
        duration: Long,
        customInterpolator: AccelerateInterpolator?,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // x is an absolute translation target, not an offset. The interpolator is set only when
        // one is given; otherwise the view's animator keeps whatever interpolator it already has.
        view.animate()
            .translationX(x)
            .apply { customInterpolator?.let(this::setInterpolator) }
            .setDuration(duration)
            .withStartAction { onStart?.invoke() }
            .withEndAction { onComplete?.invoke() }
            .start()
    }
}
