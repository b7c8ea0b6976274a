/*
 * Groups stateless helpers that callers use in place of inline code: string concatenation through
 * StringBuilder, small integer and float formulas, Compose calls that create an object and store
 * it as the composer's remembered value, a reflective property-reference factory call, and
 * resource release. The object holds no fields, so calls never affect one another. Helpers that
 * receive a StringBuilder append to the caller's builder, while the others start a new one. The
 * remembered-value helpers expect to run inside composition, at a slot where the composer is
 * waiting for a new value to be stored.
 */
package androidx.compose.ui.graphics

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

/** Shared helpers called as h_2.x(...). */
object h_2 {

fun A(strb: StringBuilder, str1: String, str2: String, str3: String) {
    strb.append(str1)
    strb.append(str2)
    strb.append(str3)
}

fun B(strb: StringBuilder, str1: String, str2: String, str3: String, str4: String) {
    strb.append(str1)
    strb.append(str2)
    strb.append(str3)
    strb.append(str4)
}

fun C(): Array<StackTraceElement> {
    return Throwable().stackTrace
}

fun D(a: Int, b: Int, c: Int, d: Int): Int {
    // Integer division runs first and truncates, so a=7, b=2, c=3, d=1 gives 7/2=3, then 3*3=9,
    // then 9+1=10. A b of zero throws ArithmeticException.
    return (a / b * c) + d
}

fun a(x: Float, a: Float, y: Float, b: Float): Float {
    // Solves y = x*a + b*result for result, so x=2, a=3, y=10, b=2 gives (10-6)/2=2. A b of zero
    // gives infinity or NaN rather than throwing.
    return (y - (x * a)) / b
}

fun b(a: Int, b: Int, c: Int, d: Int): Int {
    // Multiplication comes before division, so a=7, b=2, c=3, d=1 gives 14/3=4, plus 1 = 5. This
    // differs from D for the same inputs, and a*b can overflow and wrap.
    return ((a * b) / c) + d
}

fun c(list: List<*>, a: Int, b: Int): Int {
    return (list.size * a) + b
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun d(
    scope: Placeable.PlacementScope,
    placeable: Placeable,
    base: Placeable,
    offset: Long
): Long {
    // Shifts offset by half the gap between each allotted size and measured size. A width of 100
    // and a measured width of 80 add 10 to x. An odd gap loses the half pixel to truncation.
    return (IntOffset(offset) + IntOffset((base.width - base.measuredWidth) / 2, (base.height - base.measuredHeight) / 2)).packedValue
}

// Creates the state and stores it as the composer's remembered value.
fun e(value: Unit, composer: Composer): MutableState<Unit> {
    // The value is always Unit, so structural equality would never report a change;
    // neverEqualPolicy makes every write invalidate the readers.
    val state = mutableStateOf(value, neverEqualPolicy())
    composer.updateRememberedValue(state)
    return state
}

fun f(composer: Composer): ConstraintLayoutScope {
    // Same create-then-remember pattern as e, here and in g and h; the stored instance is what
    // later recompositions read back from the slot.
    val scope = ConstraintLayoutScope()
    composer.updateRememberedValue(scope)
    return scope
}

internal fun g(composer: Composer, scope: ConstraintLayoutScope): ConstraintSetForInlineDsl {
    val dsl = ConstraintSetForInlineDsl(scope)
    composer.updateRememberedValue(dsl)
    return dsl
}

internal fun h(density: Density, composer: Composer): Measurer2 {
    val measurer = Measurer2(density)
    composer.updateRememberedValue(measurer)
    return measurer
}

fun i(list: ArrayList<*>, index: Int): Any? {
    val size = list.size
    // The index counts back from the end: index 1 returns the last element, and index 0 reads
    // position size, which throws IndexOutOfBoundsException.
    return list[size - index]
}

fun j(char: Char, prefix: String, suffix: String): String {
    // The char is appended last, after prefix and suffix, despite being the first parameter.
    return StringBuilder(prefix).append(suffix).append(char).toString()
}

fun k(trimEnd: Int, trimStart: Int, str: String): String {
    // Drops trimStart characters from the front and trimEnd from the back: "hello" with trimStart
    // 1 and trimEnd 2 takes substring(1, 3), which is "el". Throws if the two together exceed the
    // length.
    return str.substring(trimStart, str.length - trimEnd)
}

fun l(value: Int, suffix: String): String {
    return value.toString() + suffix
}

fun m(int: Int, prefix: String, mid: String, suffix: String): String {
    // Output order is prefix, number, mid, suffix: "a", 5, "b", "c" gives "a5bc".
    return StringBuilder(prefix).append(int).append(mid).append(suffix).toString()
}

fun n(int: Int, str1: String, str2: String, str3: String, str4: String): String {
    return StringBuilder(str1).append(str2).append(str3).append(int).append(str4).toString()
}

fun o(count: Int, format: String, expression: String, args: Array<Any?>): String {
    // The first count elements are kept. A larger count pads with nulls, and a negative one throws.
    val copy = Arrays.copyOf(args, count)
    // String.format uses the default locale, so number formatting follows the device settings.
    return String.format(format, *copy)
}

fun p(value: Int, strb: StringBuilder): String {
    // toHexString treats the int as unsigned, giving -1 as "ffffffff" and 255 as "ff". The hex
    // text is added to the caller's builder, which keeps it.
    strb.append(java.lang.Integer.toHexString(value))
    return strb.toString()
}

fun q(file: File, prefix: String): String {
    // The File is appended through its toString, which is its path.
    return StringBuilder(prefix).append(file).toString()
}

fun r(value: Any?, prefix: String): String {
    // A null value appends the text "null".
    return StringBuilder(prefix).append(value).toString()
}

fun s(a: String, b: String, c: String): String {
    return a + b + c
}

fun t(str1: String, str2: String, str3: String, str4: String, str5: String): String {
    return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString()
}

fun u(strb: StringBuilder, list: List<*>, char: Char): String {
    // The list is appended in its toString form, such as "[a, b]".
    strb.append(list)
    strb.append(char)
    return strb.toString()
}

fun v(int: Int, str1: String, str2: String, str3: String, str4: String): StringBuilder {
    // Returns the builder itself, not a String, so the caller can keep appending.
    return StringBuilder(str1).append(str2).append(str3).append(int).append(str4)
}

fun w(str1: String, str2: String, str3: String, str4: String, str5: String): StringBuilder {
    return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5)
}

fun x(
    clazz: Class<*>,
    str1: String,
    str2: String,
    flags: Int,
    factory: ReflectionFactory
): KMutableProperty1<*, *> {
    // Builds a property reference from the owner class, name, signature and flags, and passes it
    // through the factory to get the KMutableProperty1.
    return factory.mutableProperty1(MutablePropertyReference1Impl(clazz, str1, str2, flags))
}

// Releases the resource; executors are shut down and awaited until they terminate.
fun y(closeable: AutoCloseable?) {
    // A null argument matches no branch and reaches the else, throwing IllegalArgumentException.
    when (closeable) {
        is AutoCloseable -> closeable.close()
        is ExecutorService -> if (closeable !== ForkJoinPool.commonPool()) {
            var isTerminated = closeable.isTerminated
            if (!isTerminated) {
                closeable.shutdown()
                var interrupted = false
                while (!isTerminated) {
                    try {
                        // Each wait lasts up to one day; the loop repeats until the executor
                        // reports termination.
                        isTerminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            // Only the first interrupt escalates to shutdownNow; later interrupts
                            // just continue waiting.
                            closeable.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt flag that the caught exception cleared, so callers
                    // still see it.
                    Thread.currentThread().interrupt()
                }
            }
        }
        is TypedArray -> closeable.recycle()
        is MediaMetadataRetriever -> closeable.release()
        is MediaDrm -> closeable.release()
        else -> throw IllegalArgumentException()
    }
}

fun z(clazz: Class<*>, strb: StringBuilder, str: String) {
    // Class.getName gives the binary name, so a nested class appears with a dollar sign separator.
    strb.append(clazz.name)
    strb.append(str)
}
}
