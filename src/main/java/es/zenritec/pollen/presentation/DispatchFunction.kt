/*
 * Runs one of many unrelated small behaviours, picked by the integer given at construction, on a
 * captured owner object and a per-call input. The branches set up toolbars and analytics for the
 * pollen, tides and warning screens, map repository responses, and read whole Room tables row by
 * row into entity lists. Others position a map camera, start list drag tracking, emit lazy-list
 * items, and format collection, map and type-projection text. The owner and kind never change
 * after construction, so any state a branch touches lives in the owner. Each call casts owner and
 * input to the types its branch expects.
 */
package es.zenritec.pollen.presentation

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.h_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.compose.CameraPositionState
import es.zenritec.core.domain.model.IconData
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.helpers.DragDropListState
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.filters.presentation.view.ActionDispatcher
import es.zenritec.pollen.databinding.PollenRegionFragmentBinding
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsAction
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsViewModel
import es.zenritec.pss.presentation.PssRainGraphFragment
import es.zenritec.ski.data.SkiRepository
import es.zenritec.ski.data.model.SkiInfoResponse
import es.zenritec.storage.data.dao.EditorialContentDao_Impl
import es.zenritec.storage.data.dao.NotificationHistoryDao_Impl
import es.zenritec.storage.data.dao.WidgetDataDao_Impl
import es.zenritec.storage.data.model.EditorialContentDB
import es.zenritec.storage.data.model.MapLayerDB
import es.zenritec.storage.data.model.NotificationHistoryDB
import es.zenritec.storage.data.model.WidgetDB
import es.zenritec.storage.data.model.entity.ConfigurationEntity
import es.zenritec.storage.data.repository.ConfigurationRepository
import es.zenritec.tide.presentation.TidesViewModel
import es.zenritec.warnings.presentation.view.WarningDetailFilterFragment
import es.zenritec.warnings.presentation.view.WarningDetailFragment
import es.zenritec.warnings.presentation.view.WarningOldDetailFragment
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel
import es.zenritec.weatherapp.data.repository.MoreRepository
import es.zenritec.weatherapp.data.repository.WidgetRepository
import es.zenritec.weatherapp.presentation.composable.home.HomeDotsContentType
import es.zenritec.weatherapp.presentation.composable.home.HomeDotsDefaultContentType
import es.zenritec.weatherapp.presentation.composable.home.HomeDotsItemContent
import es.zenritec.weatherapp.presentation.view.favorite.PersonalizeHomeScreenFragment
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigActivity
import es.zenritec.weatherapp.presentation.viewmodel.PersonalizeFavoriteHandler
import es.zenritec.weatherapp.presentation.viewmodel.PersonalizeHomeScreenViewModel
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Runs one of several lambda bodies, chosen by [kind], against the captured [owner].
class DispatchFunction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts owner and input to its own types, so an instance built with the wrong
     * owner for its kind, or called with the wrong input, fails with ClassCastException.
     * Side-effect branches return Unit; the others return a mapped value, a list, a Boolean or a
     * String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 28, including negative values, lands in the final else branch.
        when (kind) {
            // Builds the pollen analytics structure from the sponsor id. A null sponsor still
            // tracks the screen, with a null id.
            0 -> {
                // Nullable cast, so a null input is accepted rather than throwing.
                val sponsor = input as SponsorDisplayModel?
                val structure = if (sponsor != null) {
                    AnalyticsAppStructure.Pollen(sponsor.sponsorId)
                } else {
                    AnalyticsAppStructure.Pollen(null)
                }
                val fragment = owner as PollenRegionFragment
                // Tracking runs before the binding access, so the screen view is recorded even
                // when the toolbar update below fails.
                fragment.trackScreenView(structure)
                // binding!! throws NullPointerException when the fragment has no binding. That,
                // and any other exception in this block, is recorded to Crashlytics and swallowed,
                // so the call still returns Unit.
                try {
                    val binding = fragment.binding!! as PollenRegionFragmentBinding
                    // When toolbarData is null the safe call skips the assignment silently.
                    binding.layoutUnique.toolbarData?.screenName = structure.screen.name
                } catch (err1: Exception) {
                    Firebase.crashlytics.recordException(err1)
                }
                return Unit
            }
            1 -> {
                val sponsor = input as SponsorDisplayModel?
                val viewModel = owner as PollenRegionViewModel
                // Pollen list toolbar: the right Info icon always carries the legend analytics
                // event and LegendOrBackAction kind 1. The left icon depends on toolbarEnabled.
                viewModel.setupToolbar(
                    ToolbarType.Pollen,
                    customLeftIconModel = if (viewModel.toolbarEnabled) {
                        // With toolbarEnabled true no custom left icon is passed; otherwise a Back
                        // icon wraps LegendOrBackAction kind 0.
                        null
                    } else {
                        ToolbarIconType.Back(LegendOrBackAction(viewModel, 0))
                    },
                    customRightIconModel = ToolbarIconType.Info(
                        eventTrackDisplayModel = EventTrackDisplayModel(
                            action = "click",
                            category = "access",
                            label = "access_legend",
                            event = "access_legend_pollen",
                            position = "health",
                            type = "pollen",
                            screenName = "pollen_list"
                        ),
                        action = LegendOrBackAction(viewModel, 1)
                    ),
                    sponsoredImage = sponsor,
                    screenName = "pollen_list"
                )
                return Unit
            }
            2 -> {
                val sponsor = input as SponsorDisplayModel?
                val viewModel = owner as PollenRegionDetailsViewModel
                // Region details toolbar: a non-empty regionName becomes a custom title. For
                // example, an empty name falls back to ToolbarType.Pollen.
                viewModel.setupToolbar(
                    if (viewModel.regionName.isNotEmpty()) ToolbarType.Custom(viewModel.regionName) else ToolbarType.Pollen,
                    customLeftIconModel = if (viewModel.toolbarEnabled) null else ToolbarIconType.Back(
                        PollenRegionDetailsAction(viewModel, 0)
                    ),
                    customRightIconModel = ToolbarIconType.Info(
                        eventTrackDisplayModel = EventTrackDisplayModel(
                            action = "click",
                            category = "access",
                            label = "access_legend",
                            event = "access_legend_pollen",
                            position = "health",
                            type = "pollen",
                            screenName = "pollen_detail"
                        ),
                        action = PollenRegionDetailsAction(viewModel, 1)
                    ),
                    sponsoredImage = sponsor,
                    screenName = h_2.r(
                        viewModel.uiState.value.region.id,
                        "pollen_list/"
                    )
                )
                return Unit
            }
            3 -> {
                val structure = input as AnalyticsAppStructure
                val fragment = owner as PssRainGraphFragment
                // Only forwards an already built structure to the fragment's tracking; no toolbar
                // work happens here.
                fragment.trackScreenView(structure)
                return Unit
            }
            4 -> {
                val response = input as SkiInfoResponse
                // Returns whatever the repository's mapper produces; the input must be non-null,
                // or the cast throws.
                return (owner as SkiRepository).skiInfoEntityMapper.toSkiInfo(response)
            }
            5 -> {
                // Reads every EditorialContentDB row on the connection passed in, using the DAO
                // only for its date converter.
                val dao = owner as EditorialContentDao_Impl
                val connection = input as SQLiteConnection
                // The statement is closed in the finally block whether the loop completes or a
                // read throws.
                val sqLiteStatement = connection.prepare("SELECT * FROM EditorialContentDB")
                try {
                    // Column positions are resolved by name once, before the loop, so the order of
                    // columns returned by SELECT * does not matter. A missing column makes the
                    // whole read throw.
                    val columnIndex = getColumnIndexOrThrow(sqLiteStatement, "id")
                    val columnIndex1 = getColumnIndexOrThrow(sqLiteStatement, "title")
                    val columnIndex2 = getColumnIndexOrThrow(sqLiteStatement, "description")
                    val columnIndex3 = getColumnIndexOrThrow(sqLiteStatement, "date")
                    val columnIndex4 = getColumnIndexOrThrow(sqLiteStatement, "thumbnail")
                    val columnIndex5 = getColumnIndexOrThrow(sqLiteStatement, "categoryId")
                    val columnIndex6 = getColumnIndexOrThrow(sqLiteStatement, "categoryName")
                    val columnIndex7 = getColumnIndexOrThrow(sqLiteStatement, "categoryColor")
                    val columnIndex8 = getColumnIndexOrThrow(sqLiteStatement, "url")
                    val columnIndex9 = getColumnIndexOrThrow(sqLiteStatement, "sponsorText")
                    val columnIndex10 = getColumnIndexOrThrow(sqLiteStatement, "sponsorLogo")
                    val columnIndex11 = getColumnIndexOrThrow(sqLiteStatement, "sponsorColor")
                    val columnIndex12 = getColumnIndexOrThrow(sqLiteStatement, "sponsorAlpha")
                    val columnIndex13 = getColumnIndexOrThrow(sqLiteStatement, "validTime")
                    // An empty table yields an empty list, never null.
                    val list = ArrayList<EditorialContentDB>()
                    // step() returns false once the rows are exhausted, which ends the loop.
                    while (sqLiteStatement.step()) {
                        list.add(
                            EditorialContentDB(
                                sqLiteStatement.getText(columnIndex),
                                sqLiteStatement.getText(columnIndex1),
                                sqLiteStatement.getText(columnIndex2),
                                dao.converters.parseDateTime(sqLiteStatement.getText(columnIndex3)),
                                sqLiteStatement.getText(columnIndex4),
                                sqLiteStatement.getText(columnIndex5),
                                sqLiteStatement.getText(columnIndex6),
                                if (sqLiteStatement.isNull(columnIndex7)) null else sqLiteStatement.getText(columnIndex7),
                                sqLiteStatement.getText(columnIndex8),
                                if (sqLiteStatement.isNull(columnIndex9)) null else sqLiteStatement.getText(columnIndex9),
                                if (sqLiteStatement.isNull(columnIndex10)) null else sqLiteStatement.getText(columnIndex10),
                                if (sqLiteStatement.isNull(columnIndex11)) null else sqLiteStatement.getText(columnIndex11),
                                if (sqLiteStatement.isNull(columnIndex12)) null else sqLiteStatement.getLong(columnIndex12).toInt(),
                                sqLiteStatement.getLong(columnIndex13)
                            )
                        )
                    }
                    return list
                } finally {
                    sqLiteStatement.close()
                }
            }
            6 -> {
                val connection = input as SQLiteConnection
                // Reads every MapLayerDB row; icons are rebuilt from JSON per row.
                val sqLiteStatement = connection.prepare("SELECT * FROM MapLayerDB")
                try {
                    val columnIndex = getColumnIndexOrThrow(sqLiteStatement, "id")
                    val columnIndex1 = getColumnIndexOrThrow(sqLiteStatement, "label")
                    val columnIndex2 = getColumnIndexOrThrow(sqLiteStatement, "selected")
                    val columnIndex3 = getColumnIndexOrThrow(sqLiteStatement, "icon")
                    val columnIndex4 = getColumnIndexOrThrow(sqLiteStatement, "layers")
                    val columnIndex5 = getColumnIndexOrThrow(sqLiteStatement, "legend")
                    val columnIndex6 = getColumnIndexOrThrow(sqLiteStatement, "particles")
                    val list = ArrayList<MapLayerDB>()
                    while (sqLiteStatement.step()) {
                        val id = sqLiteStatement.getText(columnIndex)
                        val label = sqLiteStatement.getText(columnIndex1)
                        // Booleans are stored as integers and any nonzero value reads as true; for
                        // example, 2 gives true and 0 gives false.
                        val selected = sqLiteStatement.getLong(columnIndex2).toInt() != 0
                        val iconJson = sqLiteStatement.getText(columnIndex3)
                        // Icon column is stored as JSON and parsed back with Gson
                        val iconType = object : TypeToken<IconData>() {}.type
                        // A null parse result throws IllegalStateException, which aborts the whole
                        // list instead of producing a layer without an icon.
                        val icon = Gson().fromJson<IconData?>(iconJson, iconType)
                            ?: throw IllegalStateException("Expected NON-NULL 'es.zenritec.core.domain.model.IconData', but it was NULL.")
                        list.add(
                            MapLayerDB(
                                id,
                                label,
                                selected,
                                icon,
                                sqLiteStatement.getText(columnIndex4),
                                sqLiteStatement.getText(columnIndex5),
                                sqLiteStatement.getText(columnIndex6)
                            )
                        )
                    }
                    return list
                } finally {
                    sqLiteStatement.close()
                }
            }
            7 -> {
                val dao = owner as NotificationHistoryDao_Impl
                val connection = input as SQLiteConnection
                // ORDER BY updateTime DESC makes the returned list newest first, so callers
                // receive it already sorted.
                val sqLiteStatement = connection.prepare("SELECT * FROM NotificationHistoryDB ORDER BY updateTime DESC")
                try {
                    val columnIndex = getColumnIndexOrThrow(sqLiteStatement, "id")
                    val columnIndex1 = getColumnIndexOrThrow(sqLiteStatement, "type")
                    val columnIndex2 = getColumnIndexOrThrow(sqLiteStatement, "isRead")
                    val columnIndex3 = getColumnIndexOrThrow(sqLiteStatement, "title")
                    val columnIndex4 = getColumnIndexOrThrow(sqLiteStatement, "level")
                    val columnIndex5 = getColumnIndexOrThrow(sqLiteStatement, "uri")
                    val columnIndex6 = getColumnIndexOrThrow(sqLiteStatement, "payload")
                    val columnIndex7 = getColumnIndexOrThrow(sqLiteStatement, "updateTime")
                    val list = ArrayList<NotificationHistoryDB>()
                    while (sqLiteStatement.step()) {
                        list.add(
                            NotificationHistoryDB(
                                sqLiteStatement.getLong(columnIndex),
                                sqLiteStatement.getText(columnIndex1),
                                sqLiteStatement.getLong(columnIndex2).toInt() != 0,
                                sqLiteStatement.getText(columnIndex3),
                                if (sqLiteStatement.isNull(columnIndex4)) null else sqLiteStatement.getText(columnIndex4),
                                if (sqLiteStatement.isNull(columnIndex5)) null else sqLiteStatement.getText(columnIndex5),
                                if (sqLiteStatement.isNull(columnIndex6)) null else sqLiteStatement.getText(columnIndex6),
                                dao.converters.parseDateTime(sqLiteStatement.getText(columnIndex7))
                            )
                        )
                    }
                    return list
                } finally {
                    sqLiteStatement.close()
                }
            }
            8 -> {
                val dao = owner as WidgetDataDao_Impl
                val connection = input as SQLiteConnection
                // Reads every WidgetDB row; numeric columns are narrowed to Int and flag columns
                // are true when nonzero.
                val sqLiteStatement = connection.prepare("SELECT * FROM WidgetDB")
                try {
                    val columnIndex = getColumnIndexOrThrow(sqLiteStatement, "widgetId")
                    val columnIndex1 = getColumnIndexOrThrow(sqLiteStatement, "rensavelId")
                    val columnIndex2 = getColumnIndexOrThrow(sqLiteStatement, "width")
                    val columnIndex3 = getColumnIndexOrThrow(sqLiteStatement, "height")
                    val columnIndex4 = getColumnIndexOrThrow(sqLiteStatement, "lastUpdated")
                    val columnIndex5 = getColumnIndexOrThrow(sqLiteStatement, "isTodayView")
                    val columnIndex6 = getColumnIndexOrThrow(sqLiteStatement, "isClockEnabled")
                    val columnIndex7 = getColumnIndexOrThrow(sqLiteStatement, "isGeoLocated")
                    val columnIndex8 = getColumnIndexOrThrow(sqLiteStatement, "isTransparent")
                    val columnIndex9 = getColumnIndexOrThrow(sqLiteStatement, "currentData")
                    val columnIndex10 = getColumnIndexOrThrow(sqLiteStatement, "daysData")
                    val columnIndex11 = getColumnIndexOrThrow(sqLiteStatement, "callDays")
                    val columnIndex12 = getColumnIndexOrThrow(sqLiteStatement, "warningSeverity")
                    val columnIndex13 = getColumnIndexOrThrow(sqLiteStatement, "warningsCount")
                    val columnIndex14 = getColumnIndexOrThrow(sqLiteStatement, "warningsTypeCount")
                    val columnIndex15 = getColumnIndexOrThrow(sqLiteStatement, "warningDate")
                    val list = ArrayList<WidgetDB>()
                    while (sqLiteStatement.step()) {
                        list.add(
                            WidgetDB(
                                sqLiteStatement.getLong(columnIndex).toInt(),
                                sqLiteStatement.getText(columnIndex1),
                                sqLiteStatement.getLong(columnIndex2).toInt(),
                                sqLiteStatement.getLong(columnIndex3).toInt(),
                                sqLiteStatement.getLong(columnIndex4),
                                sqLiteStatement.getLong(columnIndex5).toInt() != 0,
                                sqLiteStatement.getLong(columnIndex6).toInt() != 0,
                                sqLiteStatement.getLong(columnIndex7).toInt() != 0,
                                sqLiteStatement.getLong(columnIndex8).toInt() != 0,
                                if (sqLiteStatement.isNull(columnIndex9)) null else sqLiteStatement.getText(columnIndex9),
                                if (sqLiteStatement.isNull(columnIndex10)) null else sqLiteStatement.getText(columnIndex10),
                                sqLiteStatement.getLong(columnIndex11).toInt() != 0,
                                sqLiteStatement.getLong(columnIndex12).toInt(),
                                sqLiteStatement.getLong(columnIndex13).toInt(),
                                sqLiteStatement.getLong(columnIndex14).toInt(),
                                if (sqLiteStatement.isNull(columnIndex15)) null else dao.converters.parseDateTime(sqLiteStatement.getText(columnIndex15))
                            )
                        )
                    }
                    return list
                } finally {
                    sqLiteStatement.close()
                }
            }
            9 -> {
                val dbEntity = input as ConfigurationEntity
                // Maps a stored configuration entity to settings through the repository's mapper.
                return (owner as ConfigurationRepository).configurationEntityMapper.toSettings(dbEntity)
            }
            10 -> {
                val sponsor = input as SponsorDisplayModel?
                val viewModel = owner as TidesViewModel
                viewModel.setupToolbar(
                    if (viewModel.locationName.isNotEmpty()) ToolbarType.Custom(viewModel.locationName) else ToolbarType.Custom(""),
                    customLeftIconModel = if (viewModel.toolbarEnabled) null else ToolbarIconType.Back(
                        ActionDispatcher(viewModel, 6)
                    ),
                    sponsoredImage = sponsor,
                    screenName = "beach_tides"
                )
                return Unit
            }
            11 -> {
                (owner as WarningDetailFilterFragment).selectedId = input as String?
                return Unit
            }
            12 -> {
                (owner as WarningDetailFragment).selectedId = input as String?
                return Unit
            }
            13 -> {
                (owner as WarningOldDetailFragment).selectedId = input as String?
                return Unit
            }
            14 -> {
                // Predicate: true when the warning id equals the view model's pendingWarningType,
                // using equals rather than identity.
                val warning = input as WarningDisplayModel
                val viewModel = owner as BaseWarningViewModel
                return warning.id == viewModel.pendingWarningType
            }
            15 -> {
                val list = input as List<*>
                // The mapped list is passed to CollectionsKt.B and that call's result is returned.
                return CollectionsKt.B((owner as MoreRepository).moreEntityMapper.mapList(list))
            }
            16 -> {
                val widget = input as WidgetDB
                // Converts a stored widget row into its configuration through the repository's
                // mapper.
                return (owner as WidgetRepository).configMapper.toWidgetConfig(widget)
            }
            17 -> {
                // Here the owner is the nullable location and the input is the camera state.
                val location = owner as LocationDisplayModel?
                val state = input as CameraPositionState
                // Zoom is fixed at 5. Float coordinates are widened to Double, and a null location
                // uses the fixed coordinates below.
                val value = CameraPosition.fromLatLngZoom(
                    if (location != null) {
                        LatLng(location.latitude.toDouble(), location.longitude.toDouble())
                    } else {
                        LatLng(40.416775, -3.703790)
                    },
                    5f
                )
                // The null check on state.a() and the write that follows both run while holding
                // state.d's monitor. Other code locking the same object therefore cannot run
                // between them.
                synchronized(state.d) {
                    val gm = state.a()
                    // When state.a() returns null, the position is stored in state.c.value;
                    // otherwise it is applied at once through moveCamera.
                    if (gm == null) {
                        state.c.value = value
                    } else {
                        gm.moveCamera(CameraUpdateFactory.newCameraPosition(value))
                    }
                }
                return Unit
            }
            18 -> {
                val offset = input as Offset
                val state = owner as DragDropListState
                var listItemInfo: LazyListItemInfo? = null
                // Picks the first visible item whose vertical span contains the touch y. For
                // example, with items at offset 0 size 100 and offset 100 size 100, y 100.7
                // truncates to 100 and matches both. The first item in the list, at offset 0, wins
                // because both bounds are inclusive.
                state.lazyListState.layoutInfo.visibleItemsInfo.filter {
                    val value = offset.y.toInt()
                    it.offset <= value && value <= it.offset + it.size
                }.also {
                    listItemInfo = it.firstOrNull()
                }
                val info = listItemInfo
                // A touch outside every visible item leaves draggedIndex and draggedItem
                // unchanged.
                if (info != null) {
                    // The index and the item info are stored together from the same hit, so both
                    // describe one item.
                    state.draggedIndex.intValue = info.index
                    state.draggedItem.value = info
                }
                return Unit
            }
            19 -> {
                val scope = input as GraphicsLayerScope
                val translation = owner as Float?
                scope.translationY = translation ?: 0f
                return Unit
            }
            20 -> {
                val lazyListScope = input as LazyListScope
                val items = (owner as WeatherHomeBoxDisplayModel).dotsInfo as List<*>
                val defaultContentType = HomeDotsDefaultContentType.INSTANCE
                // Emits one lazy item per dotsInfo entry. Passing a null key makes Compose use
                // each item's position as its key. The content type and content lambdas both
                // capture the same list.
                lazyListScope.items(
                    items.size,
                    null,
                    HomeDotsContentType(defaultContentType, items),
                    composableLambdaInstance(-632812321, true, HomeDotsItemContent(items))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            21 -> {
                val resId = input as Int
                // Resolves a string resource through the owning activity; an unknown id makes
                // getString throw.
                return (owner as Activity).getString(resId)
            }
            22 -> {
                val model = input as PoiDisplayModel
                val fragment = owner as PersonalizeHomeScreenFragment
                (fragment.activity as MainListener).onTenthAction()
                val viewModel = fragment.viewModel as PersonalizeHomeScreenViewModel
                // Only favourite POIs are updated, as a copy with isFavorite false, so a tap on a
                // non-favourite triggers only the activity callback above.
                if (model.isFavorite) {
                    viewModel.updateFavorite(
                        viewModel.poiDisplayMapper.toDomainPoi(model).copy(isFavorite = false),
                        true,
                        false,
                        false,
                        null,
                        PersonalizeFavoriteHandler(viewModel, model, 0),
                        PersonalizeFavoriteHandler(viewModel, model, 1)
                    )
                }
                return Unit
            }
            23 -> {
                val viewModel = owner as SplashViewModel
                // The checks run only on the first call. isReady is set before them, so a repeated
                // call skips them even while they are still running.
                if (!viewModel.isReady) {
                    viewModel.isReady = true
                    viewModel.checkSendPermissionsLog()
                    // checkGeoLocation runs only when the view model is not yet initialized.
                    if (!viewModel.isInitialized) {
                        viewModel.checkGeoLocation()
                    }
                }
                // Runs on every call, whether or not the first-call checks ran.
                viewModel.onRequestResponseReceived()
                return Unit
            }
            24 -> {
                val status = input as ScreenFlowStatus
                val activity = owner as WidgetConfigActivity
                // Hands the status to the activity's flow handler, passing the activity itself as
                // the context.
                activity.screenFlowHandler.handleActivityFlow(activity, status)
                return Unit
            }
            25 -> {
                // The identity check stops a collection that contains itself from recursing while
                // being printed. A null element prints as "null".
                return if (input === owner) "(this Collection)" else input.toString()
            }
            26 -> {
                val entry = input as Map.Entry<*, *>
                // Formats an entry as key=value, with the same self-reference guard on each side;
                // for example, key "a" and value 1 give "a=1".
                return (if (entry.key === owner) "(this Map)" else entry.key.toString()) + '=' + (if (entry.value !== owner) entry.value.toString() else "(this Map)")
            }
            27 -> {
                val projection = input as KTypeProjection
                // A null variance means a star projection, printed as "*".
                val variance = projection.variance ?: return "*"
                val string = projection.type.toString()
                // For example, OUT with type kotlin.String gives "out kotlin.String", while
                // INVARIANT prints the type alone.
                return when (variance) {
                    KVariance.INVARIANT -> string
                    KVariance.IN -> "in $string"
                    KVariance.OUT -> "out $string"
                }
            }
            28 -> {
                val booleanRef = owner as Ref.BooleanRef
                // The shared flag makes this return false exactly once, for the first null input;
                // every other input returns true. For example, inputs 1, null, null give true,
                // false, true.
                return if (!booleanRef.element && input == null) {
                    booleanRef.element = true
                    false
                } else {
                    true
                }
            }
            else -> {
                val builder = input as ClassSerialDescriptorBuilder
                // Replaces the builder's annotations with an empty list.
                builder.annotations = emptyList()
                return Unit
            }
        }
    }
}
