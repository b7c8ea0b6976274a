/*
 * Implements one function object whose integer [b], fixed at construction, picks which small body
 * handles the single argument. Each branch casts the argument to the type it expects and returns
 * either a derived value or Unit. The branches cover Zipline serializer setup, JSON builder
 * configuration, field selectors on beach, height and tab models, small integer transforms, and
 * rebuilding a WebViewState from a saved map. Dispatch happens on every call, so an argument of
 * the wrong type for the chosen [b] fails with a ClassCastException.
 */
package androidx.work.impl.utils

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import app.cash.zipline.ZiplineException
import app.cash.zipline.internal.bridge.CallsKt
import app.cash.zipline.internal.bridge.FlowSerializer
import app.cash.zipline.internal.bridge.FlowZiplineService
import app.cash.zipline.internal.bridge.SerializableZiplineFunction
import app.cash.zipline.internal.bridge.StateFlowSerializer
import app.cash.zipline.internal.bridge.StateFlowZiplineService
import app.cash.zipline.internal.bridge.ZiplineServiceAdapterKt

import es.zenritec.beaches.presentation.BeachInfoViewModel
import es.zenritec.core.data.model.BeachCreditsEntity
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.presentation.composable.component.WebContent
import es.zenritec.core.presentation.composable.component.WebViewState
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.view.customview.MenuItemView

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder

// Shared function object; [b] selects which of the small bodies below runs.
class e(@JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Any [b] outside 0 through 28, including negative values, reaches the else branch, which
        // expects a View.
        return when (b) {
            // The argument is cast as a nullable Long, so null reaches PreferenceUtils.a
            // unchanged.
            0 -> PreferenceUtils.a(it as Long?)
            1 -> {
                val it = it as JsonBuilder
                // The case works only through the builder it changes: it sets two flags and
                // returns Unit.
                it.c = true
                it.a = true
                Unit
            }
            2 -> {
                // The list holds the type-argument serializers. The same list goes to the adapter
                // and, together with the fully qualified service interface name, to
                // ZiplineServiceAdapterKt.b.
                val withServiceName = it as List<KSerializer<*>>
                FlowSerializer(FlowZiplineService.Companion.Adapter<Any?>(withServiceName, ZiplineServiceAdapterKt.b("app.cash.zipline.internal.bridge.FlowZiplineService", withServiceName)))
            }
            3 -> {
                val withServiceName = it as List<KSerializer<*>>
                // This case mirrors case 2 for StateFlow, using the StateFlow service name in
                // place of the Flow one.
                StateFlowSerializer(StateFlowZiplineService.Companion.Adapter<Any?>(withServiceName, ZiplineServiceAdapterKt.b("app.cash.zipline.internal.bridge.StateFlowZiplineService", withServiceName)))
            }
            4 -> {
                A.a_2.h("\t\t", (it as SerializableZiplineFunction<*>).b)
            }
            5 -> {
                // Prefixes the same two-tab string that case 4 uses; for "x" it returns "\t\tx".
                val it = it as String
                "\t\t$it"
            }
            6 -> {
                val it = it as ClassSerialDescriptorBuilder
                // Four elements are declared in order: service, function, callback and args.
                // Element indices follow this order, so reordering them changes the descriptor
                // that encoders and decoders see.
                it.element("service", String.serializer().descriptor)
                it.element("function", String.serializer().descriptor)
                it.element("callback", String.serializer().descriptor)
                it.element("args", CallsKt.a)
                Unit
            }
            7 -> {
                val it = it as String
                // The message is wrapped in a ZiplineException with no cause, and the exception is
                // returned rather than thrown.
                ZiplineException(message = it, cause = null)
            }
            8 -> {
                val it = it as KSerializer<*>
                // Only the serializer's descriptor is used.
                ZiplineServiceAdapterKt.a(it.descriptor)
            }
            9 -> {
                val it = it as BaseError?
                Unit
            }

            10 -> {
                val it = it as BaseError?
                Unit
            }

            11 -> {
                val it = it as BaseError?
                Unit
            }


            // Cases 12 through 20 are plain property selectors, each returning one field of the
            // model it casts to.
            12 -> {
                val it = it as BeachInfoViewModel.UiState
                it.beachInfo
            }

            13 -> {
                val it = it as TabItemDisplayModel
                it.selected
            }

            14 -> {
                val it = it as BeachCreditsEntity
                it.source
            }

            15 -> {
                val it = it as DayHeightDomain
                it.poi
            }
            16 -> {
                val it = it as DayHeightDomain
                it.height
            }
            17 -> {
                val it = it as DayHeightDomain
                it.day
            }

            18 -> {
                val it = it as HourHeightDomain
                it.poi
            }


            19 -> {
                val it = it as HourHeightDomain
                it.height
            }

            20 -> {
                val it = it as HourHeightDomain
                it.hour
            }

            21 -> {
                val it = it as TextLayoutResult
                Unit
            }

            22 -> {
                val it = it as Density
               IntOffset(10,0)
            }

            23 -> {
                // Returns twice the input, so 21 gives 42. Int overflow wraps, so inputs above
                // Int.MAX_VALUE / 2 come back negative.
                val it = it as Int
                (it + it)
            }

            24 -> {
                // Negating Int.MIN_VALUE overflows and returns Int.MIN_VALUE itself.
                val it = it as Int
                -it
            }
            25 -> {
                val map = it as Map<*, *>

                // Rebuilds a WebViewState from a saved map. A missing key reads as null, so a map
                // without "bundle" leaves viewState null. A value of the wrong type under any key
                // throws ClassCastException.
                WebViewState(WebContent.NavigatorOnly).apply {
                    pageTitle.value = map["pagetitle"] as String?
                    lastLoadedUrl.value = map["lastloaded"] as String?
                    viewState = (map["bundle"]) as Bundle?
                }

            }
            26 -> {
                val webView = it as WebView
                Unit
            }

            27 -> {
                it as Map<*, *>
                Unit
            }
            28 -> {
                val n = it as Int
                Unit
            }
            else -> {
                val it = it as View
                // The result is a Boolean that is true only for MenuItemView instances.
                it is MenuItemView
            }
        }
    }
}
