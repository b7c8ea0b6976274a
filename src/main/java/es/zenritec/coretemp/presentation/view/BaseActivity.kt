/*
 * Base for activities that pair a ViewBinding with a view model taken from the concrete subclass's
 * first type argument. attachBaseContext localizes the context from R.string.locale. onCreate then
 * inflates the binding, gets the view model, sets the content view, hides the system bars, builds
 * navigation and routes back presses. Last, it subscribes to screenFlow and passes launchArgs to
 * the view model. Loader states fade a loading container in or out, and every other state goes to
 * the injected ScreenFlowContract. The MainListener callbacks default to no-ops or false/null,
 * except back navigation and the loader.
 */
package es.zenritec.coretemp.presentation.view

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.getLocale
import es.zenritec.core.presentation.extensions.hideSystemBars
import es.zenritec.core.presentation.extensions.localizeContext
import es.zenritec.core.presentation.extensions.onBackPressed
import es.zenritec.core.presentation.extensions.showDebugDialog
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BottomInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.coretemp.presentation.viewmodel.activityViewModelLazy
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivity<VM : BaseViewModel, VB: ViewBinding> : AppCompatActivity(),
    MainListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    lateinit var binding: VB
    /**
     * Field-injected; observeScreenFlowState uses it for every non-loader state, and trackScreen
     * uses analyticsHelper.
     */
    @Inject
    lateinit var screenFlowHandler: ScreenFlowContract
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Called once in onCreate; the result becomes the content view.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * Passed to viewModel.applyArguments as the last step of onCreate.
     */
    open val launchArgs: Any?
        get() = null

    /**
     * Takes the last support fragment if it is a NavHostFragment and that host's first child if it
     * is a BaseFragment, and adds that fragment's page offset to the top of the visible window
     * frame. If no such fragment is found, the offset is 0. Example: page offset 24 and frame top
     * 63 give 87.
     */
    fun getStatusBarOffset(): Int {
        val navHostFragment =
            supportFragmentManager.fragments.lastOrNull() as? NavHostFragment
        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull() as? BaseFragment<*, *>
        val fragmentOffset = currentFragment?.getPageOffset() ?: DEFAULT_VALUE

        val visibleFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        return fragmentOffset + visibleFrame.top
    }

    final override fun attachBaseContext(base: Context) {
        // localizeContext returns a pair: the first item is the context handed to super and the
        // second is the configuration used as the override.
        val languageCode = base.getString(R.string.locale)
        val locale = getLocale(base, languageCode)
        val baseContext = base.localizeContext(locale)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        // Orientation 0 is Configuration.ORIENTATION_UNDEFINED, so the override does not pin an
        // orientation.
        baseContext.second.orientation = DEFAULT_VALUE

        // Applied before super.attachBaseContext, because ContextThemeWrapper refuses an override
        // once its resources have been created.
        applyOverrideConfiguration(baseContext.second)
        super.attachBaseContext(baseContext.first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and hideSystemUi, which both use
        // binding.root.
        binding = bindingInflater.invoke(layoutInflater)

        // The view model class is the first type argument of the concrete subclass
        viewModel = activityViewModelLazy(
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>).kotlin
        ).value

        setContentView(binding.root)
        hideSystemUi()
        setupNavigation()

        // Back presses go to handleBackPress, by default onFourthAction, which navigates up in the
        // nav host and finishes the activity when nothing is left to pop.
        onBackPressed { handleBackPress() }

        val languageCode = getString(R.string.locale)
        getLocale(this, languageCode)

        // Subscribed before applyArguments, so states the view model posts while handling the
        // arguments reach observeScreenFlowState.
        observeViewModel()
        viewModel.applyArguments(launchArgs)
    }

    open fun observeViewModel() {
        observeLiveData(viewModel.screenFlow, ::observeScreenFlowState)
    }

    /**
     * Sets up what the screen shows once its content view is in place; subclasses build their
     * navigation graph here.
     */
    open fun setupNavigation() {}

    open fun handleBackPress() = onFourthAction()

    open fun hideSystemUi(){
        hideSystemBars()
        // Below API 30 the legacy layout flags are also set on the root, letting content lay out
        // behind the system bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding.root.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // By default this detaches the screenFlow observer. A subclass that overrides it without
        // calling super leaves that observer attached.
        releaseAds()
    }

    override fun onResume() {
        super.onResume()

        val languageCode = getString(R.string.locale)
        getLocale(this, languageCode)
    }

    /**
     * ShowLoader passes its delay and isHome to setTimestamp, which fades the loading container
     * in. HideLoader fades it out. Every other state is passed, together with this activity, to
     * screenFlowHandler.
     */
    private fun observeScreenFlowState(state: ScreenFlowStatus) {
        when(state) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> setTimestamp(state.delay, state.isHome)
            is ScreenFlowStatus.CommonFlow.HideLoader -> hideLoadingIndicator()
            else -> screenFlowHandler.handleActivityFlow(this, state)
        }
    }

    fun trackScreen(analyticsAppStructure: AnalyticsAppStructure) {
        // The screen-view pair reaches logScreenView through the callback, and also through the
        // return value whenever that value is non-null.
        analyticsHelper.sendScreenView(analyticsAppStructure, { logScreenView(it) }, null)?.let {
            logScreenView(it)
        }
    }

    open fun releaseAds() {
        removeObserversFromList(
            listOf(
                viewModel.screenFlow
            )
        )
    }

    fun logScreenView(pair: Pair<*, *>?) {
        try {
            // A null or differently typed pair makes this cast throw. The catch below records the
            // exception to Crashlytics and logs it, so the activity does not crash. A dialog
            // appears only for a non-empty message.
            val message = AnalyticsHelper.buildDebugMessage(null, pair as Pair<String, Bundle>)
            if (message.isNotEmpty()){
                showDebugDialog(this, title = "ScreenView event Call", message = message)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            Timber.tag("ADS_TEST").e(exception)
            Timber.tag("ADS_TEST").e("Error while showing ad dialog!")
        }
    }

    open fun hideLoadingIndicator() = onSixthAction()

    override fun onFirstAction() { /* Not needed */ }
    override fun onSecondAction() { /* Not needed */ }
    override fun onThirdAction() { /* Not needed */ }
    /**
     * navigateUp returns false when the back stack has nothing to pop, and the activity then
     * finishes. If no nav_host_fragment view is found, nothing happens.
     */
    override fun onFourthAction() {
        (findViewById<FragmentContainerView>(R.id.nav_host_fragment))?.findNavController()?.let { navController ->
            if (!navController.navigateUp()) {
                finish()
            }
        }
    }
    override fun onFifthAction() { /* Not needed */ }

    /**
     * Fades the loading container out over 100 ms and then sets it to GONE; if the layout has no
     * loading_container, this does nothing.
     */
    override fun onSixthAction() {
        val root = binding.root
        root.findViewById<ConstraintLayout>(R.id.loading_container)?.let {
            AnimationHandler.fadeOut(
                view = it,
                duration = 100L,
                onEnd = { it.visibility = View.GONE }
            )
        }
    }

    override fun onSeventhAction() { /* Not needed */ }
    override fun onEighthAction() { /* Not needed */ }
    override fun onNinthAction() { /* Not needed */ }
    override fun onTenthAction() { /* Not needed */}
    override fun onEleventhAction() { /* Not needed */ }
    /**
     * Both arguments are passed in from ShowLoader; the container is faded in and set VISIBLE at
     * the end.
     */
    override fun setTimestamp(timestamp: Long, isFirstTime: Boolean) {
        val root = binding.root
        root.findViewById<ConstraintLayout>(R.id.loading_container)?.let {
            AnimationHandler.fadeIn(
                view = it,
                onEnd = { it.visibility = View.VISIBLE }
            )
        }
    }

    /**
     * These defaults report no current fragment, no connection and false for every flag, and they
     * ignore the other calls; subclasses override the ones they need.
     */
    override fun getCurrentFragment(): BaseFragment<*, *>? = null
    override fun navigateToUri(navController: NavController?, initialFragment: Uri) = Unit
    override fun openUri(uri: Uri) = Unit
    override fun hasConnection(): Boolean = false

    override fun isEnabled(): Boolean = false
    override fun isAvailable(): Boolean = false
    override fun isVisible(): Boolean = false
    override fun isReady(): Boolean = false
    fun hasFeature(): Boolean = false
    override fun hasPermission(): Boolean = false

    override fun updateCounters(defaultList: Int, detailList: Int, clear: Boolean) = Unit
    override fun onFeatureSelected(feature: (() -> Any)?) = Unit
    override fun showPoiInfo(uri: String, isImages: Boolean, hasImages: Boolean, isDetails: Boolean, forceOpen: Boolean, showSlider: Boolean) = Unit
    override fun showActionImageInfo(actionImageInfoDisplayModel: ActionImageInfoDisplayModel) = Unit
    override fun showBottomInfo(bottomInfoDisplayModel: BottomInfoDisplayModel) = Unit
    override fun showDialogInfo(dialogInfoDisplayModel: DialogInfoDisplayModel) = Unit
    override fun showFeedback(feedbackDisplayModel: FeedbackDisplayModel) = Unit
    override fun showList(items: List<*>) = Unit
    override fun showItems(items: ArrayList<*>) = Unit
    override fun setLoading(isLoading: Boolean) = Unit
    override fun onPoiSelected(behaviour: String, model: PoiDisplayModel?) = Unit
    override fun onPoiIdSelected(poiId: Long?) = Unit
    override fun getPairForIndex(index: Int): Pair<*, *>? = null

    companion object {
        /**
         * Used as the fallback page offset in getStatusBarOffset and as the orientation value in
         * attachBaseContext.
         */
        const val DEFAULT_VALUE = 0
    }
}
