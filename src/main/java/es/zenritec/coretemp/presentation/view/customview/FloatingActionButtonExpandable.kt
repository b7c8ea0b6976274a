/*
 * A pill-shaped button view that inflates a MaterialCardView layout into itself, styles it from
 * XML attributes, and switches between a full-width expanded state that shows an embedded content
 * view and a wrap-content collapsed state. The initial state is applied directly in init.
 * animateExpansion starts the inflated toggle transition on the parent and then reapplies the same
 * width, visibility and icon activation. After each of these layout changes, a one-shot global
 * layout listener sets the card's corner radius from the measured height. The icon setters handle
 * the start and end icons, their tints and their click handlers, and each icon setter recalculates
 * the minimum width and padding.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import com.google.android.material.card.MaterialCardView
import es.zenritec.core.presentation.extensions.resolveColorAttr
import es.zenritec.core.databinding.ViewFloatingActionButtonBinding
import es.zenritec.coretemp.presentation.extensions.isVisible
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone

class FloatingActionButtonExpandable @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    val binding: ViewFloatingActionButtonBinding
    private val transitionDuration: Long
    private val transition: Transition
    /**
     * Current state. setExpanded writes it, and animateExpansion reads it to choose the width, the
     * content visibility and the end icon activation.
     */
    @JvmField
    var expanded = false

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_floating_action_button, this, false)
        val cardView = view as MaterialCardView
        addView(view)
        binding = ViewFloatingActionButtonBinding.bind(view)
        // Attributes of groupAttrs are read by index: 0 is the background colour (default
        // white_no_alpha), 1 is the content layout (0 means none), 2 is the transition duration in
        // ms (default 100) and 3 is the initial expanded state (default true).
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            es.zenritec.coretemp.R.styleable.groupAttrs,
            0,
            0
        )
        val contentLayoutId =
            typedArray.getResourceId(1, 0)
        transitionDuration =
            typedArray.getInteger(2, 100).toLong()
        var backgroundColorDrawable = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.white_no_alpha)
        )
        val expanded = typedArray.getBoolean(
            3, true
        )
        // Recycled once every value has been read; the TypedArray must not be touched after this.
        typedArray.recycle()

        // Apply attributes
        cardView.setCardBackgroundColor(backgroundColorDrawable)
        if (contentLayoutId != 0) {
            // Inflated without a parent, so the root's own layout params are dropped and the
            // defaults of binding.content's addView apply.
            val contentView =
                LayoutInflater.from(context).inflate(contentLayoutId, null)
            binding.content.addView(contentView)
        }

        transition = TransitionInflater.from(context)
            .inflateTransition(R.transition.float_action_button_toggle)

        // Passes the local attribute value, which shadows the field, and applies it without any
        // transition.
        setExpanded(expanded)

        // apply rounded corners
        cardView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the radius is set once after the next
                // layout and not on every later pass.
                binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // height here is this FrameLayout's height, not the card's. For example, a height
                // of 56 px gives 56 / 2 - 2 = 26 px, so the ends stay just short of a full
                // semicircle.
                val radius = ((height / 2) - 2).toFloat()
                binding.cardView.radius = radius
            }
        })
    }

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded

        binding.cardView.layoutParams.width = if (expanded) {
            LayoutParams.MATCH_PARENT
        } else {
            LayoutParams.WRAP_CONTENT
        }

        binding.content.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.endIcon.isActivated = expanded
    }

    /**
     * The argument only sets the transition length: transitionDuration when true, 0 when false.
     * Width, content visibility and icon activation come from the expanded field, so that field
     * must already hold the target state.
     */
    fun animateExpansion(expanded: Boolean) {
        val duration = if (expanded) transitionDuration else 0L

        transition.duration = duration

        // binding.root was added to this view in init, so its parent is this FrameLayout;
        // beginDelayedTransition animates the changes made below on the next layout.
        val parent = binding.root.parent as ViewGroup
        TransitionManager.beginDelayedTransition(parent, transition)

        binding.cardView.layoutParams.width = if (this.expanded) {
            LayoutParams.MATCH_PARENT
        } else {
            LayoutParams.WRAP_CONTENT
        }

        binding.content.visibility = if (this.expanded) View.VISIBLE else View.GONE
        binding.endIcon.isActivated = this.expanded

        // The radius is recomputed after the new layout because the height can change with the
        // content visibility.
        binding.cardView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val radius = ((height / 2) - 2).toFloat()
                binding.cardView.radius = radius
            }
        })
    }

    /**
     * Without tintColor, the icon is tinted with the theme's colorOnSurface.
     */
    fun setEndIcon(resId: Int, tintColor: Int? = null) {
        with(binding.endIcon) {
            setImageDrawable(ContextCompat.getDrawable(this@FloatingActionButtonExpandable.context, resId))
            tintColor?.let { setColorFilter(it) } ?: kotlin.run {
                setColorFilter(
                    this@FloatingActionButtonExpandable.context
                        .resolveColorAttr(com.google.android.material.R.attr.colorOnSurface)
                )
            }
            updateLayoutSize()
        }
    }

    /**
     * tintRes defaults to C_500 and is applied first; a non-null tintColor is applied after it and
     * replaces that filter. A null resId hides the icon and the divider and gives the content a 24
     * dp left padding, e.g. 48 px at density 2.
     */
    fun setStartIcon(resId: Int? = null, @ColorRes tintRes: Int? = R.color.C_500, tintColor: Int? = null) {
        with(binding.startIcon) {
            resId?.let {
                makeVisible()
                setImageDrawable(ContextCompat.getDrawable(this@FloatingActionButtonExpandable.context, it))
                tintRes?.let {
                    setColorFilter(ContextCompat.getColor(this@FloatingActionButtonExpandable.context, it))
                }
                tintColor?.let { setColorFilter(it) }
                binding.divider.makeVisible()
            } ?: kotlin.run {
                setGone()
                binding.divider.setGone()
                val padding =
                    (24 * binding.root.context.resources.displayMetrics.density).toInt()
                binding.content.setPadding(padding, 0, 0, 0)
            }
            updateLayoutSize()
        }
    }

    /**
     * Both icon setters call this. At density 3 the minimum is 300 px; in the other branch the
     * minimum is cleared and the end icon gets 16 dp of padding on every side.
     */
    fun updateLayoutSize() {
        // Keep a minimal width of 100dp when both icons are visible
        if (binding.startIcon.isVisible() && binding.endIcon.isVisible()) {
            val minWidth =
                (100 * binding.root.context.resources.displayMetrics.density).toInt()
            binding.buttonLayout.minWidth = minWidth
        } else {
            binding.buttonLayout.minWidth = 0
            val padding =
                (16 * binding.root.context.resources.displayMetrics.density).toInt()
            binding.endIcon.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Returns the FrameLayout that the content layout attribute inflates into, so callers can add
     * or replace content there.
     */
    fun getContent(): FrameLayout = binding.content

    /**
     * A null callback still installs a listener, which leaves the icon clickable but doing
     * nothing; setStartIconClicked behaves the same.
     */
    fun setEndIconClicked(onClick : (() -> Unit)?) {
        binding.endIcon.setOnClickListener {
            onClick?.invoke()
        }
    }

    fun setStartIconClicked(onClick : (() -> Unit)?) {
        binding.startIcon.setOnClickListener {
            onClick?.invoke()
        }
    }

    companion object
}
