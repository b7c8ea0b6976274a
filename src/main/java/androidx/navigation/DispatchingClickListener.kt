/*
 * Routes a View click to one of many handlers, chosen by an integer code fixed at construction.
 * onClick switches on kind, casts target to the type that code expects, and then either forwards
 * target and the view to a static method or reads fields of target. Kinds 0 to 21 each have their
 * own branch, and any other value finishes target as an Activity. Only whoever builds the listener
 * keeps each kind paired with the right target type.
 */
package androidx.navigation

import android.app.Activity
import android.view.View

import com.google.android.material.datepicker.MaterialDatePicker
import com.jwplayer.pub.ui.models.VttCue

import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.view.customview.DispatchingRunnable
import es.zenritec.coretemp.presentation.view.customview.FullScreenIncentiveHandler
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout
import es.zenritec.coretemp.presentation.view.feature.incentive.IncentiveFragment

import io.didomi.sdk.C6
import io.didomi.sdk.D1
import io.didomi.sdk.D5
import io.didomi.sdk.F7
import io.didomi.sdk.J6
import io.didomi.sdk.J7
import io.didomi.sdk.O4
import io.didomi.sdk.T4
import io.didomi.sdk.U1
import io.didomi.sdk.d9
import io.didomi.sdk.n8
import io.didomi.sdk.q1
import io.didomi.sdk.s4
import io.didomi.sdk.u4
import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.y6

/**
 * Holds no state beyond its two constructor values, so one instance does the same thing on every
 * click.
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * A target of the wrong runtime type for its kind fails with ClassCastException at click time,
     * not at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> Navigation.c(target as NavDirections, view)
            1 -> MaterialDatePicker.c(target as MaterialDatePicker, view)
            2 -> run {
                val host = target as com.jwplayer.ui.views.a.b
                // The clicked view must carry a VttCue as its tag. The cue's c value goes to the
                // adapter before C0(false) and then a() run on it.
                val vttCue = view.tag as VttCue
                val presenter = host.e
                val code = vttCue.c
                val vttAdapter = presenter.k
                vttAdapter.c(code)
                presenter.C0(false)
                vttAdapter.a()
            }
            3 -> run {
                val settingsPresenter = target as com.jwplayer.ui.views.a.c
                // The callback is optional, and with p null the click does nothing.
                val callback = settingsPresenter.p
                if (callback != null) {
                    callback.run()
                }
            }
            4 -> (target as e).invoke()
            5 -> {
                val incentiveHandler = target as FullScreenIncentiveHandler
                // Both actions are optional and run independently, close before click, so a
                // handler with only one of them set still reacts.
                val closeAction = incentiveHandler.closeAction
                if (closeAction != null) {
                    closeAction.invoke()
                }
                val clickAction = incentiveHandler.clickAction
                if (clickAction != null) {
                    clickAction.invoke()
                }
            }
            6 -> {
                val searchBoxLayout = target as SearchBoxLayout
                val isSearchMode = searchBoxLayout.isSearchMode
                val searchBarComponentBinding = searchBoxLayout.binding
                // Outside search mode the click clears the field and focuses it. Inside search
                // mode the follow-up work is posted to the edit text's queue, so it runs after
                // this click returns rather than during it.
                if (!isSearchMode) {
                    searchBarComponentBinding.searchEditText.getText().clear()
                    val view1: View = searchBarComponentBinding.searchEditText
                    // Only take focus when the field can actually receive it
                    if (view1.isShown() && view1.isFocusable() && view1.isEnabled()) {
                        view1.requestFocus()
                    }
                } else {
                    searchBarComponentBinding.searchEditText.post(
                        DispatchingRunnable(
                            searchBoxLayout,
                            0
                        )
                    )
                }
            }
            7 -> {
                val incentiveFragment = target as IncentiveFragment
                (incentiveFragment.getActivity() as? MainListener)?.onIncentiveClick()
            }
            // Kinds 10, 18 and 21 call a method on one class but cast target to a different type.
            8 -> C6.j(target as C6, view)
            9 -> D5.c(target as D5, view)
            10 -> F7.b(target as U1, view)
            11 -> J6.o(target as J6, view)
            12 -> J7.h(target as J7, view)
            13 -> O4.c(target as O4, view)
            14 -> T4.c(target as T4, view)
            15 -> io.didomi.sdk.c.c(target as io.didomi.sdk.c, view)
            16 -> d9.j(target as d9, view)
            17 -> n8.i(target as n8, view)
            18 -> s4.d(target as q1, view)
            19 -> u4.c(target as u4, view)
            20 -> DidomiToggle.a(target as DidomiToggle, view)
            21 -> y6.c(target as D1, view)
            else -> (target as Activity).finish()
        }
    }
}
