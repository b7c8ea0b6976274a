package androidx.navigation

import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

/** Runs one of two actions on a shared [Ref.ObjectRef], selected by [kind]. */
class i(val ref: Ref.ObjectRef<*>, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kind 0 expects a String value; every other kind expects a List.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> NavGraphNavigator.c(ref, value as String)
            else -> AmbiguousColumnResolver.c(ref, value as List<*>)
        }
    }
}
