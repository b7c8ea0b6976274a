/*
 * Packs many small no-argument factories into one Function0, where b chooses which one invoke
 * runs. Values 0 through 25 each have a branch, and any other value, including negatives, falls to
 * the else. Most branches delegate to a static helper, while a few build a new object on every
 * call or return Unit. No state is kept between calls, so each invoke repeats its work.
 */
package androidx.lifecycle

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.work.Constraints
import androidx.work.NetworkType
import com.skydoves.balloon.Balloon
import es.zenritec.coretemp.presentation.view.feature.BaseComponentActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigActivity
import es.zenritec.widget.WidgetWorkManager
import kotlin.text.CharDirectionality
import okhttp3.OkHttpClient

class k_2(@JvmField val b: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (b) {
            0 -> {
                return ViewModelLazy.a()
            }
            1 -> {
                return LocalLifecycleOwnerKt.a()
            }
            2 -> {
                return LocalViewModelStoreOwner.a()
            }
            3 -> {
                return NavBackStackEntryImpl.c()
            }
            4 -> {
                return NavBackStackEntryImpl.b()
            }
            5 -> {
                return TriggerBasedInvalidationTracker.e()
            }
            6 -> {
                return TriggerBasedInvalidationTracker.b()
            }
            7 -> {
                return TriggerBasedInvalidationTracker.a()
            }
            8 -> {
                return TriggerBasedInvalidationTracker.f()
            }
            9 -> {
                return TriggerBasedInvalidationTracker.d()
            }
            10 -> {
                return SavedStateRegistryImpl.b()
            }
            11 -> {
                return FrameworkSQLiteDatabase.v()
            }
            12 -> {
                return FrameworkSQLiteDatabase.s()
            }
            13 -> {
                // A new client with default settings is built on each call, so no connection pool
                // is shared between results.
                return OkHttpClient()
            }
            14 -> {
                return Balloon.h()
            }
            15 -> {
                return Balloon.n()
            }
            16 -> {
                return Balloon.j()
            }
            17 -> {
                // The static field is read for its side effect only.
                BaseComponentActivity.defaultFlag
                return Unit
            }
            18 -> {
                // Each call yields a fresh state starting at false, which uses the default
                // structural equality policy.
                return mutableStateOf(false)
            }
            19 -> {
                return Unit
            }
            20 -> {
                return Unit
            }
            21 -> {
                return Unit
            }
            22 -> {
                // The static field is read for its side effect only.
                WidgetConfigActivity.DEFAULT_VALUE
                return Unit
            }
            23 -> {
                // WorkManager constraints requiring a connected network; branch 24 builds the same
                // constraints after its field read.
                return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            }
            24 -> {
                // The static field is read for its side effect only.
                WidgetWorkManager.TAG
                return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            }
            25 -> {
                return LocalSavedStateRegistryOwnerKt.a()
            }
            else -> {
                // Maps each CharDirectionality entry by its value field. The map is rebuilt on
                // each call, and if two entries ever shared a value, the later one would win.
                return CharDirectionality.entries.associateBy { it.value }
            }
        }
    }
}
