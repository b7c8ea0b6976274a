/*
 * Kotlin extensions shared by Views, text views, image views and recycler views across screens.
 * The visibility helpers switch between VISIBLE, GONE and INVISIBLE. setSpannableText ends by
 * calling show, so a view hidden earlier reappears once its text is set. Images load through
 * Glide, either straight into an ImageView or through a bitmap target that passes the result to a
 * callback. The other helpers set margins, gradients and a recycler's manager and adapter, and
 * turn resource names into drawable ids or strings.
 */
package es.zenritec.core.presentation.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

/**
 * GONE also frees the view's space in the layout, while invisible below hides the view and keeps
 * its space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Sets the margins given; the others keep their current value. */
fun View.setMargins(
    marginLeft: Int? = null,
    marginTop: Int? = null,
    marginRight: Int? = null,
    marginBottom: Int? = null
) {
    // Views whose params carry no margins, including views with no params yet, are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        marginLeft ?: params.leftMargin,
        marginTop ?: params.topMargin,
        marginRight ?: params.rightMargin,
        marginBottom ?: params.bottomMargin
    )
    // Assigning the params back requests a new layout, and changing the fields alone would not
    // take effect. Example: setMargins(marginTop = 8) changes only the top margin and keeps the
    // other three.
    layoutParams = params
}

/**
 * Shows the text with an optional leading icon; the whole text can be bold, centred and
 * underlined, and a click on it calls onClick.
 */
fun TextView.setSpannableText(
    text: String?,
    @DrawableRes icon: Int?,
    isBold: Boolean,
    isCentered: Boolean,
    isUnderlined: Boolean,
    onClick: (() -> Unit)? = null
) {
    val body = text.orEmpty()
    // An icon id of 0 counts as no icon. With an icon, the first of the two spaces carries the
    // image and the second separates it from the text.
    val prefix = if (icon != null && icon != 0) "  " else ""
    val spannable = SpannableString(prefix + body)
    if (prefix.isNotEmpty()) {
        // The prefix is non-empty only when icon is non-null, so the !! holds. If the drawable
        // does not resolve, the text keeps two plain leading spaces.
        ContextCompat.getDrawable(context, icon!!)?.let { drawable ->
            val size = lineHeight
            // A square of lineHeight pixels keeps the icon as tall as a line of text.
            drawable.setBounds(0, 0, size, size)
            spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // The styles cover the body only. Example: the body "Info" with an icon gives "  Info", and
    // the spans run from 2 to 6.
    val start = prefix.length
    if (isBold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (isUnderlined) spannable.setSpan(UnderlineSpan(), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (onClick != null) {
        spannable.setSpan(TextClickableSpan(body) { onClick() }, start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without this movement method the clickable span gets no touch events, so onClick would
        // not run.
        movementMethod = LinkMovementMethod.getInstance()
    }
    // Gravity is only ever set here, never reset, so a false flag keeps whatever gravity the view
    // already had.
    if (isCentered) gravity = Gravity.CENTER_HORIZONTAL
    setText(spannable)
    show()
}

fun ImageView.setIconRes(@DrawableRes iconRes: Int) {
    setImageResource(iconRes)
}

fun ImageView.loadIcon(@DrawableRes iconRes: Int) = setIconRes(iconRes)

fun ImageView.loadImageResource(@DrawableRes iconRes: Int) = setIconRes(iconRes)

/** Loads the image at url into this view; placeholder (a drawable id) shows meanwhile and on error. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int?) {
    // Glide.with(view) ties the request to this view, so a later load into the same view replaces
    // this one.
    val request = Glide.with(this).load(url)
    if (placeholder != null) request.placeholder(placeholder).error(placeholder).into(this)
    else request.into(this)
}

fun Context.loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url, null)

/** Loads the drawable image (a drawable id) into imageView. */
fun Context.loadImage(imageView: ImageView, @DrawableRes image: Int) = Glide.with(imageView).load(image).into(imageView)

/** Loads url as a bitmap with the given Glide manager and hands it (null on failure) to onLoaded. */
fun ImageView.loadBitmapForImageView(url: String?, requestManager: RequestManager, onLoaded: (Bitmap?) -> Unit) {
    requestManager.asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onLoaded(null)
            }

            // The bitmap is passed on in onLoaded and this target does not hold it, so a cleared
            // load needs no work here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

fun Context.downloadImage(url: String?, onSuccess: (Drawable) -> Unit, onError: (() -> Unit)?) =
    loadUrl(url, onSuccess, onError)

/** Paints this view with a top-to-bottom gradient between two colours. */
fun View.applyBackground(topColor: Int, bottomColor: Int) {
    background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(topColor, bottomColor))
}

fun RecyclerView.hasNoAdapter(): Boolean = adapter == null

fun RecyclerView.setup(
    layManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isHorizontal: Boolean
) {
    // Only a LinearLayoutManager or one of its subclasses is turned horizontal. Other managers,
    // and any call with isHorizontal false, keep the orientation they came with.
    if (isHorizontal && layManager is LinearLayoutManager) layManager.orientation = RecyclerView.HORIZONTAL
    layoutManager = layManager
    this.adapter = adapter
}

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

// Names under which callers look a drawable up by its resource name (drawableResId).
fun Context.getDrawableResId(name: String): Int = drawableResId(name)

fun Context.contextIdDrawable(name: String): Int = drawableResId(name)

fun Context.drawableIdByName(name: String): Int = drawableResId(name)

fun Context.getIconResourceByName(name: String): Int = drawableResId(name)

fun Context.getFlagResId(name: String): Int = drawableResId(name)

fun Context.getLocalizedSportName(name: String): String = stringByName(name)
