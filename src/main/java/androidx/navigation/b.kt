/*
 * Bundles many unrelated no-argument actions into one Function0, where the integer kind picks the
 * branch to run on the single stored receiver. Each branch casts the receiver to the type it
 * needs. A kind paired with a receiver of another type therefore fails with a ClassCastException
 * only when invoke runs, not when the object is built. Branches run only for side effects return
 * Unit, while the rest return a value read from the receiver, such as a ViewModelStore, a page
 * index or a wrapped context. Any kind outside 0..28 falls through to the filter-reset branch.
 */
package androidx.navigation

import android.content.ContextWrapper
import android.webkit.WebView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.internal.NavDestinationImpl
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.airquality.presentation.view.AirQualitySelectorBottomSheetDialog
import es.zenritec.core.presentation.composable.component.WebContent
import es.zenritec.core.presentation.composable.component.WebViewState
import es.zenritec.core.presentation.extensions.getLocale
import es.zenritec.core.presentation.extensions.wrapWithLocale
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseActivity
import es.zenritec.coretemp.presentation.view.BaseBottomComposeSheetDialogFragment
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar
import es.zenritec.coretemp.presentation.view.customview.CustomBottomSheetDialog
import es.zenritec.coretemp.presentation.view.customview.NavigationAnimatedController
import es.zenritec.coretemp.presentation.view.feature.BaseComponentActivity
import es.zenritec.coretemp.presentation.view.feature.sortdialog.SortBottomSheetDialog
import es.zenritec.coretemp.presentation.viewmodel.feature.legend.LegendViewModel
import es.zenritec.editorialcontent.presentation.view.EditorialContentFragment
import es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel
import es.zenritec.filters.presentation.view.FilterFragment
import es.zenritec.filters.presentation.viewmodel.FilterViewModel
import kotlinx.coroutines.flow.update
import java.util.Locale
import java.util.concurrent.Callable

/** Runs one of several single-receiver actions, selected by [kind]. */
class b(val receiver: Any?, val kind: Int) : Function0<Any?> {

    /**
     * The receiver is typed Any? and checked only by the cast in the chosen branch; kind never
     * changes, so one instance runs the same branch on every call.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> NavBackStackEntry.a(receiver as NavBackStackEntry)
            1 -> NavHostFragment.j(receiver as NavHostFragment)
            2 -> NavDestinationImpl.b(receiver as String)
            3 -> RoomDatabase.b(receiver as Callable<*>)
            4 -> SharedSQLiteStatement.a(receiver as SharedSQLiteStatement)
            5 -> AndroidSQLiteDriverConnectionPool.b(receiver as AndroidSQLiteDriverConnectionPool)
            6 -> SavedStateRegistryController.Companion.a(receiver as SavedStateRegistryOwner)
            7 -> FrameworkSQLiteOpenHelper.b(receiver as FrameworkSQLiteOpenHelper)
            8 -> WorkContinuationImpl.a(receiver as WorkContinuationImpl)
            // Returns the stored time, in milliseconds, of the last cancel-all, read through the
            // preference helper.
            9 -> (receiver as PreferenceUtils).getLastCancelAllTimeMillis()
            10 -> WorkManagerImpl.a(receiver as WorkManagerImpl)
            // The cast requires the painter's held value to be an ImageRequest; anything else
            // throws at this point.
            11 -> (receiver as AsyncImagePainter).o.value as ImageRequest
            12 -> {
                (receiver as AirQualitySelectorBottomSheetDialog).dismiss()
                Unit
            }
            13 -> {
                val string = receiver as AnnotatedString
                string.getStringAnnotations("URL_TAG", 0, string.length).firstOrNull()
                Unit
            }
            14 -> {
                // A null WebView is accepted: the safe call turns the branch into a no-op instead
                // of throwing.
                val view = receiver as WebView?
                view?.goBack()
                Unit
            }
            // The state's current content must be a WebContent, or the cast throws.
            15 -> (receiver as WebViewState).contentState.value as WebContent
            16 -> throw NullPointerException()
            17 -> {
                val helper = receiver as ShareHelper
                val context = helper.context
                // Reads the locale tag from string resources, resolves it to a Locale, and returns
                // the second element of the pair from wrapWithLocale; that element must be a
                // ContextWrapper.
                val string = context.getString(com.clima.weatherapp.R.string.locale)
                val locale: Locale = context.getLocale(string)
                helper.context.wrapWithLocale(locale).second as ContextWrapper
            }
            18 -> {
                (receiver as BaseActivity).handleAction()
                Unit
            }
            // Returns the sheet's ViewModelStore itself rather than Unit.
            19 -> (receiver as BaseBottomComposeSheetDialogFragment).viewModelStore
            20 -> {
                val fragment: BaseFragment = receiver as BaseToolbarFragment
                // Any exception from the binding lookup or the toolbar setup goes to Crashlytics
                // and is swallowed, so the caller still gets Unit instead of a crash.
                try {
                    fragment.configureToolbar(fragment.toolbarBinding().toolbar, null)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
                Unit
            }
            21 -> {
                (receiver as AnimatedTabBar).isClickable = true
                Unit
            }
            22 -> {
                (receiver as CustomBottomSheetDialog).dismiss()
                Unit
            }
            23 -> {
                val navigationIndicator = (receiver as NavigationAnimatedController).binding.navigationIndicator
                navigationIndicator.makeVisible()
                Unit
            }
            24 -> {
                (receiver as BaseComponentActivity).activeDialog = null
                Unit
            }
            25 -> {
                (receiver as SortBottomSheetDialog).dismiss()
                Unit
            }
            26 -> {
                (receiver as LegendViewModel).screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack)
                Unit
            }
            27 -> {
                val fragment = receiver as EditorialContentFragment
                (fragment.getViewModel() as EditorialContentViewModel).loadContent(fragment.contentArgs)
                Unit
            }
            // Returns the pager's current page index as an Int.
            28 -> (receiver as PagerState).currentPage
            else -> {
                // Default branch: every kind other than 0..28, negative values included, lands
                // here and needs a FilterFragment receiver.
                val fragment: BaseFragment = receiver as FilterFragment
                val filter: AnalyticsAppStructure.Filter = (fragment.getViewModel() as FilterViewModel).getAnalyticsStructure()
                // Tracks a select_filter_view click, filling two slots from the filter's analytics
                // parameters under productView and profileType. The parameters must be a
                // LinkedHashMap, and a missing key leaves that slot null.
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        "click", "select", "select_filter_view", "filter", null,
                        null, null, null, null, (filter.parameters() as LinkedHashMap<*, *>)["productView"] as String?, null,
                        (filter.parameters() as LinkedHashMap<*, *>)["profileType"] as String?
                    )
                )
                val model = fragment.getViewModel() as FilterViewModel
                // Resets only the filters field to the view model's defaults inside an atomic
                // update, keeping every other field of the state unchanged.
                model.uiState.update { it.copy(filters = model.defaultFilters) }
                Unit
            }
        }
    }
}
