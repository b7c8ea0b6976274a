/*
 * Provides one callback object that does many unrelated jobs, chosen by an integer selector: it
 * builds navigation options, runs Compose disposable effects, registers lazy list items, handles a
 * fragment result, builds ad layouts, shares bitmaps, animates a view, and runs Room database
 * work. Each instance fixes the selector and two captured values when it is built. invoke then
 * casts its argument and the two captured values to the types the chosen branch expects. The class
 * keeps only those three constructor values. A selector paired with the wrong captured values
 * fails at the first cast inside the branch, not at construction. The database branches work on a
 * connection the caller passes in.
 */
package androidx.navigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.compose.BalloonComposeView
import com.skydoves.balloon.compose.BalloonKt
import com.skydoves.balloon.compose.BalloonWindow
import es.zenritec.airquality.presentation.view.AirQualitySelectorBottomSheetDialog
import es.zenritec.airquality.presentation.view.`AirQualitySelectorBottomSheetDialog$AirQualitySelectorDialog$lambda$9$lambda$8$lambda$7$$inlined$items$default$1`
import es.zenritec.airquality.presentation.view.`AirQualitySelectorBottomSheetDialog$AirQualitySelectorDialog$lambda$9$lambda$8$lambda$7$$inlined$items$default$3`
import es.zenritec.airquality.presentation.view.`AirQualitySelectorBottomSheetDialog$AirQualitySelectorDialog$lambda$9$lambda$8$lambda$7$$inlined$items$default$4`
import es.zenritec.compare.presentation.CompareSelectorFragment
import es.zenritec.compare.presentation.CompareSelectorViewModel
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.extensions.resetValue
import es.zenritec.coretemp.data.model.MunicipalitiesResponseEntity
import es.zenritec.coretemp.data.repository.MunicipalitiesRepository
import es.zenritec.coretemp.data.repository.RegionsRepository
import es.zenritec.coretemp.databinding.FullDualOptionDialogLayoutBinding
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.helpers.SafeLiveData
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.customview.ShareContentRenderer
import es.zenritec.coretemp.presentation.view.customview.ShareWeatherLayout
import es.zenritec.coretemp.presentation.view.feature.filter.FilterLayerHandler
import es.zenritec.coretemp.presentation.view.feature.sortdialog.SortBottomSheetDialog
import es.zenritec.coretemp.presentation.view.feature.sortdialog.`SortBottomSheetDialog$SortDialog$lambda$12$lambda$11$lambda$10$$inlined$items$default$1`
import es.zenritec.coretemp.presentation.view.feature.sortdialog.`SortBottomSheetDialog$SortDialog$lambda$12$lambda$11$lambda$10$$inlined$items$default$3`
import es.zenritec.coretemp.presentation.view.feature.sortdialog.`SortBottomSheetDialog$SortDialog$lambda$12$lambda$11$lambda$10$$inlined$items$default$4`
import es.zenritec.coretemp.presentation.view.feature.tutorial.TutorialFragment
import es.zenritec.db.data.Converters
import es.zenritec.db.data.dao.ConfigurationDao_Impl
import es.zenritec.db.data.dao.CurrentConditionsDao_Impl
import es.zenritec.db.data.dao.DayForecastDao_Impl
import es.zenritec.db.data.dao.HeightsDao_Impl
import es.zenritec.db.data.dao.HourForecastDao_Impl
import es.zenritec.db.data.dao.PointOfInterestDao_Impl
import es.zenritec.db.data.model.CurrentConditionsDB
import es.zenritec.tide.presentation.ViewActionLambda
import es.zenritec.weatherapp.presentation.viewmodel.ShareFlowCallback
import java.io.Serializable
import java.time.ZonedDateTime
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is chosen by [selector]; [firstArg] and [secondArg]
 * are the values the chosen callback works on.
 */
class d_2(
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    /**
     * The selector picks a branch by value, 0 to 28; any other value, including a negative one,
     * falls to the else branch and treats the argument as a SQLiteConnection. For example,
     * selector 13 called with a null Bitmap goes to shareTideBitmap(null), which calls the
     * captured callback with null. A nullable cast such as Bundle? or Bitmap? lets a null argument
     * through. A non-null cast such as Drawable or Context throws when the argument is null.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> applyNavOptions(p1 as NavOptionsBuilder)
        1 -> composeNavigatorEffect(p1 as DisposableEffectScope)
        2 -> lifecycleOwnerEffect(p1 as DisposableEffectScope)
        3 -> balloonViewEffect(p1 as DisposableEffectScope)
        // Branches 4 and 18 do the same work for two different dialogs: each registers one lazy
        // item per element of the list in firstArg.
        4 -> airQualityItems(p1 as LazyListScope)
        // Branch 5 is the only one that still does its cleanup when the argument is null; see
        // onSearchResult.
        5 -> onSearchResult(p1 as Bundle?)
        6 -> showBalloon(p1 as ComposeView)
        7 -> mapMunicipalities(p1 as MunicipalitiesResponseEntity?)
        8 -> mapRegions(p1 as List<*>?)
        9 -> updateBackground(p1 as Drawable)
        10 -> createAdLayout(p1 as Context)
        11 -> onTextChanged(p1 as String)
        12 -> dispatchIfSet(p1)
        13 -> shareTideBitmap(p1 as Bitmap?)
        14 -> shareWeatherBitmap(p1 as Bitmap?)
        15 -> loadAd(p1 as AdManagerAdRequest)
        16 -> setWeatherIcon(p1 as Bitmap?)
        17 -> animateFilterLayer(p1 as Boolean)
        18 -> sortItems(p1 as LazyListScope)
        19 -> onTutorialPageSelected(p1 as Int)
        // Branches 20 to 28 and the else branch all take a connection from the caller. They never
        // open or close it; only getCurrentConditions prepares and closes a statement of its own.
        20 -> handleConfigurations(p1 as SQLiteConnection)
        21 -> insertConfigurations(p1 as SQLiteConnection)
        22 -> getCurrentConditions(p1 as SQLiteConnection)
        23 -> insertCurrentConditions(p1 as SQLiteConnection)
        24 -> handleDayForecasts(p1 as SQLiteConnection)
        25 -> insertHeights(p1 as SQLiteConnection)
        26 -> handleHeights(p1 as SQLiteConnection)
        27 -> handleHourForecasts(p1 as SQLiteConnection)
        28 -> handlePointsOfInterest(p1 as SQLiteConnection)
        else -> insertPointsOfInterest(p1 as SQLiteConnection)
    }

    /**
     * firstArg must be the NavDestination and secondArg the NavController. Both go, with the
     * builder receiver, to NavController.c, and its result is returned unchanged.
     */
    private fun applyNavOptions(`$this$navOptions`: NavOptionsBuilder): Any? {
        val navController: NavController = secondArg as NavController
        return NavController.c(firstArg as NavDestination, navController, `$this$navOptions`)
    }

    /**
     * firstArg must be a State and secondArg a ComposeNavigator. The value NavHostKt.r returns for
     * them and the effect scope is passed back to the caller as is.
     */
    private fun composeNavigatorEffect(`$this$DisposableEffect`: DisposableEffectScope): Any? {
        val navigator: ComposeNavigator = secondArg as ComposeNavigator
        return NavHostKt.r(firstArg as State<*>, navigator, `$this$DisposableEffect`)
    }

    /**
     * firstArg must be a NavHostController and secondArg a LifecycleOwner; this returns whatever
     * NavHostKt.x yields for them inside the effect scope.
     */
    private fun lifecycleOwnerEffect(`$this$DisposableEffect`: DisposableEffectScope): Any? {
        return NavHostKt.x(firstArg as NavHostController, secondArg as LifecycleOwner, `$this$DisposableEffect`)
    }

    /**
     * firstArg must be a BalloonComposeView and secondArg a ComposeView; this returns the result
     * of BalloonKt.i for them in the effect scope.
     */
    private fun balloonViewEffect(`$this$DisposableEffect`: DisposableEffectScope): Any? {
        return BalloonKt.i(firstArg as BalloonComposeView, secondArg as ComposeView, `$this$DisposableEffect`)
    }

    /**
     * Adds the air quality entries to the LazyColumn. The count, the content type and the item
     * content all come from the same list in firstArg, so the index Compose passes to the item
     * lambda always lies inside that list.
     */
    private fun airQualityItems(`$this$LazyColumn`: LazyListScope) {
        val defaultContentType =
            `AirQualitySelectorBottomSheetDialog$AirQualitySelectorDialog$lambda$9$lambda$8$lambda$7$$inlined$items$default$1`.INSTANCE
        // firstArg must be a List. An empty list registers zero items, and the count is fixed at
        // the size read here.
        val airQualityItems: List<*> = firstArg as List<*>
        val size = airQualityItems.size
        // The content type lambda is built from the default content type instance and the list.
        // Each position then gets its content type from the same list the items are drawn from.
        val contentType =
            `AirQualitySelectorBottomSheetDialog$AirQualitySelectorDialog$lambda$9$lambda$8$lambda$7$$inlined$items$default$3`(
                defaultContentType,
                airQualityItems
            )
        // The dialog in secondArg is handed to every item's content lambda, so each row can reach
        // the dialog that owns it.
        val airQualitySelectorBottomSheetDialog: AirQualitySelectorBottomSheetDialog =
            secondArg as AirQualitySelectorBottomSheetDialog

        // A null key makes the lazy list key items by position, so reordering the list moves
        // content between positions instead of following the items. The integer and the true flag
        // passed to composableLambdaInstance here are the same values sortItems uses.
        `$this$LazyColumn`.items(
            count = size,
            key = null,
            contentType = contentType,
            itemContent = composableLambdaInstance(
                -632812321, true,
                `AirQualitySelectorBottomSheetDialog$AirQualitySelectorDialog$lambda$9$lambda$8$lambda$7$$inlined$items$default$4`(
                    airQualityItems,
                    airQualitySelectorBottomSheetDialog
                )
            )
        )
    }

    /**
     * Handles the search result bundle. It parses the bundle into a SelectedPoiDisplayModel and
     * passes it to the CompareSelectorViewModel of the fragment in secondArg. After that, whatever
     * happened, it cleans up the LiveData in firstArg. A null bundle skips the parsing but still
     * does the cleanup.
     */
    private fun onSearchResult(it: Bundle?): Unit {
        val fragment: CompareSelectorFragment = secondArg as CompareSelectorFragment
        if (it != null) {
            // Every failure from reading, casting or parsing is caught inside this try, so a bad
            // result never reaches the view model.
            try {
                val gson = Gson()
                // The bundle is read in two ways depending on the platform level: from API 33 up
                // through androidx.core.text.util.b.o, and below that by key.
                val serializable: Serializable = if (Build.VERSION.SDK_INT >= 33) {
                    // The !! turns a null from b.o into a NullPointerException, which the catch
                    // below records.
                    androidx.core.text.util.b.o(it)!!
                } else {
                    // Below API 33 the value under "searchResultBundle" must be a String. Any
                    // other type throws ClassCastException, and a missing key throws
                    // NullPointerException; both are caught below.
                    it.getSerializable("searchResultBundle") as String
                }
                // The model class and the string go to gson.c, and the result is cast to
                // SelectedPoiDisplayModel. A result of another type throws, and the catch handles
                // it like any other parse failure.
                val searchResultPoi =
                    gson.c(SelectedPoiDisplayModel::class.java, serializable as String) as SelectedPoiDisplayModel
                (fragment.viewModel as CompareSelectorViewModel).onPoiSelected(searchResultPoi)
            } catch (e: Exception) {
                // Every Exception is recorded to Crashlytics and not rethrown. A Throwable that is
                // not an Exception still escapes, and then the cleanup below does not run.
                Firebase.crashlytics.recordException(e)
            }
        }
        // The cleanup sits after the try, so it runs after a successful parse, after a recorded
        // failure, and after a null bundle. firstArg must be a MutableLiveData.
        val data = firstArg as MutableLiveData<*>
        resetValue(data)
        // The fragment is passed with a one-element list holding the same LiveData that resetValue
        // just received.
        removeObserversFromList(fragment, listOf(data))
        return Unit
    }

    /**
     * Shows the balloon held in the MutableState in firstArg, placed against its anchor by the
     * arrow orientation in secondArg. When the state holds no window, nothing happens.
     */
    private fun showBalloon(view: ComposeView): Unit {
        val window: MutableState<BalloonWindow?> = firstArg as MutableState<BalloonWindow?>
        // The window is read once, so the null check and the show call act on the same instance
        // even if the state changes meanwhile.
        val w: BalloonWindow? = window.value
        if (w != null) {
            // Each orientation maps to the opposite side. BOTTOM shows the balloon above the
            // anchor, so the arrow at its bottom edge points at the anchor. START and END are
            // likewise swapped to end and start. The when covers all four enum values.
            when (secondArg as ArrowOrientation) {
                ArrowOrientation.BOTTOM -> w.showAlignTop()
                ArrowOrientation.TOP -> w.showAlignBottom()
                ArrowOrientation.START -> w.showAlignEnd()
                ArrowOrientation.END -> w.showAlignStart()
            }
        }
        return Unit
    }

    /**
     * Maps the regions of the MunicipalitiesResponseEntity in secondArg through the
     * municipalityEntityMapper of the MunicipalitiesRepository in firstArg. The mapped value then
     * goes to CollectionsKt.B, and whatever B returns is returned.
     */
    private fun mapMunicipalities(municipalitiesResponseEntity: MunicipalitiesResponseEntity?): Any? {
        return CollectionsKt.B(
            (firstArg as MunicipalitiesRepository).municipalityEntityMapper.map(
                (secondArg as MunicipalitiesResponseEntity).regions
            )
        )
    }

    /**
     * secondArg must be an ArrayList itself, not just any List. It is mapped through the
     * regionEntityMapper of the RegionsRepository in firstArg, and the mapped value is passed to
     * CollectionsKt.B.
     */
    private fun mapRegions(it: List<*>?): Any? {
        return CollectionsKt.B(
            (firstArg as RegionsRepository).regionEntityMapper.map(
                secondArg as ArrayList<*>
            )
        )
    }

    /**
     * Swaps the drawable in the first slot of the Triple held by the ObjectRef in firstArg,
     * keeping the second and third slots, and then calls invoke on secondArg.
     */
    private fun updateBackground(bg: Drawable): Unit {
        val breadcrumbLogo = firstArg as Ref.ObjectRef<Triple<Drawable?, Any?, Any?>>
        // element must already hold a Triple; the code reads its second and third values without a
        // null check.
        val current = breadcrumbLogo.element
        // A new Triple replaces the old one, because Triple is immutable. Any other holder of the
        // old Triple still sees the old drawable.
        breadcrumbLogo.element = Triple(
            bg,
            current.second,
            current.third
        )
        (secondArg as app.cash.zipline.internal.bridge.c).invoke()
        return Unit
    }

    /**
     * Returns the ad layout for a screen, in one of four ways. With no earlier layout it returns a
     * new empty one. If both ad unit ids are non-empty and StringsKt.y gives the same value for
     * each, the loaded AdView moves into a new layout. If both are non-empty but those values
     * differ, it releases the old layout and returns an empty one. In every other case it moves
     * whatever AdView exists into a new layout. Every new layout is built with the application
     * context.
     */
    private fun createAdLayout(ctx: Context): Any {
        val layout: AdManagerAdViewLayout? = firstArg as AdManagerAdViewLayout?
        val adm: ViewGroup
        if (layout != null) {
            val forest = Timber.Forest
            forest.k("ADS_TEST")
            forest.b("AdManagerAdViewLayout adSize ${layout.height}")
            // Ad unit ids are compared only when the existing AdView has a non-empty unit id.
            // Without one, control goes to the move-and-wrap path further down.
            if (isNotNullOrEmpty(layout.adView?.adUnitId)) {
                // secondArg is the requested ad unit id, and it may be null. A null or empty value
                // also leads to the move-and-wrap path.
                val adUnitId = secondArg as String?
                if (isNotNullOrEmpty(adUnitId)) {
                    val adUnitChar = layout.adView?.adUnitId?.let { StringsKt.y(it) }
                    // Only the values StringsKt.y yields for the two ids decide between reusing
                    // and discarding the loaded AdView. The full strings are never compared.
                    if (adUnitChar == StringsKt.y(adUnitId!!)) {
                        (layout.adView?.parent as? ViewGroup)?.removeView(layout.adView)
                        // The AdView was detached from its old parent just before this. A View can
                        // have only one parent, and addView throws IllegalStateException when the
                        // child still has one.
                        val reused = AdManagerAdViewLayout(ctx.applicationContext)
                        reused.addView(layout.adView)
                        return reused
                    }
                    // The old layout is released and its AdView is not carried over, so the caller
                    // gets an empty layout for the new unit id.
                    layout.release()
                    return AdManagerAdViewLayout(ctx.applicationContext)
                }
            }
            (layout.adView?.parent as? ViewGroup)?.removeView(layout.adView)
            // This is the fallback path: the AdView, if there is one, was detached from its parent
            // just above and is wrapped here. A layout whose adView is null gives an empty new
            // layout.
            adm = AdManagerAdViewLayout(ctx.applicationContext)
            val adView = layout.adView
            if (adView != null) {
                adm.addView(adView)
            }
        } else {
            // With no earlier layout there is nothing to detach or release.
            adm = AdManagerAdViewLayout(ctx.applicationContext)
        }
        return adm
    }

    /**
     * Stores the new text in the MutableState in secondArg and then calls the optional listener in
     * firstArg.
     */
    private fun onTextChanged(it: String): Unit {
        val text: MutableState<String> = secondArg as MutableState<String>
        // The state is written before the listener runs, so a listener that reads the same state
        // sees the new text. A null listener means only the state changes.
        text.value = it
        val onValueChange: Function1<String, Any?>? = firstArg as Function1<String, Any?>?
        onValueChange?.invoke(it)
        return Unit
    }

    /**
     * Passes the value to the Observer in secondArg only while the valueSet flag of the
     * SafeLiveData in firstArg is true, and clears the flag in the same atomic step.
     */
    private fun dispatchIfSet(t: Any?): Unit {
        val s: SafeLiveData<*> = firstArg as SafeLiveData<*>
        // compareAndSet(true, false) lets exactly one caller win each time the flag is set. If the
        // flag is true, the first call dispatches and clears it. A second call before the flag is
        // set again finds it false and does nothing, even when the two calls race on different
        // threads.
        if (s.valueSet.compareAndSet(true, false)) {
            (secondArg as Observer<Any?>).onChanged(t)
        }
        return Unit
    }

    /**
     * Saves a non-null bitmap through the ShareHelper in secondArg and passes what saveBitmap
     * returns to the callback in firstArg. A null bitmap calls the callback with null, so the
     * caller hears back either way.
     */
    private fun shareTideBitmap(bmp: Bitmap?): Unit {
        val onSaved: ViewActionLambda = firstArg as ViewActionLambda
        bmp?.let {
            onSaved.invoke((secondArg as ShareHelper).saveBitmap(it))
            // let must return a non-null Unit here. If it returned null, the elvis branch would
            // also run and the callback would fire a second time, with null.
            Unit
        } ?: onSaved.invoke(null)
        return Unit
    }

    /**
     * Does the same as shareTideBitmap, but firstArg is a ShareFlowCallback instead of a
     * ViewActionLambda. A null bitmap again calls the callback with null.
     */
    private fun shareWeatherBitmap(bmp: Bitmap?): Unit {
        val onSaved: ShareFlowCallback = firstArg as ShareFlowCallback
        bmp?.let {
            onSaved.invoke((secondArg as ShareHelper).saveBitmap(it))
            // As in shareTideBitmap, the explicit Unit keeps the elvis fallback from running after
            // a successful save.
            Unit
        } ?: onSaved.invoke(null)
        return Unit
    }

    /**
     * firstArg must be a BaseFragment and secondArg the AdsParamDisplayModel. The built request is
     * handed to showAdDialog together with that ad data.
     */
    private fun loadAd(it: AdManagerAdRequest): Unit {
        val fragment: BaseFragment = firstArg as BaseFragment
        val adData: AdsParamDisplayModel = secondArg as AdsParamDisplayModel
        fragment.showAdDialog(adData, it)
        return Unit
    }

    /**
     * Sets the weather icon in the share layout in firstArg and then calls the
     * ShareContentRenderer in secondArg. A null bitmap shows the error drawable instead.
     */
    private fun setWeatherIcon(bmp: Bitmap?): Unit {
        val binding: ShareWeatherLayout = firstArg as ShareWeatherLayout
        if (bmp != null) {
            // The view is looked up by id on each call. If the layout has no view with that id,
            // findViewById returns null and the call on it throws.
            binding.view.findViewById<ImageView>(com.clima.weatherapp.R.id.share_poi_weather_icon)
                .setImageBitmap(bmp)
        } else {
            binding.view.findViewById<ImageView>(com.clima.weatherapp.R.id.share_poi_weather_icon)
                .setImageDrawable(
                    ContextCompat.getDrawable(binding.context, com.clima.weatherapp.R.drawable.ic_weather_error)
                )
        }
        (secondArg as ShareContentRenderer).invoke()
        return Unit
    }

    /**
     * Slides the ConstraintLayout in firstArg down by the height of the container of the
     * FilterLayerHandler in secondArg. The move takes 300 ms with a fast-out-slow-in curve, and
     * then a completion action built from the handler, the flag and the view runs.
     */
    private fun animateFilterLayer(animate: Boolean): Unit {
        val animatedView: ConstraintLayout = firstArg as ConstraintLayout
        // animate() returns the one ViewPropertyAnimator the view owns. A call made while an
        // earlier slide is still running retargets that animator instead of starting a second one.
        val animator = animatedView.animate()
        val handler: FilterLayerHandler = secondArg as FilterLayerHandler
        // The height is read when the call is made. A container that has not been laid out yet has
        // height 0, so the view stays in place but the end action still runs after 300 ms. The end
        // action does not run if the animation is cancelled.
        animator
            .translationY(handler.container.height.toFloat())
            .setDuration(300L)
            .setInterpolator(FastOutSlowInInterpolator())
            .withEndAction(androidx.work.impl.a_2(2, handler, animate, animatedView))
            .start()
        return Unit
    }

    /**
     * Adds the sort options to the LazyColumn with the same pattern as airQualityItems. The list
     * in firstArg gives the count, the content type and the item content, and the
     * SortBottomSheetDialog in secondArg goes to every item.
     */
    private fun sortItems(`$this$LazyColumn`: LazyListScope) {
        val defaultContentType =
            `SortBottomSheetDialog$SortDialog$lambda$12$lambda$11$lambda$10$$inlined$items$default$1`.INSTANCE
        val sortDialogItems: List<*> = firstArg as List<*>
        // An empty list registers no items. The count is fixed at this moment.
        val size = sortDialogItems.size
        val contentType =
            `SortBottomSheetDialog$SortDialog$lambda$12$lambda$11$lambda$10$$inlined$items$default$3`(
                defaultContentType,
                sortDialogItems
            )
        val sortBottomSheetDialog: SortBottomSheetDialog = secondArg as SortBottomSheetDialog

        // A null key again makes items keyed by position.
        `$this$LazyColumn`.items(
            count = size,
            key = null,
            contentType = contentType,
            itemContent = composableLambdaInstance(
                -632812321, true,
                `SortBottomSheetDialog$SortDialog$lambda$12$lambda$11$lambda$10$$inlined$items$default$4`(
                    sortDialogItems,
                    sortBottomSheetDialog
                )
            )
        )
    }

    /**
     * Changes the action button label only when the selected page is the last one. For example,
     * with a list of 4 pages, only index 3 matches. An empty list compares against -1, which no
     * valid page index equals.
     */
    private fun onTutorialPageSelected(index: Int): Unit {
        if (index == (firstArg as List<*>).size - 1) {
            val tutorialFragment: TutorialFragment = secondArg as TutorialFragment
            // The binding must still exist: !! throws if this runs when the fragment has no
            // binding. The binding must also be a FullDualOptionDialogLayoutBinding.
            val binding: ViewBinding? = tutorialFragment.binding
            val label: TextView = (binding!! as FullDualOptionDialogLayoutBinding).actionButton.dataBinding.label
            // If the fragment is detached, context is null and the label text is set to null,
            // which clears it.
            val context = tutorialFragment.context
            label.text = context?.getText(com.clima.weatherapp.R.string.onboarding_discover_app)
        }
        return Unit
    }

    /**
     * secondArg must be an ArrayList itself, not just any List. It goes with the caller's
     * connection to handleMultiple on the deleteOrUpdateAdapter of the ConfigurationDao_Impl in
     * firstArg.
     */
    private fun handleConfigurations(_connection: SQLiteConnection): Unit {
        (firstArg as ConfigurationDao_Impl).deleteOrUpdateAdapter.handleMultiple(_connection, secondArg as ArrayList<Nothing>)
        return Unit
    }

    /**
     * Inserts every element of the List in secondArg through the ConfigurationDao_Impl
     * insertAdapter and returns the list of row ids the adapter gives back.
     */
    private fun insertConfigurations(_connection: SQLiteConnection): List<Long> {
        return (firstArg as ConfigurationDao_Impl).insertAdapter.insertAndReturnIdsList(_connection, secondArg as List<Nothing>)
    }

    /**
     * Reads the CurrentConditionsDB row whose poi_info equals the String in firstArg. The
     * statement is prepared, bound, stepped at most once and then closed. No matching row gives
     * null. When several rows match, only the first one the database returns is mapped.
     */
    private fun getCurrentConditions(_connection: SQLiteConnection): CurrentConditionsDB? {
        val _stmt: SQLiteStatement = _connection.prepare(
            "SELECT * FROM CurrentConditionsDB WHERE poi_info = ?"
        )
        try {
            // SQLite parameter indexes start at 1, so the single ? in the query is bound at index
            // 1.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, firstArg as String)
            // Every column index is looked up by name before any row is read. If a single named
            // column is missing from the table, getColumnIndexOrThrow throws and nothing is
            // returned.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPoiInfo: Int = getColumnIndexOrThrow(_stmt, "poi_info")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfIconList: Int = getColumnIndexOrThrow(_stmt, "iconList")
            val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
            val _columnIndexOfMinTemperature: Int =
                getColumnIndexOrThrow(_stmt, "minTemperature")
            val _columnIndexOfMaxTemperature: Int =
                getColumnIndexOrThrow(_stmt, "maxTemperature")
            val _columnIndexOfFeelsLike: Int = getColumnIndexOrThrow(_stmt, "feelsLike")
            val _columnIndexOfCloudiness: Int = getColumnIndexOrThrow(_stmt, "cloudiness")
            val _columnIndexOfWindDirection: Int =
                getColumnIndexOrThrow(_stmt, "windDirection")
            val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
            val _columnIndexOfWindGust: Int = getColumnIndexOrThrow(_stmt, "windGust")
            val _columnIndexOfRain: Int = getColumnIndexOrThrow(_stmt, "rain")
            val _columnIndexOfSnow: Int = getColumnIndexOrThrow(_stmt, "snow")
            val _columnIndexOfProbability: Int = getColumnIndexOrThrow(_stmt, "probability")
            val _columnIndexOfProbThunderstorm: Int =
                getColumnIndexOrThrow(_stmt, "probThunderstorm")
            val _columnIndexOfPrecipitationType: Int =
                getColumnIndexOrThrow(_stmt, "precipitationType")
            val _columnIndexOfPrecipitationIntensity: Int =
                getColumnIndexOrThrow(_stmt, "precipitationIntensity")
            val _columnIndexOfPrecipitationText: Int =
                getColumnIndexOrThrow(_stmt, "precipitationText")
            val _columnIndexOfUv: Int = getColumnIndexOrThrow(_stmt, "uv")
            val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
            val _columnIndexOfSunriseStartTimeForecast: Int =
                getColumnIndexOrThrow(_stmt, "sunriseStartTime")
            val _columnIndexOfSunriseEndTimeForecast: Int =
                getColumnIndexOrThrow(_stmt, "sunriseEndTime")
            val _columnIndexOfSunsetStartTimeForecast: Int =
                getColumnIndexOrThrow(_stmt, "sunsetStartTime")
            val _columnIndexOfSunsetEndTimeForecast: Int =
                getColumnIndexOrThrow(_stmt, "sunsetEndTime")
            val _columnIndexOfIsPermanentDay: Int =
                getColumnIndexOrThrow(_stmt, "isPermanentDay")
            val _columnIndexOfIsPermanentNight: Int =
                getColumnIndexOrThrow(_stmt, "isPermanentNight")
            val _columnIndexOfBeachLevel: Int = getColumnIndexOrThrow(_stmt, "beachLevel")
            val _columnIndexOfBeachText: Int = getColumnIndexOrThrow(_stmt, "beachText")
            val _columnIndexOfBeachTextShort: Int =
                getColumnIndexOrThrow(_stmt, "beachTextShort")
            val _columnIndexOfBeachWaterTemperature: Int =
                getColumnIndexOrThrow(_stmt, "beachWaterTemperature")
            val _columnIndexOfMarineSwellHeight: Int =
                getColumnIndexOrThrow(_stmt, "marineSwellHeight")
            val _columnIndexOfMarineSwellPeriod: Int =
                getColumnIndexOrThrow(_stmt, "marineSwellPeriod")
            val _columnIndexOfMarineSwellHeightUnits: Int =
                getColumnIndexOrThrow(_stmt, "marineSwellHeightUnits")
            val _columnIndexOfAmbient: Int = getColumnIndexOrThrow(_stmt, "ambient")
            val _columnIndexOfAdtargeting: Int = getColumnIndexOrThrow(_stmt, "adTargeting")
            val _columnIndexOfSkiStatusIsOpen: Int =
                getColumnIndexOrThrow(_stmt, "skiIsOpen")
            val _columnIndexOfSkiStatusSnowType: Int =
                getColumnIndexOrThrow(_stmt, "skiSnowType")
            val _columnIndexOfSkiStatusMinThickness: Int =
                getColumnIndexOrThrow(_stmt, "skiMinThickness")
            val _columnIndexOfSkiStatusMaxThickness: Int =
                getColumnIndexOrThrow(_stmt, "skiMaxThickness")
            val _columnIndexOfSkiStatusPistesNumOpen: Int =
                getColumnIndexOrThrow(_stmt, "skiPistesNumOpen")
            val _columnIndexOfSkiStatusPistesTotalOpen: Int =
                getColumnIndexOrThrow(_stmt, "skiPistesTotalOpen")
            val _columnIndexOfSkiStatusLiftsNumOpen: Int =
                getColumnIndexOrThrow(_stmt, "skiLiftsNumOpen")
            val _columnIndexOfSkiStatusLiftsTotalOpen: Int =
                getColumnIndexOrThrow(_stmt, "skiLiftsTotalOpen")
            val _columnIndexOfSkiStatusKmNumOpen: Int =
                getColumnIndexOrThrow(_stmt, "skiKmNumOpen")
            val _columnIndexOfSkiStatusKmTotalOpen: Int =
                getColumnIndexOrThrow(_stmt, "skiKmTotalOpen")
            val _columnIndexOfSkiStatusSource: Int =
                getColumnIndexOrThrow(_stmt, "skiSource")
            val _columnIndexOfSkiStatusStationType: Int =
                getColumnIndexOrThrow(_stmt, "skiStationType")
            val _columnIndexOfSkiStatusStationTypeId: Int =
                getColumnIndexOrThrow(_stmt, "skiStationTypeId")
            val _columnIndexOfSkiStatusLastUpdated: Int =
                getColumnIndexOrThrow(_stmt, "skiLastUpdated")
            val _columnIndexOfSkiStatusAvalancheLevel: Int =
                getColumnIndexOrThrow(_stmt, "skiAvalancheLevel")
            val _columnIndexOfSkiStatusAvalancheText: Int =
                getColumnIndexOrThrow(_stmt, "skiAvalancheText")
            val _columnIndexOfTides: Int = getColumnIndexOrThrow(_stmt, "tides")
            val _columnIndexOfPollenMaxLevel: Int =
                getColumnIndexOrThrow(_stmt, "pollenMaxLevel")
            val _columnIndexOfAqi: Int = getColumnIndexOrThrow(_stmt, "aqi")
            val _columnIndexOfIsEuropeanAqi: Int =
                getColumnIndexOrThrow(_stmt, "isEuropeanAqi")
            val _columnIndexOfCacheTime: Int = getColumnIndexOrThrow(_stmt, "cacheTime")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _result: CurrentConditionsDB?
            if (_stmt.step()) {
                // step() returned true, so a first row exists. No other rows are read.
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpPoiInfo: String
                _tmpPoiInfo = _stmt.getText(_columnIndexOfPoiInfo)
                val _tmpDate: ZonedDateTime
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfDate)
                // The date column is read without a null check and parsed by
                // Converters.parseDateTime, so a parse failure makes the whole read fail.
                _tmpDate = Converters.parseDateTime(_tmp)
                val _tmpIconList: List<IconData>
                val _tmp_1: String?
                if (!_stmt.isNull(_columnIndexOfIconList)) {
                    _tmp_1 = _stmt.getText(_columnIndexOfIconList)
                } else {
                    _tmp_1 = null
                }
                // The icon list may be stored as NULL, but the entity needs a non-null list. If
                // Converters.fromJson returns null, the read stops with IllegalStateException.
                _tmpIconList = Converters.fromJson(_tmp_1)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<es.zenritec.core.domain.model.IconData>', but it was NULL.")
                val _tmpTemperature: Int?
                if (_stmt.isNull(_columnIndexOfTemperature)) {
                    _tmpTemperature = null
                } else {
                    // Integer columns are read as Long and cut to Int. A value outside the Int
                    // range wraps; for example, 4294967297 becomes 1.
                    _tmpTemperature = _stmt.getLong(_columnIndexOfTemperature).toInt()
                }
                val _tmpMinTemperature: Int?
                if (_stmt.isNull(_columnIndexOfMinTemperature)) {
                    _tmpMinTemperature = null
                } else {
                    _tmpMinTemperature = _stmt.getLong(_columnIndexOfMinTemperature).toInt()
                }
                val _tmpMaxTemperature: Int?
                if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
                    _tmpMaxTemperature = null
                } else {
                    _tmpMaxTemperature = _stmt.getLong(_columnIndexOfMaxTemperature).toInt()
                }
                val _tmpFeelsLike: Int?
                if (_stmt.isNull(_columnIndexOfFeelsLike)) {
                    _tmpFeelsLike = null
                } else {
                    _tmpFeelsLike = _stmt.getLong(_columnIndexOfFeelsLike).toInt()
                }
                val _tmpCloudiness: Int?
                if (_stmt.isNull(_columnIndexOfCloudiness)) {
                    _tmpCloudiness = null
                } else {
                    _tmpCloudiness = _stmt.getLong(_columnIndexOfCloudiness).toInt()
                }
                val _tmpWindDirection: String?
                if (_stmt.isNull(_columnIndexOfWindDirection)) {
                    _tmpWindDirection = null
                } else {
                    _tmpWindDirection = _stmt.getText(_columnIndexOfWindDirection)
                }
                val _tmpWindSpeed: String?
                if (_stmt.isNull(_columnIndexOfWindSpeed)) {
                    _tmpWindSpeed = null
                } else {
                    _tmpWindSpeed = _stmt.getText(_columnIndexOfWindSpeed)
                }
                val _tmpWindGust: String?
                if (_stmt.isNull(_columnIndexOfWindGust)) {
                    _tmpWindGust = null
                } else {
                    _tmpWindGust = _stmt.getText(_columnIndexOfWindGust)
                }
                val _tmpRain: Float?
                if (_stmt.isNull(_columnIndexOfRain)) {
                    _tmpRain = null
                } else {
                    // REAL columns are read as Double and narrowed to Float, so they can lose
                    // precision.
                    _tmpRain = _stmt.getDouble(_columnIndexOfRain).toFloat()
                }
                val _tmpSnow: Float?
                if (_stmt.isNull(_columnIndexOfSnow)) {
                    _tmpSnow = null
                } else {
                    _tmpSnow = _stmt.getDouble(_columnIndexOfSnow).toFloat()
                }
                val _tmpProbability: Int?
                if (_stmt.isNull(_columnIndexOfProbability)) {
                    _tmpProbability = null
                } else {
                    _tmpProbability = _stmt.getLong(_columnIndexOfProbability).toInt()
                }
                val _tmpProbThunderstorm: Int?
                if (_stmt.isNull(_columnIndexOfProbThunderstorm)) {
                    _tmpProbThunderstorm = null
                } else {
                    _tmpProbThunderstorm = _stmt.getLong(_columnIndexOfProbThunderstorm).toInt()
                }
                val _tmpPrecipitationType: String?
                if (_stmt.isNull(_columnIndexOfPrecipitationType)) {
                    _tmpPrecipitationType = null
                } else {
                    _tmpPrecipitationType = _stmt.getText(_columnIndexOfPrecipitationType)
                }
                val _tmpPrecipitationIntensity: String?
                if (_stmt.isNull(_columnIndexOfPrecipitationIntensity)) {
                    _tmpPrecipitationIntensity = null
                } else {
                    _tmpPrecipitationIntensity =
                        _stmt.getText(_columnIndexOfPrecipitationIntensity)
                }
                val _tmpPrecipitationText: String?
                if (_stmt.isNull(_columnIndexOfPrecipitationText)) {
                    _tmpPrecipitationText = null
                } else {
                    _tmpPrecipitationText = _stmt.getText(_columnIndexOfPrecipitationText)
                }
                val _tmpUv: Int?
                if (_stmt.isNull(_columnIndexOfUv)) {
                    _tmpUv = null
                } else {
                    _tmpUv = _stmt.getLong(_columnIndexOfUv).toInt()
                }
                val _tmpTimeZone: String
                // timeZone is read without a null check, as a required column.
                _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
                val _tmpSunriseStartTimeForecast: String?
                if (_stmt.isNull(_columnIndexOfSunriseStartTimeForecast)) {
                    _tmpSunriseStartTimeForecast = null
                } else {
                    _tmpSunriseStartTimeForecast = _stmt.getText(_columnIndexOfSunriseStartTimeForecast)
                }
                val _tmpSunriseEndTimeForecast: String?
                if (_stmt.isNull(_columnIndexOfSunriseEndTimeForecast)) {
                    _tmpSunriseEndTimeForecast = null
                } else {
                    _tmpSunriseEndTimeForecast = _stmt.getText(_columnIndexOfSunriseEndTimeForecast)
                }
                val _tmpSunsetStartTimeForecast: String?
                if (_stmt.isNull(_columnIndexOfSunsetStartTimeForecast)) {
                    _tmpSunsetStartTimeForecast = null
                } else {
                    _tmpSunsetStartTimeForecast = _stmt.getText(_columnIndexOfSunsetStartTimeForecast)
                }
                val _tmpSunsetEndTimeForecast: String?
                if (_stmt.isNull(_columnIndexOfSunsetEndTimeForecast)) {
                    _tmpSunsetEndTimeForecast = null
                } else {
                    _tmpSunsetEndTimeForecast = _stmt.getText(_columnIndexOfSunsetEndTimeForecast)
                }
                val _tmpIsPermanentDay: Boolean?
                val _tmp_2: Int?
                if (_stmt.isNull(_columnIndexOfIsPermanentDay)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsPermanentDay).toInt()
                }
                // A stored integer becomes a Boolean by comparing it with 0, so 2 also counts as
                // true. A NULL stays null instead of becoming false.
                _tmpIsPermanentDay = if (_tmp_2 == null) null else _tmp_2 != 0
                val _tmpIsPermanentNight: Boolean?
                val _tmp_3: Int?
                if (_stmt.isNull(_columnIndexOfIsPermanentNight)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsPermanentNight).toInt()
                }
                _tmpIsPermanentNight = if (_tmp_3 == null) null else _tmp_3 != 0
                val _tmpBeachLevel: String?
                if (_stmt.isNull(_columnIndexOfBeachLevel)) {
                    _tmpBeachLevel = null
                } else {
                    _tmpBeachLevel = _stmt.getText(_columnIndexOfBeachLevel)
                }
                val _tmpBeachText: String?
                if (_stmt.isNull(_columnIndexOfBeachText)) {
                    _tmpBeachText = null
                } else {
                    _tmpBeachText = _stmt.getText(_columnIndexOfBeachText)
                }
                val _tmpBeachTextShort: String?
                if (_stmt.isNull(_columnIndexOfBeachTextShort)) {
                    _tmpBeachTextShort = null
                } else {
                    _tmpBeachTextShort = _stmt.getText(_columnIndexOfBeachTextShort)
                }
                val _tmpBeachWaterTemperature: Int?
                if (_stmt.isNull(_columnIndexOfBeachWaterTemperature)) {
                    _tmpBeachWaterTemperature = null
                } else {
                    _tmpBeachWaterTemperature =
                        _stmt.getLong(_columnIndexOfBeachWaterTemperature).toInt()
                }
                val _tmpMarineSwellHeight: String?
                if (_stmt.isNull(_columnIndexOfMarineSwellHeight)) {
                    _tmpMarineSwellHeight = null
                } else {
                    _tmpMarineSwellHeight = _stmt.getText(_columnIndexOfMarineSwellHeight)
                }
                val _tmpMarineSwellPeriod: String?
                if (_stmt.isNull(_columnIndexOfMarineSwellPeriod)) {
                    _tmpMarineSwellPeriod = null
                } else {
                    _tmpMarineSwellPeriod = _stmt.getText(_columnIndexOfMarineSwellPeriod)
                }
                val _tmpMarineSwellHeightUnits: String?
                if (_stmt.isNull(_columnIndexOfMarineSwellHeightUnits)) {
                    _tmpMarineSwellHeightUnits = null
                } else {
                    _tmpMarineSwellHeightUnits = _stmt.getText(_columnIndexOfMarineSwellHeightUnits)
                }
                val _tmpAmbient: String?
                if (_stmt.isNull(_columnIndexOfAmbient)) {
                    _tmpAmbient = null
                } else {
                    _tmpAmbient = _stmt.getText(_columnIndexOfAmbient)
                }
                val _tmpAdtargeting: String?
                if (_stmt.isNull(_columnIndexOfAdtargeting)) {
                    _tmpAdtargeting = null
                } else {
                    _tmpAdtargeting = _stmt.getText(_columnIndexOfAdtargeting)
                }
                val _tmpSkiStatusIsOpen: Boolean?
                val _tmp_4: Int?
                if (_stmt.isNull(_columnIndexOfSkiStatusIsOpen)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfSkiStatusIsOpen).toInt()
                }
                // The ski open flag follows the same rule as the permanent day and night flags:
                // NULL stays null and any non-zero value is true.
                _tmpSkiStatusIsOpen = if (_tmp_4 == null) null else _tmp_4 != 0
                val _tmpSkiStatusSnowType: String?
                if (_stmt.isNull(_columnIndexOfSkiStatusSnowType)) {
                    _tmpSkiStatusSnowType = null
                } else {
                    _tmpSkiStatusSnowType = _stmt.getText(_columnIndexOfSkiStatusSnowType)
                }
                val _tmpSkiStatusMinThickness: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusMinThickness)) {
                    _tmpSkiStatusMinThickness = null
                } else {
                    // The ski thickness, piste, lift and kilometre columns are all narrowed from
                    // Double to Float, even the ones named as counts.
                    _tmpSkiStatusMinThickness = _stmt.getDouble(_columnIndexOfSkiStatusMinThickness).toFloat()
                }
                val _tmpSkiStatusMaxThickness: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusMaxThickness)) {
                    _tmpSkiStatusMaxThickness = null
                } else {
                    _tmpSkiStatusMaxThickness = _stmt.getDouble(_columnIndexOfSkiStatusMaxThickness).toFloat()
                }
                val _tmpSkiStatusPistesNumOpen: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusPistesNumOpen)) {
                    _tmpSkiStatusPistesNumOpen = null
                } else {
                    _tmpSkiStatusPistesNumOpen = _stmt.getDouble(_columnIndexOfSkiStatusPistesNumOpen).toFloat()
                }
                val _tmpSkiStatusPistesTotalOpen: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusPistesTotalOpen)) {
                    _tmpSkiStatusPistesTotalOpen = null
                } else {
                    _tmpSkiStatusPistesTotalOpen = _stmt.getDouble(_columnIndexOfSkiStatusPistesTotalOpen).toFloat()
                }
                val _tmpSkiStatusLiftsNumOpen: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusLiftsNumOpen)) {
                    _tmpSkiStatusLiftsNumOpen = null
                } else {
                    _tmpSkiStatusLiftsNumOpen = _stmt.getDouble(_columnIndexOfSkiStatusLiftsNumOpen).toFloat()
                }
                val _tmpSkiStatusLiftsTotalOpen: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusLiftsTotalOpen)) {
                    _tmpSkiStatusLiftsTotalOpen = null
                } else {
                    _tmpSkiStatusLiftsTotalOpen = _stmt.getDouble(_columnIndexOfSkiStatusLiftsTotalOpen).toFloat()
                }
                val _tmpSkiStatusKmNumOpen: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusKmNumOpen)) {
                    _tmpSkiStatusKmNumOpen = null
                } else {
                    _tmpSkiStatusKmNumOpen = _stmt.getDouble(_columnIndexOfSkiStatusKmNumOpen).toFloat()
                }
                val _tmpSkiStatusKmTotalOpen: Float?
                if (_stmt.isNull(_columnIndexOfSkiStatusKmTotalOpen)) {
                    _tmpSkiStatusKmTotalOpen = null
                } else {
                    _tmpSkiStatusKmTotalOpen = _stmt.getDouble(_columnIndexOfSkiStatusKmTotalOpen).toFloat()
                }
                val _tmpSkiStatusSource: String?
                if (_stmt.isNull(_columnIndexOfSkiStatusSource)) {
                    _tmpSkiStatusSource = null
                } else {
                    _tmpSkiStatusSource = _stmt.getText(_columnIndexOfSkiStatusSource)
                }
                val _tmpSkiStatusStationType: String?
                if (_stmt.isNull(_columnIndexOfSkiStatusStationType)) {
                    _tmpSkiStatusStationType = null
                } else {
                    _tmpSkiStatusStationType = _stmt.getText(_columnIndexOfSkiStatusStationType)
                }
                val _tmpSkiStatusStationTypeId: String?
                if (_stmt.isNull(_columnIndexOfSkiStatusStationTypeId)) {
                    _tmpSkiStatusStationTypeId = null
                } else {
                    _tmpSkiStatusStationTypeId = _stmt.getText(_columnIndexOfSkiStatusStationTypeId)
                }
                val _tmpSkiStatusLastUpdated: ZonedDateTime?
                val _tmpLastUpdatedText: String?
                if (_stmt.isNull(_columnIndexOfSkiStatusLastUpdated)) {
                    _tmpLastUpdatedText = null
                } else {
                    _tmpLastUpdatedText = _stmt.getText(_columnIndexOfSkiStatusLastUpdated)
                }
                // The last-updated text is parsed only when present, so a NULL column gives a null
                // date instead of a parse failure.
                if (_tmpLastUpdatedText == null) {
                    _tmpSkiStatusLastUpdated = null
                } else {
                    _tmpSkiStatusLastUpdated = Converters.parseDateTime(_tmpLastUpdatedText)
                }
                val _tmpSkiStatusAvalancheLevel: Int?
                if (_stmt.isNull(_columnIndexOfSkiStatusAvalancheLevel)) {
                    _tmpSkiStatusAvalancheLevel = null
                } else {
                    _tmpSkiStatusAvalancheLevel = _stmt.getLong(_columnIndexOfSkiStatusAvalancheLevel).toInt()
                }
                val _tmpSkiStatusAvalancheText: String?
                if (_stmt.isNull(_columnIndexOfSkiStatusAvalancheText)) {
                    _tmpSkiStatusAvalancheText = null
                } else {
                    _tmpSkiStatusAvalancheText = _stmt.getText(_columnIndexOfSkiStatusAvalancheText)
                }
                val _tmpTides: String?
                if (_stmt.isNull(_columnIndexOfTides)) {
                    _tmpTides = null
                } else {
                    _tmpTides = _stmt.getText(_columnIndexOfTides)
                }
                val _tmpPollenMaxLevel: Int?
                if (_stmt.isNull(_columnIndexOfPollenMaxLevel)) {
                    _tmpPollenMaxLevel = null
                } else {
                    _tmpPollenMaxLevel = _stmt.getLong(_columnIndexOfPollenMaxLevel).toInt()
                }
                val _tmpAqi: String?
                if (_stmt.isNull(_columnIndexOfAqi)) {
                    _tmpAqi = null
                } else {
                    _tmpAqi = _stmt.getText(_columnIndexOfAqi)
                }
                val _tmpIsEuropeanAqi: Boolean
                val _tmp_5: Int
                // isEuropeanAqi is read without a null check and is true for any non-zero value.
                _tmp_5 = _stmt.getLong(_columnIndexOfIsEuropeanAqi).toInt()
                _tmpIsEuropeanAqi = _tmp_5 != 0
                val _tmpCacheTime: Long
                _tmpCacheTime = _stmt.getLong(_columnIndexOfCacheTime)
                val _tmpUpdateTime: ZonedDateTime
                val _tmp_6: String
                _tmp_6 = _stmt.getText(_columnIndexOfUpdateTime)
                // updateTime is required and goes through the same parser as date.
                _tmpUpdateTime = Converters.parseDateTime(_tmp_6)
                // The constructor takes its arguments by position. Adding or reordering a column
                // means changing this call in the same order as the CurrentConditionsDB
                // parameters.
                _result = CurrentConditionsDB(_tmpId,_tmpPoiInfo,_tmpDate,_tmpIconList,_tmpTemperature,_tmpMinTemperature,_tmpMaxTemperature,_tmpFeelsLike,_tmpCloudiness,_tmpWindDirection,_tmpWindSpeed,_tmpWindGust,_tmpRain,_tmpSnow,_tmpProbability,_tmpProbThunderstorm,_tmpPrecipitationType,_tmpPrecipitationIntensity,_tmpPrecipitationText,_tmpUv,_tmpTimeZone,_tmpSunriseStartTimeForecast,_tmpSunriseEndTimeForecast,_tmpSunsetStartTimeForecast,_tmpSunsetEndTimeForecast,_tmpIsPermanentDay,_tmpIsPermanentNight,_tmpBeachLevel,_tmpBeachText,_tmpBeachTextShort,_tmpBeachWaterTemperature,_tmpMarineSwellHeight,_tmpMarineSwellPeriod,_tmpMarineSwellHeightUnits,_tmpAmbient,_tmpAdtargeting,_tmpSkiStatusIsOpen,_tmpSkiStatusSnowType,_tmpSkiStatusMinThickness,_tmpSkiStatusMaxThickness,_tmpSkiStatusPistesNumOpen,_tmpSkiStatusPistesTotalOpen,_tmpSkiStatusLiftsNumOpen,_tmpSkiStatusLiftsTotalOpen,_tmpSkiStatusKmNumOpen,_tmpSkiStatusKmTotalOpen,_tmpSkiStatusSource,_tmpSkiStatusStationType,_tmpSkiStatusStationTypeId,_tmpSkiStatusLastUpdated,_tmpSkiStatusAvalancheLevel,_tmpSkiStatusAvalancheText,_tmpTides,_tmpPollenMaxLevel,_tmpAqi,_tmpIsEuropeanAqi,_tmpCacheTime,_tmpUpdateTime)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The statement is closed on every path: after a row is mapped, when no row matches,
            // and when a lookup, parse or null check throws.
            _stmt.close()
        }
    }

    /**
     * Inserts the single CurrentConditionsDB in secondArg through the CurrentConditionsDao_Impl
     * insertAdapter and returns the row id the adapter gives back.
     */
    private fun insertCurrentConditions(_connection: SQLiteConnection): Long {
        return (firstArg as CurrentConditionsDao_Impl).insertAdapter.insertAndReturnId(_connection, secondArg as CurrentConditionsDB)
    }

    /**
     * secondArg must be an ArrayList. It is passed with the connection to the DayForecastDao_Impl
     * deleteOrUpdateAdapter.
     */
    private fun handleDayForecasts(_connection: SQLiteConnection): Unit {
        (firstArg as DayForecastDao_Impl).deleteOrUpdateAdapter.handleMultiple(_connection, secondArg as ArrayList<Nothing>)
        return Unit
    }

    /**
     * Inserts every element of the List in secondArg through the HeightsDao_Impl insertAdapter and
     * returns the ids the adapter gives back.
     */
    private fun insertHeights(_connection: SQLiteConnection): List<Long> {
        return (firstArg as HeightsDao_Impl).insertAdapter.insertAndReturnIdsList(_connection, secondArg as List<Nothing>)
    }

    /**
     * Like handleDayForecasts, but on the HeightsDao_Impl deleteOrUpdateAdapter; secondArg must be
     * an ArrayList.
     */
    private fun handleHeights(_connection: SQLiteConnection): Unit {
        (firstArg as HeightsDao_Impl).deleteOrUpdateAdapter.handleMultiple(_connection, secondArg as ArrayList<Nothing>)
        return Unit
    }

    /**
     * The ArrayList in secondArg goes to the HourForecastDao_Impl deleteOrUpdateAdapter on the
     * caller's connection.
     */
    private fun handleHourForecasts(_connection: SQLiteConnection): Unit {
        (firstArg as HourForecastDao_Impl).deleteOrUpdateAdapter.handleMultiple(_connection, secondArg as ArrayList<Nothing>)
        return Unit
    }

    /**
     * The ArrayList in secondArg goes to the PointOfInterestDao_Impl deleteOrUpdateAdapter on the
     * caller's connection.
     */
    private fun handlePointsOfInterest(_connection: SQLiteConnection): Unit {
        (firstArg as PointOfInterestDao_Impl).deleteOrUpdateAdapter.handleMultiple(_connection, secondArg as ArrayList<Nothing>)
        return Unit
    }

    /**
     * Reached by the else branch of invoke, so any selector outside 0 to 28 ends here. It inserts
     * the List in secondArg through the PointOfInterestDao_Impl insertAdapter and returns the row
     * ids.
     */
    private fun insertPointsOfInterest(_connection: SQLiteConnection): List<Long> {
        return (firstArg as PointOfInterestDao_Impl).insertAdapter.insertAndReturnIdsList(_connection, secondArg as List<Nothing>)
    }
}
