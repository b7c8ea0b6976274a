package es.zenritec.coretemp.presentation.view.feature

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.localeContext
import es.zenritec.core.presentation.extensions.localeOverride
import es.zenritec.core.presentation.extensions.logMessage
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BottomInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultIncentive
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.customview.DialogSequenceHandler
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.coretemp.presentation.viewmodel.activityViewModelLazy
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import timber.log.Timber

/**
 * Base activity. It resolves its view model from the first type argument, routes screenFlowState
 * to screenFlowHandler, and gives MainListener no-op defaults.
 */
abstract class BaseComponentActivity<VM : BaseViewModel> : FragmentActivity(), MainListener {

    @Inject
    lateinit var screenFlowHandler: ScreenFlowContract

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var dialogSequenceHandler: DialogSequenceHandler? = null

    @Composable
    open fun CreateViewContent() {
        // To be implemented
    }

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CreateViewContent()
        }

        enableEdgeToEdge()
        (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]
            .let {
                @Suppress("UNCHECKED_CAST")
                val clazz = it as Class<VM>
                // Reading value creates the view model now, so viewModel is set before it is
                // observed below.
                viewModel = activityViewModelLazy(clazz.kotlin).value
            }
        localeContext(getString(R.string.locale))
            .also {
                // screenFlowHandler must be assigned before the first emission. Otherwise
                // ActivityCallback hits an uninitialized lateinit property.
                observeLiveData(viewModel.screenFlow, ActivityCallback(this))
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogSequenceHandler?.dialog?.dismiss()
        val observableLiveDataList =
            listOf(viewModel.screenFlow)
        // Only screenFlowState is removed, which matches the single observer added in onCreate.
        removeObserversFromList(observableLiveDataList)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed(null)
        dialogSequenceHandler?.let {
            // Re-show the current item if a dialog was already created
            if (it.dialog.isNotNull()) {
                it.showItem(it.index)
            }
        }
    }

    /**
     * Attaches a locale override to the base context during the attachment process.
     * Retrieves locale information from resources and applies it to the context
     * and to the override configuration.
     *
     * @param base The base context that receives the locale override.
     */
    override fun attachBaseContext(base: Context) {
        val workingLocale = base.getString(R.string.locale)
        val contextAndConfiguration = base.localeOverride(base.localeContext(workingLocale))
        // The override configuration has to be applied before the context is attached and before
        // resources are first read. Android rejects it once resources exist.
        applyOverrideConfiguration(contextAndConfiguration.second)
        super.attachBaseContext(contextAndConfiguration.first)
    }

    override fun showPoiInfo(
        uri: String,
        isClosed: Boolean,
        hasService: Boolean,
        shouldShowArrow: Boolean,
        hasStarted: Boolean,
        isEmergencyController: Boolean
    ) {
        // Nothing to do by default
    }

    override fun navigateToUri(navController: NavController?, initialFragment: Uri) {
        // Nothing to do by default
    }

    override fun showBottomInfo(bottomInfoDisplayModel: BottomInfoDisplayModel) {
        // Nothing to do by default
    }

    override fun showFeedback(feedbackDisplayModel: FeedbackDisplayModel) {
        // Nothing to do by default
    }

    override fun showActionImageInfo(actionImageInfoDisplayModel: ActionImageInfoDisplayModel) {
        // Nothing to do by default
    }

    override fun showDialogInfo(dialogInfoDisplayModel: DialogInfoDisplayModel) {
        // Nothing to do by default
    }

    override fun isVisible(): Boolean {
        // Nothing to do by default
        return false
    }

    override fun isEnabled(): Boolean {
        // Nothing to do by default
        return false
    }

    override fun isAvailable(): Boolean {
        // Nothing to do by default
        return false
    }

    override fun getCurrentFragment(): BaseFragment<*, *>? {
        // Nothing to do by default
        return null
    }

    override fun hasPermission(): Boolean {
        // Nothing to do by default
        return false
    }

    override fun hasConnection(): Boolean {
        // Nothing to do by default
        return false
    }

    override fun setLoading(isLoading: Boolean) {
        // Nothing to do by default
    }

    override fun openUri(uri: Uri) {
        // If no app can handle the uri, the error is recorded and logged instead of crashing the
        // activity.
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            Timber.tag("navigation").e(exception)
        }
    }

    override fun onFirstAction() {
        // Nothing to do by default
    }

    /**
     * Logs a debug message for the screen view event described by the given pair.
     *
     * @param model The pair containing analytics information.
     */
    fun sendScreenViewEvent(
        model: Pair<String, Bundle>) {
        // Failures while building the debug message are recorded and logged, never thrown to the
        // caller.
        try {
            this.logMessage("ScreenView event Call", AnalyticsHelper.buildDebugMessage(data = model))
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            Timber.tag("ADS_TEST").e(exception)
            Timber.tag("ADS_TEST").d("Error while showing ad dialog!")
        }
    }

    override fun onSecondAction() {
        // Nothing to do by default
    }

    override fun onThirdAction() {
        // Nothing to do by default
    }

    override fun onFourthAction() {
        // Nothing to do by default
    }

    override fun onFifthAction() {
        // Nothing to do by default
    }

    override fun onSixthAction() {
        // Nothing to do by default
    }

    override fun onSeventhAction() {
        // Nothing to do by default
    }

    override fun onEighthAction() {
        // Nothing to do by default
    }

    override fun onNinthAction() {
        // Nothing to do by default
    }

    override fun onTenthAction() {
        // Nothing to do by default
    }

    override fun onEleventhAction() {
        // Nothing to do by default
    }

    /**
     * Final, so every subclass reports false.
     */
    final override fun isReady(): Boolean {
        return false
    }

    override fun setTimestamp(timestamp: Long, isMadridGps: Boolean) {
        // Nothing to do by default
    }

    override fun onPoiIdSelected(poiId: Long?) {
        // Nothing to do by default
    }

    override fun onPoiSelected(behaviour: String, model: PoiDisplayModel?) {
        // Nothing to do by default
    }

    override fun onFeatureSelected(startupAction: (() -> Any)?) {
        // Nothing to do by default
    }

    override fun getPairForIndex(index: Int): Pair<*, *>? {
        // Nothing to do by default
        return null
    }

    override fun showList(items: List<*>) {
        // Nothing to do by default
    }

    fun isActive(): Boolean {
        return false
    }

    override fun updateCounters(index: Int, itemSize: Int, addItem: Boolean) {
        // Nothing to do by default
    }

    override fun showItems(items: ArrayList<*>) {
        val defaultDialogDisplayModelList = ArrayList(items.filterIsInstance<DefaultDialogDisplayModel>())
        // The previous dialog is dismissed before its handler is replaced, because nothing else
        // keeps a reference to dismiss it later.
        dialogSequenceHandler?.dialog?.dismiss()
        // onShowDialog returns null here unless a subclass overrides getPairForIndex.
        dialogSequenceHandler = DialogSequenceHandler(
            context = this,
            items = defaultDialogDisplayModelList,
            onComplete = null
        )
        // A screen view is sent only for a single item that is not one of the four excluded types.
        // Empty lists and lists of two or more send nothing here.
        if (defaultDialogDisplayModelList.size == 1) {
            defaultDialogDisplayModelList.first().let { defaultDialogDisplayModel ->
                if (defaultDialogDisplayModel !is DefaultIncentive.LanguageIncentive &&
                    defaultDialogDisplayModel !is DefaultIncentive.SubscriptionGenericError &&
                    defaultDialogDisplayModel !is DefaultIncentive.SubscriptionPaymentError &&
                    defaultDialogDisplayModel !is DefaultIncentive.FavouriteDialog) {
                    // The pair may come back directly or through the callback. Each path passes it
                    // to sendScreenViewEvent.
                    analyticsHelper.sendScreenView(
                        analyticsAppStructure = AnalyticsAppStructure.IncentivePermission,
                        onTrackEventTriggered = { pair -> pair?.let { sendScreenViewEvent(it) } },
                        onHomeAdImpression = null
                    )?.let { pair ->
                        this.sendScreenViewEvent(pair)
                    }
                }
            }
        }
    }
}
