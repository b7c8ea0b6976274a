/*
 * Adapts a captured one-argument callback to many argument shapes chosen by kind. Most kinds cast
 * the argument and forward it unchanged; others forward something derived from it or put in its
 * place, such as a sponsor display model, a pair's second item, a number as text, a fixed link,
 * null or a fixed string. Kinds 0, 1 and the final branch throw on a null callback, kind 15 turns
 * that into a null result, and the rest skip a null callback.
 */
package androidx.room

import androidx.compose.ui.text.AnnotatedString
import androidx.sqlite.SQLiteStatement
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import kotlin.Pair
import kotlin.jvm.functions.Function1

/** One-argument function whose body is chosen by [kind], mostly forwarding to the captured [callback]. */
public class g(
    @JvmField val callback: Function1<Any?, Any?>?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch but 15 returns Unit; negative kinds and kinds above 15 reach the final branch.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The raw query's binding function: the captured binder binds the statement.
                callback!!.invoke(argument as SQLiteStatement)
                return Unit
            }
            1 -> {
                (argument as Map<*, *>)
                callback!!.invoke(argument)
                return Unit
            }
            2 -> {
                (argument as String)
                // Unlike kind 1, a null callback is skipped here rather than throwing.
                callback?.invoke(argument)
                return Unit
            }
            3 -> {
                (argument as AnnotatedString.Range<String?>)
                // The annotation range is ignored; the same fixed link is forwarded every time,
                // and kind 4 does likewise with another link.
                callback?.invoke("https://leafletjs.com/index.html")
                return Unit
            }
            4 -> {
                (argument as AnnotatedString.Range<String?>)
                callback?.invoke("https://www.openstreetmap.org/copyright")
                return Unit
            }
            5 -> {
                // No cast here, so any value, including null, is forwarded.
                callback?.invoke(argument)
                return Unit
            }
            6 -> {
                val result = argument as Pair<Function0<Unit>, Float>
                callback?.invoke(result)
                return Unit
            }
            7 -> {
                (argument as SponsorType.SectionSponsor?)
                // The callback gets null when the sponsor is null or has no header; otherwise the
                // header's background, logo and text fields plus the sponsor id form the display
                // model.
                callback?.invoke(
                    argument?.let {
                        it.header?.let { sponsorInfo ->
                            SponsorDisplayModel(
                                sponsorInfo.backgroundUrl,
                                sponsorInfo.backgroundColor,
                                it.sponsorId,
                                sponsorInfo.logoUrl,
                                sponsorInfo.logoText,
                                sponsorInfo.logoTextColor
                            )
                        }
                    }
                )
                return Unit
            }
            8 -> {
                (argument as BaseError?)
                // The error is not forwarded; the callback always receives null.
                callback?.invoke(null)
                return Unit
            }
            9 -> {
                (argument as Pair<Any?, Any?>)
                // Only the second element goes on, e.g. Pair(3, "x") forwards "x".
                callback?.invoke(argument.second)
                return Unit
            }
            10 -> {
                (argument as EventTrackDisplayModel)
                callback?.invoke(argument)
                return Unit
            }
            11 -> {
                (argument as Int)
                // Forwarded as decimal text, e.g. 42 becomes "42".
                callback?.invoke(argument.toString())
                return Unit
            }
            12 -> {
                (argument as String)
                callback?.invoke(argument)
                return Unit
            }
            13 -> {
                (argument as String)
                callback?.invoke(argument)
                return Unit
            }
            14 -> {
                (argument as BaseError)
                callback?.invoke("")
                return Unit
            }
            15 -> {
                (argument as Throwable)
                // Keeps the recreated exception only if it carries the original message.
                val result = try {
                    val newException = callback!!.invoke(argument) as Throwable
                    // Example: for IllegalStateException("boom"), a result whose message is "boom"
                    // or "java.lang.IllegalStateException: boom" is kept, and any other message
                    // gives null.
                    if (argument.message == newException.message || newException.message == argument.toString()) newException else null
                } catch (error: Throwable) {
                    // A null callback, a thrown error or a non-Throwable result, whose cast fails
                    // inside the try, all yield null.
                    null
                }
                return result
            }
            else -> {
                val result = argument as Pair<Int, Boolean>
                // Generic arguments are erased, so the cast checks only that this is a Pair before
                // the callback gets it.
                callback!!.invoke(result)
                return Unit
            }
        }
    }
}
