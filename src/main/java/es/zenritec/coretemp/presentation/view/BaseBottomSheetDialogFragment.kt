/*
 * Base for bottom sheet dialogs whose view comes from a ViewBinding, sharing the ViewModel lookup,
 * expand-time background reshaping and screenFlow forwarding of the Compose-based sheet. Here the
 * ViewModel lives in the activity's store, and binding exists only from onCreateView to
 * onDestroyView, with initViews run in between. Each resume applies initialState and, when
 * getAnalyticsStructure gives a structure, sends a screen view whose returned data logScreenView
 * shows as a debug message.
 */
package es.zenritec.coretemp.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.clima.weatherapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.extensions.showDebugMessage
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import kotlin.Pair

abstract class BaseBottomSheetDialogFragment<VM : BaseViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Null outside the span from onCreateView to onDestroyView, so code running then must not
     * assume a view.
     */
    var binding: VB? = null
    lateinit var viewModel: VM

    @Inject
    lateinit var screenFlowHandler: ScreenFlowContract

    @Inject
    lateinit var interstitialInteractor: InterstitialInteractorContract

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var billingProvider: BillingProvider

    /**
     * Re-applied to the ViewModel on every onResume; null unless overridden.
     */
    open val initialState: Any?
        get() = null

    /**
     * Invoked with the fragment's layoutInflater and no container; the dialog attaches the
     * returned root.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * Called after binding is set and before the root is returned, so overrides may use binding
     * but the view is not attached yet.
     */
    open fun initViews() {
    }

    /**
     * The concrete class must extend this one directly with a concrete ViewModel class as first
     * type argument, or the casts below throw.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel class is taken from the subclass's first type argument.
        val viewModelClass: Class<VM> =
            (this::class.java.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<VM>
        // The activity's store shares one instance with the activity and with other fragments
        // asking for the same class there, so it outlives this sheet's dismissal.
        viewModel = createViewModelLazy(viewModelClass.kotlin, { requireActivity().viewModelStore }).value
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        val listener: BottomSheetBehavior.BottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // True on every transition into the expanded state, so the background is
                    // rebuilt each time.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        // Rebuilds the background with the sheet shape, keeping the current colours and stroke.
                        val shapeAppearanceModel =
                            ShapeAppearanceModel.builder(
                                context,
                                0,
                                R.style.BottomSheetShapeAppearance
                            )
                                .build()
                        // Requires a MaterialShapeDrawable background; the replacement is one too,
                        // keeping later expansions valid.
                        val currentMaterialShapeDrawable =
                            bottomSheet.background as MaterialShapeDrawable
                        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
                        newMaterialShapeDrawable.initializeElevationOverlay(context)
                        newMaterialShapeDrawable.setFillColor(currentMaterialShapeDrawable.fillColor)
                        newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.tintList)
                        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
                        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
                        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
                        bottomSheet.background = newMaterialShapeDrawable
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        behavior.addBottomSheetCallback(listener)
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = bindingInflater.invoke(layoutInflater)
        this.binding = binding
        initViews()
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        viewModel.applyArguments(initialState)
        // A null structure skips the screen view; a non-null pair returned by sendScreenView goes
        // to logScreenView, while the track and ad-impression callbacks are ignored.
        getAnalyticsStructure()?.let { appStructure ->
            analyticsHelper.sendScreenView(
                analyticsAppStructure = appStructure,
                onTrackEventTriggered = { },
                onHomeAdImpression = { }
            )?.also { logScreenView(it) }
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive its view.
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, binding the screenFlow observer to the started span
        // of the view lifecycle.
        viewLifecycleOwner.observeLiveData(viewModel.screenFlow) { event ->
            screenFlowHandler.handleFragmentFlow(this, event)
        }
    }

    final override fun onStop() {
        super.onStop()
        viewLifecycleOwner.removeObserversFromList(listOf(viewModel.screenFlow))
    }

    /**
     * Returning null opts this sheet out of the screen view sent in onResume.
     */
    abstract fun getAnalyticsStructure(): AnalyticsAppStructure?

    fun trackDisplayEvent(eventTrackDisplayModel: EventTrackDisplayModel) {
        // Only a non-null result from sendEvent is logged; the empty lambda ignores the event
        // callback.
        analyticsHelper.sendEvent(eventTrackDisplayModel) {
        }?.also { logScreenView(it) }
    }

    /**
     * A null or non-Pair argument makes the unchecked cast throw; that and any failure building
     * the message are recorded in Crashlytics instead of crashing.
     */
    fun logScreenView(data: Pair<*, *>?) {
        try {
            val debugMessage =
                AnalyticsHelper.buildDebugMessage(null, data as Pair<String, Bundle>)
            context?.showDebugMessage("ScreenView event Call", debugMessage)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }
}
