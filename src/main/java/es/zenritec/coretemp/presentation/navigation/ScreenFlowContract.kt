package es.zenritec.coretemp.presentation.navigation

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Carries out a screen flow for an activity or a fragment (the app's ScreenFlowHandler).
 */
interface ScreenFlowContract {
    fun handleActivityFlow(activity: Activity, screenFlowStatus: ScreenFlowStatus)

    fun handleFragmentFlow(fragment: Fragment, screenFlowStatus: ScreenFlowStatus)
}
