/*
 * Wraps one captured value and an integer selector in a function object; on invoke, it casts the
 * value to the type that selector expects and runs the matching step. The steps are UI actions
 * (hiding the keyboard, running an error action, tracking analytics and pushing navigation events
 * into a view model's screenFlowStatus) or building values such as a Coil cache, an iterator or
 * serialization descriptors. The file-level suppression and opt-in let the serialization branches
 * reach internal kotlinx.serialization members. Each kind must be paired with a target of the
 * matching type, or invoke throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package es.zenritec.filters.presentation.view

import android.content.Context

import coil.memory.MemoryCache

import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.pss.presentation.PssRainGraphFragment
import es.zenritec.tide.presentation.TidesFragment
import es.zenritec.tide.presentation.TidesViewModel
import es.zenritec.weatherapp.presentation.adapter.BoxTrackAction
import es.zenritec.weatherapp.presentation.view.favorite.PersonalizeHomeScreenFragment
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

import kotlin.reflect.KType

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.a_2
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl

/**
 * Runs one of several small actions on the captured [target], chosen by [kind].
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Kinds 0–2 and 4–8 return Unit after a side effect. Kinds 3 and 9–14 return the built or read
     * value. Any other kind, including negative ones, builds the kotlin.Unit object descriptor
     * from an ObjectSerializer target, with a_2 given 2.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as FilterRegionFragment).hideKeyboard()
                Unit
            }
            // Here the target may be null. A null target, error or action is skipped without
            // throwing.
            1 -> {
                (target as WrapDisplayModel?)?.error?.action?.invoke()
                Unit
            }
            2 -> {
                (target as BoxTrackAction).invoke()
                Unit
            }
            // Builds a new memory cache with the builder's defaults on every call; this object
            // keeps no reference to it.
            3 -> MemoryCache.Builder(target as Context).build()
            4 -> {
                val fragment = target as PssRainGraphFragment
                // The click is tracked before the map id is read, and mapId must be non-null by
                // then or the !! throws.
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        "click", "access", null, "precipitation_chart", null, null, null, null,
                        "forecast", null, "alerts", null, "map", "access_button_alerts", "maps_map"
                    )
                )
                val viewModel = fragment.viewModel
                val mapId = viewModel.mapId!!
                val mapLocation = viewModel.mapLocation
                // When mapLocation is null, both extra navigation arguments are null.
                viewModel.screenFlowStatus.value = ScreenFlowStatus.MapFlow.NavigateToMap(
                    mapId,
                    mapLocation?.c as String?,
                    mapLocation?.d as String?
                )
                Unit
            }
            5 -> {
                // Navigates using the coastalPointId value held at invoke time, not at
                // construction.
                val viewModel = (target as TidesFragment).viewModel
                viewModel.screenFlowStatus.value =
                    ScreenFlowStatus.SeaSportsFlow.NavigateToCoastalPoint(viewModel.coastalPointId)
                Unit
            }
            6 -> {
                (target as TidesViewModel).screenFlowStatus.value = ScreenFlowStatus.CommonFlow.NavBack
                Unit
            }
            7 -> {
                val fragment = target as PersonalizeHomeScreenFragment
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        "click", "access_search", "access_search_bar", "favorites_edit", null, null, null, null,
                        "forecast", null, "favorites", null, null, "access_search_bar_click"
                    )
                )
                val viewModel = fragment.viewModel
                // Collects the ids of points shown in home style. For example, items [poi A
                // (HomeStyle), a non-poi item, poi B (other style)] yield [A.id], which is passed
                // to search with origin "fromFavorites".
                val homePoiIds = viewModel.uiState.value.items
                    .filterIsInstance<PoiDisplayModel>()
                    .filter { it.style is PoiStyleDisplayModel.HomeStyle }
                    .map { it.id }
                viewModel.screenFlowStatus.value =
                    ScreenFlowStatus.SearchFlow.NavigateToSearch("fromFavorites", homePoiIds)
                Unit
            }
            8 -> {
                val viewModel = target as SplashViewModel
                // Reads externalLink when invoked, so later changes to it are picked up.
                viewModel.screenFlowStatus.value =
                    ScreenFlowStatus.TopLevelFlow.NavigateToExternal(viewModel.externalLink)
                Unit
            }
            9 -> (target as Array<Any?>).iterator()
            10 -> target
            // Always returns 0L, whatever the target is.
            11 -> 0L
            12 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor whose elements come from a_2 given 0, then
                // attaches the serializer's baseClass as context.
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = a_2(serializer, 0)
                ).withContext(serializer.baseClass)
            }
            // Takes the first list element as a KType. An empty list throws
            // IndexOutOfBoundsException.
            13 -> ((target as ArrayList<*>)[0] as KType).d()
            14 -> {
                val descriptor = target as SerialDescriptorImpl
                descriptor.hashCodeImpl(descriptor.k)
            }
            else -> buildSerialDescriptor(
                "kotlin.Unit",
                StructureKind.OBJECT,
                builder = a_2(target as ObjectSerializer<*>, 2)
            )
        }
}
