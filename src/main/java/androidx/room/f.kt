/*
 * Turns a captured no-argument block into a one-argument function: kind 0 hands it and a SQLite
 * connection to RoomDatabase.a, kind 1 runs it if present and returns Unit, and other kinds return
 * its result.
 */
package androidx.room

import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/** One-argument function whose body is chosen by [kind], wrapping the captured [block]. */
public class f(
    @JvmField val block: Function0<Any?>?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return RoomDatabase.a(block, p1 as SQLiteConnection)
            }
            1 -> {
                (p1 as Boolean)
                block?.invoke()
                return Unit
            }
            else -> {
                // A null block throws NullPointerException here.
                return block!!.invoke()
            }
        }
    }
}
