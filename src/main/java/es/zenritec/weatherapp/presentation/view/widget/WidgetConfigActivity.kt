/*
 * Runs the configuration screen that Android opens when a home-screen widget is added, and reports
 * the outcome back to the widget host. onCreate reads the widget id from the launching intent and
 * passes it, with the subclass's grid size, to a navigation graph. The result stays
 * RESULT_CANCELED until completeWidgetSetup runs, which sends an update broadcast, logs an
 * analytics event, sets RESULT_OK with the id and finishes. Back presses and onStop both check
 * whether the first child of the nav host is WidgetConfigFragment, and with isWidgetFlow set they
 * complete the setup from there. Most MainListener members are empty stubs.
 */
package es.zenritec.weatherapp.presentation.view.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.createLocalizedContext
import es.zenritec.core.presentation.extensions.localeFromString
import es.zenritec.core.presentation.extensions.onBackPressed
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BottomInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.customview.DialogSequenceHandler
import es.zenritec.coretemp.presentation.viewmodel.activityViewModelLazy
import es.zenritec.weatherapp.MediumWidgetCode
import es.zenritec.weatherapp.WidgetCode
import es.zenritec.weatherapp.databinding.WidgetActivityConfigBinding
import es.zenritec.weatherapp.presentation.viewmodel.WidgetActivityViewModel
import es.zenritec.weatherapp.presentation.widget.ClockWidget41Code
import es.zenritec.weatherapp.presentation.widget.ClockWidget51Code
import es.zenritec.weatherapp.presentation.widget.MiniWidgetCode
import es.zenritec.widget.WidgetMediumLightCode
import es.zenritec.widget.WidgetSmallLightCode
import javax.inject.Inject
import timber.log.Timber

/**
 * Subclasses supply only the grid size; the widget class to update is chosen here from the
 * concrete subclass type.
 */
abstract class WidgetConfigActivity : AppCompatActivity(), MainListener {

    private var binding: WidgetActivityConfigBinding? = null
    /**
     * Starts invalid so onCreate can detect a launch without EXTRA_APPWIDGET_ID; the value read
     * there is reused for the result intent and the update broadcast.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    lateinit var viewModel: WidgetActivityViewModel
    /**
     * When true, leaving the config screen by back or by onStop counts as finishing the setup
     * rather than abandoning it.
     */
    var isWidgetFlow: Boolean = false
    /**
     * Tracks the open dialog sequence so it can be dismissed before a new one is shown and on
     * destroy; its own completion callback sets it back to null.
     */
    var dialogSequenceHandler: DialogSequenceHandler? = null

    @Inject
    lateinit var screenFlowHandler: ScreenFlowContract

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    abstract val widgetWidth: Int
    abstract val widgetHeight: Int

    /**
     * Wraps the base context in one built for the locale named by R.string.locale, and also sets
     * that locale app-wide through AppCompat, so resources here resolve in it.
     */
    override fun attachBaseContext(base: Context) {
        val locale = base.localeFromString(base.getString(R.string.locale))
        val (localizedContext, configuration) = base.createLocalizedContext(locale)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityBinding = WidgetActivityConfigBinding.inflate(layoutInflater)
        binding = activityBinding
        setContentView(activityBinding.root)
        window?.let {
            // Draws edge to edge with dark status bar icons over a light background.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = true
        }
        onBackPressed { handleBackPress() }
        // cancelled until the widget has been configured
        setResult(RESULT_CANCELED)
        widgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish() does not return from onCreate, so return here to skip the rest of the setup.
            finish()
            return
        }
        // Created only after the id check, which is why onDestroy tests isInitialized before
        // touching it.
        viewModel = activityViewModelLazy(WidgetActivityViewModel::class).value
        // Start arguments for the graph; for example, a four-by-two subclass sends widgetWidth 4
        // and widgetHeight 2 along with the id.
        val args = Bundle().apply {
            putInt("widgetWidth", widgetWidth)
            putInt("widgetHeight", widgetHeight)
            putInt("widgetId", widgetId)
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.widget_navigation_graph, args)
        // Screen-flow events from the view model are handed to the injected handler with this
        // activity as host.
        observeLiveData(viewModel.screenFlow) { screenFlowHandler.handleActivityFlow(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open dialog so it does not outlive the activity's window.
        dialogSequenceHandler?.dialog?.dismiss()
        if (::viewModel.isInitialized) removeObserversFromList(listOf(viewModel.screenFlow))
        binding = null
    }

    override fun onStop() {
        // leaving while the config screen is shown still completes the widget setup
        if (!isFinishing && isWidgetFlow && supportFragmentManager.fragments.first().childFragmentManager.fragments.firstOrNull() is WidgetConfigFragment) {
            completeWidgetSetup()
        }
        super.onStop()
    }

    override fun getCurrentFragment(): BaseFragment<*, *>? = null
    override fun setLoading(loading: Boolean) {}
    override fun updateCounters(active: Int, total: Int, success: Boolean) {}
    override fun showPoiInfo(poiCode: String, showAnimation: Boolean, isFavorite: Boolean, showLocationIcon: Boolean, shouldLoadAd: Boolean, extraOption: Boolean) {}
    override fun showList(items: List<*>) {}
    override fun showActionImageInfo(actionImageInfoDisplayModel: ActionImageInfoDisplayModel) {}
    override fun showBottomInfo(bottomInfoDisplayModel: BottomInfoDisplayModel) {
        // The dismiss callback slides the panel away again through hideErrorInfo.
        binding!!.bottomInfoLayout.setInfoDisplayModel(bottomInfoDisplayModel, { hideErrorInfo(null) }, {})
        // Slides the panel up to its resting position over 250 ms, and makes it visible as the
        // animation starts.
        binding!!.bottomInfoLayout.animate().translationY(0f).setDuration(250L)
            .setInterpolator(DecelerateInterpolator(2f)).withStartAction { binding?.bottomInfoLayout?.visibility = View.VISIBLE }.start()
    }
    override fun hasPermission(): Boolean = false
    override fun onFeatureSelected(feature: (() -> Any)?) {}
    override fun navigateToUri(navController: NavController?, uri: Uri) {}
    override fun isReady(): Boolean = false
    fun hideErrorInfo(delay: Long?) {
        // The offset is the panel's pixel height times display density; for example, 100 px at
        // density 3 moves it down 300 px.
        binding!!.bottomInfoLayout.animate().translationY(binding!!.bottomInfoLayout.height * resources.displayMetrics.density)
            .setDuration(250L).setInterpolator(AccelerateInterpolator(2f))
            .start()
    }
    override fun onPoiSelected(poiCode: String, poi: PoiDisplayModel?) {}
    /**
     * With the config screen on top, the widget flow completes the setup (RESULT_OK) before
     * closing; otherwise the activity closes and RESULT_CANCELED stands. Any deeper screen
     * navigates up instead. Exceptions, such as first() on an empty fragment list, are recorded to
     * Crashlytics and the activity closes.
     */
    fun handleBackPress() {
        try {
            // in the widget flow, finish the setup before closing the config screen
            if (isWidgetFlow && supportFragmentManager.fragments.first().childFragmentManager.fragments.firstOrNull() is WidgetConfigFragment) {
                completeWidgetSetup()
                finish()
            } else if (supportFragmentManager.fragments.first().childFragmentManager.fragments.firstOrNull() is WidgetConfigFragment) {
                finish()
            } else {
                findNavController(R.id.nav_host_fragment).navigateUp()
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            finish()
        }
    }

    override fun hasConnection(): Boolean = false
    override fun isAvailable(): Boolean = false
    override fun isEnabled(): Boolean = false
    override fun isVisible(): Boolean = false

    override fun showFeedback(feedbackDisplayModel: FeedbackDisplayModel) {}

    override fun showDialogInfo(dialogInfoDisplayModel: DialogInfoDisplayModel) {}

    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        // Callers must pass DefaultDialogDisplayModel items; the cast is unchecked, so other
        // element types fail only when an element is read.
        val defaultDialogDisplayModelList = items as ArrayList<DefaultDialogDisplayModel>
        dialogSequenceHandler?.dialog?.dismiss()
        // The completion callback drops the reference so later calls and onDestroy see no open
        // dialog.
        dialogSequenceHandler = DialogSequenceHandler(this, defaultDialogDisplayModelList) {
            dialogSequenceHandler = null
        }
    }

    private fun completeWidgetSetup() {
        // The concrete activity type picks the widget class to update and an analytics suffix; for
        // example, WidgetConfigFourByTwoActivity maps to WidgetMediumLightCode and "medium_light".
        // WidgetConfigFiveByTwoActivity has no branch, so it falls to WidgetCode with a null type
        // and no event.
        val (widgetClass, widgetType) = when (this) {
            is WidgetConfigFourByOneActivity -> WidgetSmallLightCode::class.java to "small_light"
            is WidgetConfigFourByTwoActivity -> WidgetMediumLightCode::class.java to "medium_light"
            is WidgetConfigFiveByOneActivity -> MediumWidgetCode::class.java to "medium"

            is Widget41ClockConfigActivity -> ClockWidget41Code::class.java to "4x1_hours"
            is Widget51ClockConfigActivity -> ClockWidget51Code::class.java to "5x1_hours"
            is WidgetV3MiniConfigActivity -> MiniWidgetCode::class.java to "mini"
            else -> WidgetCode::class.java to null
        }
        widgetType?.let {
            val eventType = EventType.Widget
            IntelligentEventDisplayModel(null, eventType, it).run {
                // The tag is the Widget event label, an underscore and the type suffix.
                val tag = "${eventType.label}_$it"
                AnalyticsHelper.sendClarityEvent(tag)
                Timber.tag("Clarity").d(tag)
            }
        }
        // The widget is refreshed before the result is set, so it can draw with the saved
        // configuration.
        WidgetHelper.sendWidgetUpdate(this, intArrayOf(widgetId), widgetClass)
        val resultIntent = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        // The host keeps the widget only on RESULT_OK with its id; without this, the
        // RESULT_CANCELED set in onCreate stands.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun getPairForIndex(poiIndex: Int): Pair<*, *>? = null
    override fun openUri(uri: Uri) {
        try {
            // If no activity can handle the URI, the error is recorded and logged, and the screen
            // stays open.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: java.lang.Exception) {
            Firebase.crashlytics.recordException(e)
            Timber.tag("navigation").e(e)
        }
    }

    override fun setTimestamp(timestamp: Long, fallback: Boolean) {}

    override fun onFirstAction() {}
    override fun onSecondAction() {}
    override fun onThirdAction() {}
    override fun onFourthAction() {}
    override fun onFifthAction() {}
    override fun onSixthAction() {}
    override fun onSeventhAction() {}
    override fun onEighthAction() {}
    override fun onNinthAction() {}
    override fun onTenthAction() {}
    override fun onEleventhAction() {}
    /**
     * The selected id is passed on as the hide delay.
     */
    override fun onPoiIdSelected(poiId: Long?) = hideErrorInfo(poiId)
}
