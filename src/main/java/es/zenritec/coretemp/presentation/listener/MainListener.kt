/*
 * Declares what an implementer must offer to fragments and helpers. It answers state queries such
 * as permission, visibility, readiness, availability and connection. It shows point details,
 * bottom info, dialogs, feedback and action images. It receives point, feature and numbered-action
 * selections, and opens or navigates to URIs. Every member is abstract. Only showPoiInfo has
 * default arguments, all false, so callers may pass just the point code.
 */
package es.zenritec.coretemp.presentation.listener

import android.net.Uri

import androidx.navigation.NavController

import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BottomInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment

interface MainListener {
    fun showPoiInfo(
        poiCode: String,
        showAnimation: Boolean = false,
        isFavorite: Boolean = false,
        showLocationIcon: Boolean = false,
        shouldLoadAd: Boolean = false,
        extraOption: Boolean = false
    )

    fun updateCounters(
        newWednesdayCounter: Int,
        newFeaturesCounter: Int,
        fromPolicy: Boolean
    )

    fun hasPermission(): Boolean

    fun isVisible(): Boolean

    fun isReady(): Boolean

    fun setLoading(loading: Boolean)

    /**
     * Nullable, so callers must handle there being no current fragment.
     */
    fun getCurrentFragment(): BaseFragment<*, *>?

    fun showBottomInfo(bottomInfoDisplayModel: BottomInfoDisplayModel)

    fun showDialogInfo(dialogInfoDisplayModel: DialogInfoDisplayModel)

    fun showFeedback(feedbackDisplayModel: FeedbackDisplayModel)

    fun showActionImageInfo(actionImageInfoDisplayModel: ActionImageInfoDisplayModel)

    fun isEnabled(): Boolean

    fun isAvailable(): Boolean

    fun onPoiSelected(poiCode: String, poi: PoiDisplayModel?)

    fun onFirstAction()

    fun onSecondAction()

    fun onThirdAction()

    fun onFourthAction()

    fun onFifthAction()

    fun onSixthAction()

    fun onSeventhAction()

    fun onEighthAction()

    fun onNinthAction()

    fun onTenthAction()

    fun onEleventhAction()

    /**
     * The feature lambda is nullable, so implementations must cope with receiving no feature.
     */
    fun onFeatureSelected(feature: (() -> Any)?)

    fun showItems(items: ArrayList<*>)

    fun showList(items: List<*>)

    fun hasConnection(): Boolean

    /**
     * The id is nullable; implementations must decide what a null selection means.
     */
    fun onPoiIdSelected(poiId: Long?)

    fun setTimestamp(timestamp: Long, fallback: Boolean)

    /**
     * May return null, so callers need a fallback when no pair exists for the index.
     */
    fun getPairForIndex(poiIndex: Int): Pair<*, *>?

    fun openUri(uri: Uri)

    /**
     * The controller may be null, so implementations must handle navigating without one.
     */
    fun navigateToUri(navController: NavController?, uri: Uri)
}
