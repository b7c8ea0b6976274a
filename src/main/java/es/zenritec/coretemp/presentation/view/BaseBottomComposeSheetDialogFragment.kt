/*
 * Base for bottom sheet dialogs whose body is the Compose function Content supplied by subclasses.
 * onCreate resolves the ViewModel from the subclass's type argument, onCreateDialog reshapes the
 * sheet background whenever it expands, and onCreateView hosts Content in a ComposeView. Each
 * resume pushes initialState into the ViewModel, and while started its screenFlow events go to
 * screenFlowHandler. The lifecycle overrides are final, so subclasses customise only through
 * Content and initialState.
 */
package es.zenritec.coretemp.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import com.clima.weatherapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.extensions.showDebugMessage
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import kotlin.Pair

abstract class BaseBottomComposeSheetDialogFragment<VM : BaseViewModel> : BottomSheetDialogFragment() {

    lateinit var viewModel: VM

    /**
     * Handed to viewModel.applyArguments on every onResume; null unless overridden.
     */
    open val initialState: Any?
        get() = null

    @Inject
    lateinit var screenFlowHandler: ScreenFlowContract

    @Inject
    lateinit var interstitialInteractor: InterstitialInteractorContract

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Composable
    abstract fun Content()

    /**
     * Needs the concrete class to extend this one directly with a concrete ViewModel class as
     * first type argument, or the casts below throw.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel class is taken from the subclass's first type argument.
        val viewModelClass: Class<VM> =
            (this::class.java.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<VM>
        // The fragment's own store scopes the ViewModel to this sheet rather than the activity;
        // .value creates it at once instead of leaving it lazy.
        viewModel = createViewModelLazy(viewModelClass.kotlin, { viewModelStore }).value
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog, whose
        // behavior carries the callback.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        val listener: BottomSheetBehavior.BottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // True on every transition into the expanded state, so the background is
                    // replaced each time, not only the first.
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
                        // so later expansions still pass this cast.
                        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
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
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Qualified because inside apply, this refers to the ComposeView.
                this@BaseBottomComposeSheetDialogFragment.Content()
            }
        }

    final override fun onResume() {
        super.onResume()
        viewModel.applyArguments(initialState)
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
     * A null or non-Pair argument makes the unchecked cast throw; that and any failure building
     * the message are recorded in Crashlytics instead of crashing, and the message shows only
     * while a context exists.
     */
    fun sendScreenViewEvent(data: Pair<*, *>?) {
        try {
            val debugMessage =
                AnalyticsHelper.buildDebugMessage(null, data as Pair<String, Bundle>)
            context?.showDebugMessage("ScreenView event Call", debugMessage)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }
}
