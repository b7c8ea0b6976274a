/*
 * Extension helpers that connect views, LiveData, navigation results, flows and Glide image
 * loading for both fragments and home-screen widgets. Most are standalone helpers called from UI
 * code, and a few build on each other: setBoldSpanStyle delegates to setSpanStyle, and
 * showWithNoSwipe and setHtmlText use the visibility helpers. Widget image helpers write into
 * RemoteViews, which reach the screen only when something pushes them through AppWidgetManager.
 * loadDrawableForWidgets does this itself, but loadResource and loadBitmapForWidget leave it to
 * the caller. The navigation pair share data through SavedStateHandle keys: setPreviousResult
 * writes under a key, and getSavedStateLiveData on the returned-to screen reads it.
 */
package es.zenritec.coretemp.presentation.extensions

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.clima.weatherapp.R
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.belmevan.refresh.SSPullToRefreshLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import es.zenritec.core.presentation.extensions.gradientDrawable
import es.zenritec.coretemp.presentation.helpers.CustomTypefaceSpan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * This posts rather than runs, so even when called on the main thread, function runs later, after
 * the current message finishes.
 */
fun Context.runOnMainThread(function: () -> Unit) {
    Handler(mainLooper).post(function)
}

/**
 * Detaches every observer this owner has on each listed LiveData. A null list does nothing.
 */
fun LifecycleOwner.removeObserversFromList(list: List<LiveData<*>>?) {
    list?.forEach {
        it.removeObservers(this)
    }
}

/**
 * Removes all of this owner's observers on data before adding the new one, so repeating the call
 * on each view setup replaces the delivery instead of adding one. It also drops any other observer
 * the same owner had on that LiveData. Null data is ignored.
 */
fun <T> LifecycleOwner.observeLiveData(
    data: LiveData<T>?,
    function: (T) -> Unit
) {
    data?.removeObservers(this)
    data?.observe(this) { function(it) }
}

/**
 * Get the LiveData stored in the currentBackStackEntry's SavedState
 *
 * @param key The key of the result you are retrieving
 */
inline fun <T> NavController.getSavedStateLiveData(key: String): MutableLiveData<T?>? {
    // Returns null when there is no current entry. Values set under key on this entry's handle, as
    // setPreviousResult does from the next screen, are delivered through this LiveData.
    return currentBackStackEntry?.savedStateHandle?.getLiveData(key)
}

/**
 * The value must be stored before popping, because after the pop previousBackStackEntry refers to
 * a different entry. With no previous entry the value is dropped, but the pop still runs.
 */
inline fun NavController.setPreviousResult(key: String, value: Any?) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
    popBackStack()
}

/**
 * Maps each emission with mapf and forwards only changed results to body. For example, emissions
 * mapping to 1, 1, 2 call body with 1 and then 2. Each call launches its own collector, so calling
 * it twice on one owner runs body twice per change.
 */
fun <T, V> Flow<T>.diff(viewLifecycleOwner: LifecycleOwner, mapf: (T) -> V, body: (V) -> Unit) {
    this
        .map { mapf(it) }
        .distinctUntilChanged()
        .also { map ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the owner drops below STARTED and restarted on
                // return. Because distinctUntilChanged starts fresh each time, the first value
                // after a restart reaches body even if it is unchanged.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    map.collect { body(it) }
                }
            }
        }
}

/**
 * Styles only the first occurrence of textToStyle inside textInput, in priority order bold,
 * italic, link, so only the first true flag counts. If textToStyle is null or not found, the plain
 * text is set with no spans. For example, "Hello world" with "world" gives start 6 and end 11.
 */
fun TextView.setSpanStyle(
    textInput: String,
    textToStyle: String?,
    bold: Boolean,
    italic: Boolean,
    link: Boolean,
    @FontRes fontRes: Int? = null,
    clickAction: (() -> Unit)? = null,
) {
    if (textToStyle != null) {
        if (textInput.contains(textToStyle)) {
            val spannableString = SpannableString(textInput)
            val context = this.context
            // The search is case-sensitive, the same as contains above, so start is never −1 here.
            val start: Int = spannableString.toString().indexOf(textToStyle, 0, false)
            val end: Int = start + textToStyle.length

            if (bold) {
                // fontRes adds a typeface span on top of the bold style and must name an existing
                // font resource.
                fontRes?.let {
                    val typeFace: Typeface = ResourcesCompat.getFont(context, fontRes)!!
                    spannableString.setSpan(
                        CustomTypefaceSpan(
                            typeFace
                        ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (italic) {
                spannableString.setSpan(
                    StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (link) {
                // Overriding updateDrawState replaces the default link look. No underline is
                // drawn, and the visible text colour comes from the ForegroundColorSpan added
                // next.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.linkColor = ContextCompat.getColor(context, R.color.N_300)
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.N_300)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            setText(spannableString)
            // LinkMovementMethod is what routes taps to ClickableSpan.onClick. It is set after
            // every styled branch, not only the link branch.
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            text = textInput
        }
    } else {
        text = textInput
    }
}

/**
 * Bold shortcut that also applies the poppins_bold font. Here extInput is the full text and
 * textToStyle is the part to embolden.
 */
fun TextView.setBoldSpanStyle(
    extInput: String,
    textToStyle: String?
) {
    setSpanStyle(
        extInput, textToStyle, true, false, false, fontRes = R.font.poppins_bold
    )
}

/**
 * Shows the pager, turns swiping on or off (off by default) and attaches the adapter, then reports
 * each selected position to function. Each call registers another callback and none is removed, so
 * after two calls every page change reaches both the old and the new function.
 */
fun ViewPager2.showWithNoSwipe(
    fragmentStateAdapter: FragmentStateAdapter,
    userInputEnabled: Boolean = false,
    function: ((Int) -> Unit)? = null,
) {
    makeVisible()
    isUserInputEnabled = userInputEnabled
    adapter = fragmentStateAdapter
    val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            function?.invoke(position)
        }
    }
    registerOnPageChangeCallback(pageCallback)
}

fun RecyclerView.isAdapterNull() = adapter == null

/**
 * hasFixedSize true tells RecyclerView that adapter content changes don't change its own size,
 * letting it skip a full relayout on item updates.
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: LinearLayoutManager,
    adapter: RecyclerView.Adapter<*>,
    hasFixedSize: Boolean
) {
    setHasFixedSize(hasFixedSize)
    this.layoutManager = layoutManager
    this.adapter = adapter
}

/**
 * The refresh layout plays the named Lottie asset in an endless loop while refreshing. function
 * runs on each pull.
 */
fun SSPullToRefreshLayout.setupPullToRefresh(function: () -> Unit) {
    setLottieAnimation("holder_loading.json")
    setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
    setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
    setRefreshStyle(SSPullToRefreshLayout.RefreshStyle.NORMAL)
    setOnRefreshListener(
        object : SSPullToRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                function()
            }
        }
    )
}

/**
 * Visibility is written only when it actually changes, from INVISIBLE or GONE to VISIBLE.
 */
fun View.makeVisible() {
    if (isVisible().not()) {
        visibility = View.VISIBLE
    }
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.setGone() {
    if (visibility == View.GONE) return
    visibility = View.GONE
}

/**
 * Loads url as a bitmap fitted within 200×200 into this view and also hands the result to
 * function, or null on failure. Both listener methods return false, so Glide still sets the bitmap
 * on the view target.
 */
fun ImageView.loadBitmapForImageView(
    url: String, requestManager: RequestManager, function: (Bitmap?) -> Unit,
) {
    val imageViewTarget = BitmapImageViewTarget(this)
    requestManager.asBitmap()
        .override(200, 200)
        .fitCenter()
        .load(url)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                function(null)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                function(resource)
                return false
            }
        }).into(imageViewTarget)
}

/**
 * Loads url as a bitmap fitted within 200×200 and passes it to callback. An empty url is sent as a
 * single space. On failure it sets the error icon on R.id.iv_icon. Nothing here calls
 * AppWidgetManager, so that icon appears only once the caller updates the widget with remoteView.
 */
fun Context.loadResource(
    remoteView: RemoteViews, url: String, requestManager: RequestManager, callback: (Bitmap) -> Unit,
) {
    requestManager.asBitmap()
        .override(200, 200)
        .fitCenter()
        .load(if (url.isEmpty()) " " else url)
        .into(
            object : CustomTarget<Bitmap>(
            ) {

                override fun onLoadFailed(errorDrawable: Drawable?) = remoteView.setImageViewResource(
                    R.id.iv_icon, R.drawable.ic_weather_error
                )

                override fun onLoadCleared(placeholder: Drawable?) = Unit
                // Exceptions thrown by callback are recorded in Crashlytics and not rethrown, so a
                // failing widget update doesn't escape into Glide's result delivery.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                    try {
                        callback(resource)
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                    }
            },
        )
}

/**
 * submit() starts the load and target.get() waits for it on the calling thread, so this must run
 * off the main thread. Any exception from the wait, including a failed load, sets the error icon
 * instead, and the caller still has to push remoteView to the widget.
 */
fun Context.loadBitmapForWidget(viewId: Int, remoteView: RemoteViews, url: String, requestManager: RequestManager) {
    // Blocks until the bitmap has been loaded
    val target = requestManager.asBitmap()
        .load(url)
        .submit()
    try {
        remoteView.setImageViewBitmap(
            viewId,
            target.get(),
        )
    } catch (exception: Exception) {
        remoteView.setImageViewResource(viewId, R.drawable.ic_weather_error)
    } finally {
        // Runs whether the load succeeded or failed, releasing the request started by submit().
        requestManager.clear(target)
    }
}

fun ImageView.loadDrawableResource(@DrawableRes drawableRes: Int) {
    Glide.with(this.context)
        .load(drawableRes)
        .into(this)
}

/**
 * Loads a drawable resource as a bitmap and pushes it straight to one widget through
 * AppWidgetManager, or pushes the error icon on failure. The caller needs no further update.
 */
fun Context.loadDrawableForWidgets(
    viewId: Int,
    remoteView: RemoteViews,
    appWidgetId: Int,
    @DrawableRes drawableRes: Int,
) {
    val appWidgetTarget = object : AppWidgetTarget(this, viewId, remoteView, appWidgetId) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // A recycled bitmap can't be drawn or parceled, so in that case the widget is left
            // unchanged.
            if (resource.isRecycled.not()) {
                remoteView.setImageViewBitmap(viewId, resource)
                AppWidgetManager.getInstance(this@loadDrawableForWidgets)
                    .updateAppWidget(appWidgetId, remoteView)
                // AppWidgetTarget then applies the same bitmap to the RemoteViews it was built
                // with, which is remoteView, and updates the widget again.
                super.onResourceReady(resource, transition)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            remoteView.setImageViewResource(viewId, R.drawable.ic_weather_error)
            AppWidgetManager.getInstance(this@loadDrawableForWidgets)
                .updateAppWidget(appWidgetId, remoteView)
        }
    }
    Glide.with(this).asBitmap().fitCenter()
        .load(drawableRes).error(R.drawable.ic_weather_error).into(appWidgetTarget)
}

/**
 * A null url loads nothing and keeps the current image, and an empty url is sent as a single
 * space. drawableRes, when given, is shown if the load fails. DiskCacheStrategy.ALL keeps both the
 * fetched data and the transformed result on disk.
 */
fun ImageView.loadUrl(url: String?, @DrawableRes drawableRes: Int?) {
    url?.let {
        if (drawableRes != null) {
            Glide.with(this.context).load(if (url.isEmpty()) " " else url).error(drawableRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
        } else Glide.with(this.context).load(if (url.isEmpty()) " " else url)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
    }
}

/**
 * The view's layout params must be MarginLayoutParams, or the cast throws. Top is always set and
 * bottom only when given. Reassigning layoutParams makes the view request a new layout.
 */
fun View.setMargins(top: Int, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = top
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/**
 * Makes each links[i] inside the fixed text "Leaflet | © OpenStreetMap" clickable with
 * clickableSpans[i]. The arrays are paired by index, so clickableSpans needs at least as many
 * entries as links. Each link must occur in the text, or indexOf gives −1 and setSpan rejects the
 * range. For example, "OpenStreetMap" spans 12 to 25.
 */
fun MaterialTextView.setClickableLinks(links: Array<String>, clickableSpans: Array<ClickableSpan>) {
    val tv = this
    val spannableString = SpannableString("Leaflet | © OpenStreetMap")
    for (i in links.indices) {
        val span = clickableSpans[i]
        val link = links[i]
        val startIndexOfLink = "Leaflet | © OpenStreetMap".indexOf(link)
        spannableString.setSpan(
            span, startIndexOfLink, startIndexOfLink + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    tv.movementMethod = LinkMovementMethod.getInstance()
    tv.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Null or empty html hides the view with GONE; otherwise the view is shown. Only the centred path
 * parses the markup. The other path sets html as literal text, tags included.
 */
fun TextView.setHtmlText(html: String?, centered: Boolean) {
    if (!html.isNullOrEmpty()) {
        if (centered) {
            val sequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val spanBuilder = SpannableString(sequence)
            // An AlignmentSpan over the whole text centres every paragraph, whatever the view's
            // gravity is.
            spanBuilder.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spanBuilder
            // Horizontal padding comes from default_x_large_dim and vertical padding is reset to
            // zero. Only this centred branch sets it.
            val padding = context.resources.getDimensionPixelSize(R.dimen.default_x_large_dim)
            setPadding(padding, 0, padding, 0)
        } else {
            text = html
        }
        makeVisible()
    } else {
        setGone()
    }
}

/**
 * Builds, without showing, a Balloon tooltip inflated from the layout resource passed as textView,
 * with the arrow placed at bias along the balloon edge. It closes on click, on a touch outside or
 * when lifecycleOwner pauses, and every dismissal runs dismissAction. margin sets only the right
 * margin and defaults to 20 when null. The colour parameters are colour resource ids.
 */
fun View.createTooltip(
    textView: Int,
    bias: Float,
    lifecycleOwner: LifecycleOwner,
    margin: Int? = null,
    textColor: Int = R.color.S_500,
    bgColor: Int = R.color.tooltip_background,
    arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM,
    alpha: Float = 0.9f,
    dismissAction: (() -> Unit)? = null,
) = Balloon.Builder(context)
    .setArrowSize(20)
    .setLayout(textView)
    .setMarginTop(5)
    .setMarginBottom(15)
    .setMarginRight(margin ?: 20)
    .setArrowPosition(bias)
    .setArrowOrientation(arrowOrientation)
    .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
    .setCornerRadius(6f)
    .setAlpha(alpha)
    .setTextColorResource(textColor)
    .setBackgroundColorResource(bgColor)
    .setDismissWhenClicked(true)
    .setDismissWhenLifecycleOnPause(true)
    .setDismissWhenTouchOutside(true)
    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
    .setLifecycleOwner(lifecycleOwner)
    .setOnBalloonDismissListener { dismissAction?.invoke() }
    .build()

/**
 * Renders the widget background into a 100×100 bitmap and sets it on R.id.widgetBackground. Normal
 * mode uses a gradient built for width and height, and list mode uses a flat I_500_with_alpha
 * colour. Either drawable is then drawn at 100×100 whatever the width and height.
 */
fun RemoteViews.setWidgetBackground(context: Context, width: Int, height: Int, isListMode: Boolean) {
    // The labelled lambda lets the early return pass the gradient out of with, while list mode
    // falls through to the colour drawable.
    val drawable = with(context) drawable@{
        if (isListMode.not()) {
            return@drawable gradientDrawable(
                width, height
            )
        }
        ColorDrawable(
            ContextCompat.getColor(
                context, R.color.I_500_with_alpha
            )
        )
    }
    val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    setImageViewBitmap(
        R.id.widgetBackground, bitmap
    )
}

/**
 * Same gradient builder as the widget background, but set directly as this view's background.
 */
fun View.setBackgroundDrawable(width: Int, height: Int) {
    background = context.gradientDrawable(
        width, height
    )
}

/** Stops what the view is animating before a new animation starts. */
fun View.prepareForAnimation() {
    // clearAnimation stops view Animation objects and animate().cancel() stops the
    // ViewPropertyAnimator. The two systems are separate, so both calls are needed.
    clearAnimation()
    animate().cancel()
}

/** Runs onStart when the animation starts. */
fun android.view.animation.Animation.onAnimPhases(onStart: () -> Unit) {
    // An Animation holds a single listener, so this replaces any listener set earlier. End and
    // repeat events are ignored.
    setAnimationListener(object : android.view.animation.Animation.AnimationListener {
        override fun onAnimationStart(animation: android.view.animation.Animation) = onStart()
        override fun onAnimationEnd(animation: android.view.animation.Animation) {}
        override fun onAnimationRepeat(animation: android.view.animation.Animation) {}
    })
}
