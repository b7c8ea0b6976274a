/*
 * Turns ScreenFlowStatus values into concrete navigation. It launches activities, builds deep
 * links on the climaweather scheme for the Navigation component, opens system settings, share
 * sheets and store pages, and forwards UI requests to the host activity through MainListener or
 * MainBillingListener. Callers use handleActivityFlow when they hold an Activity and
 * handleFragmentFlow when they hold a Fragment; each dispatches on the sealed status hierarchy
 * with nested when blocks and ignores families it does not list. Error and incentive statuses from
 * both entry points meet in showErrorFlow and showIncentiveFlow. Most in-app routes end in
 * navigateToDeepLink, which navigates only when the current graph declares a matching link.
 */
package es.zenritec.weatherapp.presentation.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.presentation.extensions.startWithAnimation
import es.zenritec.core.presentation.listener.MainBillingListener
import es.zenritec.coretemp.presentation.extensions.runOnMainThread
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.BitmapTypeShare
import es.zenritec.coretemp.presentation.model.customview.BottomInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BottomInfoType
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultIncentive
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterGsonDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.IncentiveFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.IncentiveTypeFlow
import es.zenritec.coretemp.presentation.view.BaseBottomSheetDialogFragment
import es.zenritec.weatherapp.presentation.adapter.DispatchAction
import es.zenritec.weatherapp.presentation.debug.DebugActivity
import es.zenritec.weatherapp.presentation.view.MainActivity
import es.zenritec.weatherapp.presentation.view.MeteogramActivity
import es.zenritec.weatherapp.presentation.view.SkiTrackMapActivity
import es.zenritec.weatherapp.presentation.view.VideoActivity
import es.zenritec.weatherapp.presentation.view.pager.HomePagerFragments
import es.zenritec.weatherapp.presentation.view.splash.SplashActivity
import javax.inject.Inject
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * Injected with no dependencies and holding no fields, so every instance behaves the same. The
 * only shared state it writes is HomePagerFragments.cachedQuery in the StartMain branch; every
 * other effect goes through the activity, fragment or NavController passed into each call.
 */
class ScreenFlowHandler @Inject constructor() : ScreenFlowContract {

    /**
     * Handles the statuses that need only an Activity: top-level launches of main and splash, URI
     * navigation inside MainActivity, external links, errors, incentives and the app settings
     * page. with(activity) makes the activity the receiver, so this, startActivity and packageName
     * refer to it, while this@ScreenFlowHandler names the handler. Any CommonFlow other than
     * NavigateToSettings, and any family not matched here, falls into an empty branch and does
     * nothing.
     */
    override fun handleActivityFlow(activity: Activity, screenFlowStatus: ScreenFlowStatus) {
        with(activity) {
            when (screenFlowStatus) {
                is ScreenFlowStatus.TopLevelFlow -> {
                    when (screenFlowStatus) {
                        is ScreenFlowStatus.TopLevelFlow.StartMain -> {
                            // The intent is filled in layers before launch: the incoming extras,
                            // then one extra derived from the incoming data URI, then the redirect
                            // uri and custom_uri from the status. Each layer is optional and is
                            // skipped when its source is null.
                            val intent = Intent(this, MainActivity::class.java)
                            // The launching intent's extras are forwarded whole to MainActivity.
                            // Bundles added later through putExtras merge into them and overwrite
                            // any matching key. For example, an incoming "uri" extra is replaced
                            // when the redirect carries a uri.
                            this.intent?.extras?.let {
                                // A widget launch carries widgetLocationCode. A non-empty code is
                                // written to the shared HomePagerFragments.cachedQuery before
                                // MainActivity starts. An empty code leaves the previous cached
                                // value untouched, although the extra itself is still forwarded
                                // with the rest.
                                it.getString("widgetLocationCode")?.let { code ->
                                    if (code.isNotNullOrEmpty()) {
                                        HomePagerFragments.cachedQuery = code
                                    }
                                }
                                intent.putExtras(it)
                            }
                            // The launching intent's data URI goes into exactly one of three
                            // extras. An action containing "shortcut" gives
                            // content_shortcut_deeplink_url. Otherwise a URI on the app-links host
                            // gives content_url, and anything else gives content_deeplink_url. For
                            // example, a shortcut launch whose data points at the app-links host
                            // still ends up in content_shortcut_deeplink_url, because the action
                            // is checked first.
                            this.intent?.data?.let { uri ->
                                val bundle = Bundle()
                                // action is nullable, and toString on a null action yields the
                                // text "null". An intent without an action therefore fails the
                                // check and takes the else path rather than throwing.
                                if (this.intent?.action.toString().contains("shortcut")) {
                                    bundle.putString("content_shortcut_deeplink_url", uri.toString())
                                } else {
                                    if (uri.toString().contains("app-links.example")) {
                                        bundle.putString("content_url", uri.toString())
                                    } else {
                                        bundle.putString("content_deeplink_url", uri.toString())
                                    }
                                }

                                intent.putExtras(bundle)
                            }
                            // Only the uri field of the redirect is forwarded. No redirect, or a
                            // redirect whose uri is null, adds nothing here.
                            screenFlowStatus.redirect?.uri?.let { uri ->
                                val bundle = Bundle()
                                bundle.putString("uri", uri)
                                intent.putExtras(bundle)
                            }
                            // custom_uri uses its own key, so it and uri can both reach
                            // MainActivity in the same launch. It is added last, so it wins over a
                            // custom_uri extra copied from the launching intent.
                            screenFlowStatus.customUri?.let { uri ->
                                val bundle = Bundle()
                                bundle.putString("custom_uri", uri)
                                intent.putExtras(bundle)
                            }

                            // StartMain and StartSplash both launch with the platform fade-in and
                            // fade-out animations and the same trailing true argument. The ski
                            // track map launch, by contrast, passes a slide animation and false.
                            startWithAnimation(
                                this,
                                intent,
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                                true
                            )
                        }

                        is ScreenFlowStatus.TopLevelFlow.NavigateToUri -> {
                            // Reaches the NavController through the fragment MainActivity reports
                            // as current, so this branch requires the handler to be called with
                            // MainActivity. If there is no current fragment or no controller,
                            // nothing navigates and the branch simply ends.
                            val fragment = (this as MainActivity).getCurrentNavigationFragment()
                            val navController = fragment?.findNavController()
                            if (navController != null) {
                                val uri = if (screenFlowStatus.addScheme) "climaweather://${screenFlowStatus.uri}" else screenFlowStatus.uri
                                // The companion navigateToUri is passed the outer handler
                                // explicitly because the with block rebinds this to the activity.
                                // It navigates only when the graph has a matching deep link, using
                                // the horizontal animations.
                                navigateToUri(this@ScreenFlowHandler, navController, uri.toUri())
                                return
                            }
                        }

                        ScreenFlowStatus.TopLevelFlow.StartSplash -> {
                            // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK clears
                            // the whole current task before SplashActivity starts, so back cannot
                            // return to any screen that was open. ACTION_VIEW is also set on the
                            // explicit intent.
                            val intent = Intent(this, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .setAction(Intent.ACTION_VIEW)
                            startWithAnimation(
                                this,
                                intent,
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                                true
                            )
                        }

                        is ScreenFlowStatus.TopLevelFlow.NavigateToExternal -> {
                            (this as MainListener).openUri(screenFlowStatus.url.toUri())
                        }
                    }
                }

                is ScreenFlowStatus.ErrorFlow -> {
                    showErrorFlow(this, screenFlowStatus)
                }

                is ScreenFlowStatus.IncentiveFlow -> showIncentiveFlow(this, screenFlowStatus)

                is ScreenFlowStatus.CommonFlow -> {
                    when (screenFlowStatus) {
                        ScreenFlowStatus.CommonFlow.NavigateToSettings -> {
                            // Opens the system App info page for this app. The package URI built
                            // from packageName selects which app's page is shown. The
                            // fragment-side NavigateToSettings branch builds the same intent.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intent.setData(uri)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the statuses raised from fragments. Branches that need an Activity read
     * fragment.activity and do nothing while the fragment is detached. Casts to MainListener or
     * MainBillingListener use as?, so a host that does not implement the interface skips the
     * action silently. In-app routes are turned into deep links by navigateToDeepLink or
     * navigateToDestination.
     */
    override fun handleFragmentFlow(fragment: Fragment, screenFlowStatus: ScreenFlowStatus) {
        // Looked up before the when, so the lookup runs for every status, including ones that
        // never touch navigation. Most branches reuse this controller; the weather detail branches
        // and the legend branch call fragment.findNavController() again instead.
        val navController = NavHostFragment.findNavController(fragment)
        when (screenFlowStatus) {
            is ScreenFlowStatus.ErrorFlow -> {
                // An error raised from a fragment is shown through its activity, so a detached
                // fragment drops it.
                fragment.activity?.let {
                    showErrorFlow(it, screenFlowStatus)
                }
            }

            is ScreenFlowStatus.SearchFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.SearchFlow.NavigateToSearch -> {
                        // With a source, the route is search/from, with fromSource and the
                        // exclusion list serialised by Gson as query parameters. Without a source,
                        // it is bare search and the exclusion list is not sent at all.
                        if (screenFlowStatus.fromSource != null) {
                            navigateToDestination(
                                navController,
                                "search",
                                "from",
                                listOfNotNull(
                                    Pair("fromSource", screenFlowStatus.fromSource),
                                    Pair(
                                        "exclusion",
                                        Gson().toJson(screenFlowStatus.exclusionList)
                                    )
                                )
                            )
                        } else {
                            navigateToDestination(navController, "search")
                        }
                    }
                }
            }

            is ScreenFlowStatus.MapFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.MapFlow.NavigateToMap -> {
                        // A non-null latitude selects a coordinate path; otherwise the POI id is
                        // used. For example, layerId "rain", latitude "40.4" and longitude null
                        // give maps/layer/rain/coordinates/40.4 followed by an empty longitude
                        // segment. With no latitude and poiId "28079" the route is
                        // maps/layer/rain/poi/28079.
                        val secondPath = if (screenFlowStatus.latitude != null)
                            screenFlowStatus.latitude.let { listOf("layer", screenFlowStatus.layerId, "coordinates", it, screenFlowStatus.longitude?: "") }
                        else null

                        val finalPath = secondPath?: listOf("layer", screenFlowStatus.layerId, "poi", screenFlowStatus.poiId)

                        navigateToDeepLink(
                            navController,
                            "maps",
                            finalPath
                        )
                    }

                    is ScreenFlowStatus.MapFlow.NavigateToMapDetail -> {
                        // The whole map type display model travels as one Gson JSON string in the
                        // mapType query parameter of maps/detail. Any field added to that model
                        // therefore changes the query text the destination receives.
                        navigateToDestination(
                            navController,
                            "maps",
                            "detail",
                            listOf(
                                Pair(
                                    "mapType",
                                    Gson().toJson(screenFlowStatus.mapTypeDisplayModel)
                                )
                            )
                        )
                    }

                    is ScreenFlowStatus.MapFlow.NavigateToCoast -> {
                        navigateToDestination(navController, "coast", "home")
                    }
                }
            }

            is ScreenFlowStatus.PollenFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.PollenFlow.NavigateToPollenDetail -> {
                        // The pollen path labels only the region: region, then the region id, then
                        // the date as a bare third segment, giving
                        // pollen/region/{regionId}/{date}.
                        navigateToDeepLink(
                            navController,
                            "pollen",
                            listOf(
                                "region",
                                screenFlowStatus.regionId,
                                screenFlowStatus.date
                            )
                        )
                    }
                }
            }

            is ScreenFlowStatus.OtherFlow -> {
                // Every OtherFlow branch runs only while the fragment is attached. The activity is
                // used by the home and debug branches; the others navigate through the shared
                // controller.
                fragment.activity?.let {
                    when (screenFlowStatus) {
                        is ScreenFlowStatus.OtherFlow.NavigateToHome -> {
                            (it as? MainListener)?.let { listener ->
                                listener.onEighthAction()
                                // Home goes through the listener rather than the graph.
                                // onEighthAction runs first, then showPoiInfo with the "home" key,
                                // and nothing happens if the host is not a MainListener.
                                listener.showPoiInfo("home", true, false)
                            }
                        }
                        is ScreenFlowStatus.OtherFlow.NavigateToPoiDetails -> navigateToDeepLink(
                            navController,
                            "poi",
                            listOf(screenFlowStatus.poiId)
                        )

                        is ScreenFlowStatus.OtherFlow.NavigateToWebView ->
                            navigateToDestination(navController, "webview", "url", listOf(Pair("urlParam", screenFlowStatus.url)))

                        is ScreenFlowStatus.OtherFlow.NavigateFromExternal -> navigateToUri(this, navController, null)
                        is ScreenFlowStatus.OtherFlow.NavigateToUri -> {
                            // Uses the same scheme rule as the activity-side NavigateToUri, but
                            // the controller comes from this fragment rather than MainActivity's
                            // current fragment.
                            val uri = if (screenFlowStatus.addScheme) "climaweather://${screenFlowStatus.uri}" else screenFlowStatus.uri
                            navigateToUri(this, navController, uri.toUri())
                        }
                        // The debug screen is a separate activity, started without extras or the
                        // animation helper.
                        ScreenFlowStatus.OtherFlow.OpenDebug -> it.startActivity(
                            Intent(
                                it,
                                DebugActivity::class.java
                            )
                        )
                    }
                }
            }

            is ScreenFlowStatus.SkiFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.SkiFlow.NavigateToSkiTrackMapUri -> {
                        fragment.activity?.let {
                            // The ski track map is its own activity rather than a graph
                            // destination. The status's uri string goes along as the uri extra,
                            // and the launch uses slide_top with the default exit animation.
                            val newIntent = Intent(it, SkiTrackMapActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("uri", screenFlowStatus.uri)
                            newIntent.putExtras(bundle)
                            startWithAnimation(
                                it,
                                newIntent,
                                R.anim.slide_top,
                                R.anim.nav_default_exit_anim,
                                false
                            )
                        }
                    }
                }
            }

            is ScreenFlowStatus.SeaSportsFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.SeaSportsFlow.NavigateToPoiSeaSports -> {
                        // All three sea sports routes share the seaSports authority and differ
                        // only in path. They send the selected sport alone, showBottom followed by
                        // the flag, or poi followed by the id. A null poiId becomes an empty
                        // segment instead of skipping navigation.
                        navigateToDeepLink(
                            navController,
                            "seaSports",
                            listOf(screenFlowStatus.selectedSport)
                        )
                    }

                    is ScreenFlowStatus.SeaSportsFlow.NavigateToSeaSports ->
                        navigateToDeepLink(
                            navController,
                            "seaSports",
                            mutableListOf("showBottom").apply {
                                // The Boolean is appended as text, so showBottom true gives the
                                // route seaSports/showBottom/true.
                                this.add(screenFlowStatus.showBottom.toString())
                            }
                        )

                    is ScreenFlowStatus.SeaSportsFlow.NavigateToCoastalPoint -> {
                        navigateToDeepLink(
                            navController,
                            "seaSports",
                            listOf("poi", screenFlowStatus.poiId.orEmpty()))
                    }
                }

            }

            is ScreenFlowStatus.WarningsFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.WarningsFlow.NavigateToWarningDetail -> {
                        // Each old variant differs from its counterpart only in authority, using
                        // warnings instead of newwarnings. The region-only routes are
                        // region/{regionId}.
                        navigateToDeepLink(navController, "newwarnings", listOf("region", screenFlowStatus.regionId))
                    }

                    is ScreenFlowStatus.WarningsFlow.NavigateToOldWarningDetail -> {
                        navigateToDeepLink(navController, "warnings", listOf("region", screenFlowStatus.regionId))
                    }

                    is ScreenFlowStatus.WarningsFlow.NavigateToWarningDetailComplete -> {
                        // The complete path puts a label before each value:
                        // region/{regionId}/warning/{warningId}/tab/{selectedTab}/severity/{severity}.
                        // severity is rendered with toString, so its segment is whatever text that
                        // value produces.
                        navigateToDeepLink(
                            navController,
                            "newwarnings",
                            listOf(
                                "region",
                                screenFlowStatus.regionId,
                                "warning",
                                screenFlowStatus.warningId,
                                "tab",
                                screenFlowStatus.selectedTab,
                                "severity",
                                screenFlowStatus.severity.toString()
                            )
                        )
                    }

                    is ScreenFlowStatus.WarningsFlow.NavigateToOldWarningDetailComplete -> {
                        navigateToDeepLink(
                            navController,
                            "warnings",
                            listOf(
                                "region",
                                screenFlowStatus.regionId,
                                "warning",
                                screenFlowStatus.warningId,
                                "tab",
                                screenFlowStatus.selectedTab,
                                "severity",
                                screenFlowStatus.severity.toString()
                            )
                        )
                    }

                    is ScreenFlowStatus.WarningsFlow.ShowWarningDialog -> {
                        // The warning dialog is served by the filter authority at
                        // filter/warning/red, with the warning info as JSON in warningInfo. It
                        // passes the vertical animations explicitly, like the other dialog-style
                        // routes.
                        navigateToDeepLink(
                            navController,
                            "filter",
                            listOf("warning", "red"),
                            listOf(Pair("warningInfo", Gson().toJson(screenFlowStatus.warningInfo))),
                            createVerticalNavOptions()
                        )
                    }
                }
            }

            is ScreenFlowStatus.CommonFlow -> {
                // Every CommonFlow branch sits inside this let. If the host is not a MainListener,
                // none of them run, including those that only need a plain Activity, such as the
                // settings, sharing, store and email intents.
                val activity = fragment.activity as? MainListener
                activity?.let {
                    when (screenFlowStatus) {
                        is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                            // The delay and isHome flag are passed straight to setTimestamp; the
                            // handler itself times nothing.
                            activity.setTimestamp(screenFlowStatus.delay, screenFlowStatus.isHome)
                        }

                        // HideLoader, ShowBottomMenu, NavBack, CloseFeedback and
                        // RequestNotificationPermission each map to one numbered listener action.
                        // These branches are the only place that pairs a status with its action.
                        ScreenFlowStatus.CommonFlow.HideLoader -> {
                            activity.onSixthAction()
                        }

                        is ScreenFlowStatus.CommonFlow.NavigateToExternal -> {
                            // The URL is parsed with toUri and handed to openUri, the same call
                            // the activity-side NavigateToExternal makes.
                            activity.openUri(screenFlowStatus.url.toUri())
                        }

                        ScreenFlowStatus.CommonFlow.ShowBottomMenu -> {
                            activity.onFirstAction()
                        }

                        ScreenFlowStatus.CommonFlow.NavBack -> {
                            activity.onFourthAction()
                        }

                        // fragment.activity is the same object as the listener here; it is read
                        // again only to get an Activity for packageName and startActivity.
                        ScreenFlowStatus.CommonFlow.NavigateToSettings -> {
                            fragment.activity?.let {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri =
                                    Uri.fromParts(
                                        "package",
                                        it.packageName,
                                        null
                                    )
                                intent.setData(uri)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                it.startActivity(intent)
                            }
                        }

                        is ScreenFlowStatus.CommonFlow.NavigateToLegend -> {
                            val navigationController = fragment.findNavController()
                            // All legend parameters are query strings. legendType is sent as is
                            // and the two Booleans as "true" or "false". For example, legendType
                            // "temp", isEuropean true and isOldVersion false give
                            // legend?legendType=temp&european=true&old=false, shown with the
                            // vertical animations.
                            navigateToDeepLink(
                                navigationController,
                                "legend",
                                queryParameters = listOfNotNull(
                                    Pair(
                                        "legendType",
                                        screenFlowStatus.legendType
                                    ),
                                    Pair(
                                        "european",
                                        screenFlowStatus.isEuropean.toString()
                                    ),
                                    Pair(
                                        "old",
                                        screenFlowStatus.isOldVersion.toString()
                                    )
                                ),
                                options = createVerticalNavOptions()
                            )
                        }

                        is ScreenFlowStatus.CommonFlow.ShowFeedback -> {
                            activity.showFeedback(screenFlowStatus.feedbackDisplayModel)
                        }

                        is ScreenFlowStatus.CommonFlow.CloseFeedback -> {
                            activity.onThirdAction()
                        }

                        // Opens the system location source settings rather than the app's own
                        // page, so no package is attached.
                        ScreenFlowStatus.CommonFlow.NavigateToPhoneSettings ->
                            fragment.activity?.let {
                                val intent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                it.startActivity(intent)
                            }

                        // Clearing error info is done by telling the listener that no POI id is
                        // selected.
                        ScreenFlowStatus.CommonFlow.CleanUpErrorInfo ->
                            activity.onPoiIdSelected(null)

                        is ScreenFlowStatus.CommonFlow.NavigateToNotificationChannel -> {
                            fragment.activity?.let {
                                // Per-channel notification settings exist only from API 26, so on
                                // older devices this branch does nothing. On API 26 and above, the
                                // channel id picks which channel's page opens next to the app
                                // package.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
                                    intent.putExtra(
                                        Settings.EXTRA_CHANNEL_ID,
                                        screenFlowStatus.channel
                                    )
                                    it.startActivity(intent)
                                }
                            }
                        }

                        is ScreenFlowStatus.CommonFlow.NavigateToNotificationSettings -> {
                            fragment.activity?.let {
                                val intent = Intent()
                                // Unlike the channel branch, older devices get a fallback. Before
                                // API 26 the intent uses the raw action string with the
                                // app_package and app_uid extras; API 26 and above use the public
                                // action with EXTRA_APP_PACKAGE.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
                                } else { // Before API 26
                                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    intent.putExtra("app_package", it.packageName)
                                    intent.putExtra("app_uid", it.applicationInfo.uid)
                                }
                                it.startActivity(intent)
                            }
                        }

                        is ScreenFlowStatus.CommonFlow.ShareBitmap -> {
                            // The image comes from the share's uri as EXTRA_STREAM, and the title
                            // and text depend on the share kind. A warning share uses the
                            // formatted warning text as title, and that text followed by the
                            // warnings link as body. A weather share uses the POI name as title
                            // and wraps a home link carrying the POI url as its uri parameter in
                            // share_text.
                            fragment.activity?.let {
                                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                                    putExtra(Intent.EXTRA_STREAM, screenFlowStatus.bitmapTypeShare.uri)
                                    putExtra(
                                        Intent.EXTRA_TITLE,
                                        when (val bitmapShare = screenFlowStatus.bitmapTypeShare) {
                                            is BitmapTypeShare.Warning -> it.getString(
                                                R.string.warning_share_text,
                                                bitmapShare.regionName
                                            )

                                            is BitmapTypeShare.Weather -> bitmapShare.poi.name
                                        }
                                    )
                                    putExtra(
                                        Intent.EXTRA_TEXT,
                                        when (val shareText = screenFlowStatus.bitmapTypeShare) {
                                            is BitmapTypeShare.Warning -> {
                                                val shareTextBitmap = it.getString(R.string.warning_share_text, shareText.regionName)
                                                val sharingUrl =
                                                    it.getString(
                                                        R.string.warning_share_url,
                                                        "https://app-links.example/warnings"
                                                    )
                                                "$shareTextBitmap $sharingUrl"
                                            }

                                            is BitmapTypeShare.Weather ->
                                                it.getString(
                                                    R.string.share_text,
                                                    "https://app-links.example/home?uri=${shareText.poi.url}"
                                                )
                                        }
                                    )
                                    type = "image/*"
                                }
                                it.startActivity(
                                    Intent.createChooser(
                                        sharingIntent,
                                        it.getText(R.string.app_name)
                                    )
                                )
                            }
                        }

                        is ScreenFlowStatus.CommonFlow.ShareString -> {
                            fragment.activity?.let {
                                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                                    putExtra(Intent.EXTRA_TITLE, screenFlowStatus.text)
                                    putExtra(Intent.EXTRA_TEXT, screenFlowStatus.text)
                                    type = "text/*"
                                }
                                it.startActivity(
                                    Intent.createChooser(
                                        sharingIntent, it.getText(R.string.app_name)
                                    )
                                )
                            }
                        }

                        is ScreenFlowStatus.CommonFlow.CloseIncentive -> {}
                        // The permission request is delegated entirely to the host through
                        // onFifthAction.
                        ScreenFlowStatus.CommonFlow.RequestNotificationPermission ->
                            (fragment.activity as? MainListener)?.onFifthAction()

                        is ScreenFlowStatus.CommonFlow.NavigateToMarket -> {
                            fragment.activity?.let {
                                try {
                                    // The store is chosen by GlobalEnvSetting.isHms(): the HMS
                                    // store package when true, the Play Store package otherwise.
                                    // If starting the store app throws ActivityNotFoundException,
                                    // the web listing of the same store opens instead. Any other
                                    // exception, including one thrown by the web fallback, is only
                                    // recorded in Crashlytics.
                                    val intent = if (GlobalEnvSetting.isHms()) {
                                        buildStoreIntent(it.packageName, "com.huawei.appmarket")
                                    } else {
                                        buildStoreIntent(it.packageName, "com.android.vending")
                                    }
                                    try {
                                        it.startActivity(intent)
                                    } catch (notFound: ActivityNotFoundException) {
                                        // intent.package is the store package chosen above, so the
                                        // web fallback matches the same store. orEmpty keeps it
                                        // non-null, and an empty value selects the non-HMS web
                                        // listing.
                                        it.startActivity(buildStoreWebIntent(it.packageName, intent.`package`.orEmpty()))
                                    }
                                } catch (exception: Exception) {
                                    Firebase.crashlytics.recordException(exception)
                                }

                                // Dismissal runs after the attempt whether or not a store opened.
                                // Fragments that are not bottom sheets are left as they are.
                                val dialogFragment = fragment as? BaseBottomSheetDialogFragment<*, *>
                                dialogFragment?.dismiss()
                            }
                        }

                        is ScreenFlowStatus.CommonFlow.NavigateToEmail -> {
                            fragment.activity?.let {
                                try {
                                    // The address goes in EXTRA_EMAIL as a one-element String
                                    // array, the form that extra takes. Subject and body are
                                    // copied from the status unchanged.
                                    val email = Intent(Intent.ACTION_SENDTO).apply {
                                        val uri = "mailto:" //only email apps  should handle this
                                        data = uri.toUri()
                                        putExtra(
                                            Intent.EXTRA_EMAIL,
                                            arrayOf(screenFlowStatus.email)
                                        )
                                        putExtra(Intent.EXTRA_SUBJECT, screenFlowStatus.subject)
                                        putExtra(Intent.EXTRA_TEXT, screenFlowStatus.body)
                                    }

                                    // Shown through a chooser titled with
                                    // rating_email_choose_title. Any failure is recorded in
                                    // Crashlytics, and the bottom sheet is still dismissed
                                    // afterwards.
                                    it.startActivity(
                                        Intent.createChooser(
                                            email,
                                            it.getString(R.string.rating_email_choose_title)
                                        )
                                    )
                                } catch (exception: Exception) {
                                    Firebase.crashlytics.recordException(exception)
                                }

                                val dialogFragment = fragment as? BaseBottomSheetDialogFragment<*, *>
                                dialogFragment?.dismiss()
                            }
                        }

                        is ScreenFlowStatus.CommonFlow.NavigateToNavigationMap -> {
                            // Builds an external directions URL ending in the destination
                            // latitude,longitude. Only the non-HMS URL gets the title, URL-encoded
                            // as q, so "Playa Mayor" becomes q=Playa%20Mayor; the HMS URL ignores
                            // the title. The intent starts only if an installed app resolves it,
                            // so without one nothing happens and nothing is thrown.
                            fragment.activity?.let { activity ->
                                var mapUrl =
                                if (!GlobalEnvSetting.isHms())
                                    "https://www.google.com/maps/dir/?api=1&destination="
                                else
                                    "https://www.petalmaps.com/navigate/?daddr="

                                mapUrl += "${screenFlowStatus.latitude},${screenFlowStatus.longitude}"
                                screenFlowStatus.title?.let { title ->
                                    if (!GlobalEnvSetting.isHms()) {
                                        val encodedTitle = Uri.encode(title)
                                        mapUrl += "&q=$encodedTitle"
                                    }
                                }

                                val mapIntent = Intent(Intent.ACTION_VIEW, mapUrl.toUri())
                                if (mapIntent.resolveActivity(activity.packageManager) != null)
                                    activity.startActivity(mapIntent)
                            }
                        }
                    }
                }
            }

            is ScreenFlowStatus.IncentiveFlow -> {
                // Fragment-side incentives take the same path as the activity side once an
                // activity is available.
                fragment.activity?.let { showIncentiveFlow(it, screenFlowStatus) }
            }

            is ScreenFlowStatus.AirQualityFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.AirQualityFlow.NavigateToRegionDetail -> {
                        navigateToDeepLink(
                            navController,
                            "pollution",
                            listOf("region", screenFlowStatus.regionId)
                        )
                    }

                    is ScreenFlowStatus.AirQualityFlow.NavigateToAirQualitySelector -> {
                        navigateToDestination(
                            navController,
                            "pollution",
                            "selector"
                        )
                    }

                    is ScreenFlowStatus.AirQualityFlow.NavigateToPoiDetail -> {
                        // Uses the same coordinate-or-POI choice as the map route, without a
                        // layer, giving pollution/coordinates/{lat}/{lon} or
                        // pollution/poi/{poiId}. A null poiId becomes an empty segment.
                        val pathSegments = if (screenFlowStatus.latitude != null)
                            screenFlowStatus.latitude.let { listOf("coordinates", it, screenFlowStatus.longitude?: "") }
                        else null

                        val finalSegments = pathSegments ?: listOf("poi", screenFlowStatus.poiId.orEmpty())

                        navigateToDeepLink(
                            navController,
                            "pollution",
                            finalSegments
                        )
                    }

                    is ScreenFlowStatus.AirQualityFlow.NavigateToFullAirQualityMap -> {
                        // The full map route is poi/{poiId}/zoom/{zoom}, with zoom written using
                        // toString.
                        navigateToDeepLink(
                            navController,
                            "pollution",
                            listOf("poi", screenFlowStatus.poiId, "zoom", screenFlowStatus.zoom.toString()))
                    }
                }
            }

            is ScreenFlowStatus.LegendFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.LegendFlow.ShowLegendDialogFlow -> {
                        // This legend dialog uses the path today/legend/{legendType}.
                        // CommonFlow.NavigateToLegend instead uses the legend authority with query
                        // parameters; both open with the vertical animations.
                        navigateToDeepLink(
                            navController,
                            "today",
                            listOf("legend", screenFlowStatus.legendType),
                            options = createVerticalNavOptions()
                        )
                    }
                }
            }

            is ScreenFlowStatus.SortFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.SortFlow.ShowDialogFlow -> {
                        // The sort dialog sends no path, only sortInfo, which holds the selected
                        // sort type as Gson JSON.
                        navigateToDeepLink(
                            navController,
                            "sort",
                            queryParameters = listOf(
                                Pair(
                                    "sortInfo",
                                    Gson().toJson(screenFlowStatus.selectedSortType)
                                )
                            ),
                            options = createVerticalNavOptions()
                        )
                    }
                }
            }

            is ScreenFlowStatus.RateFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.RateFlow.ShowRateFlow -> {
                        // screenName is passed through toString into the only query parameter of
                        // the rating route.
                        navigateToDeepLink(
                            navController,
                            "rating",
                            queryParameters = listOf(
                                Pair(
                                    "screenName",
                                    screenFlowStatus.screenName.toString()
                                )
                            ),
                            options = createVerticalNavOptions()
                        )
                    }
                }
            }

            is ScreenFlowStatus.FilterFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.FilterFlow.ShowFilter -> {
                        // The filter model is serialised in two stages. config is first turned
                        // into its own JSON string and stored in SelectedFilterGsonDisplayModel,
                        // then the whole wrapper is serialised again. config therefore arrives as
                        // a JSON string nested inside the filterInfo JSON and has to be decoded
                        // twice.
                        navigateToDeepLink(
                            navController,
                            "filter",
                            queryParameters = listOf(
                                Pair(
                                    "filterInfo",
                                    Gson().toJson(
                                        SelectedFilterGsonDisplayModel(
                                            zones = screenFlowStatus.selectedFilterDisplayModel.zones,
                                            beachType = screenFlowStatus.selectedFilterDisplayModel.beachType,
                                            filterType = screenFlowStatus.selectedFilterDisplayModel.filterType,
                                            config = Gson().toJson(
                                                screenFlowStatus.selectedFilterDisplayModel.config
                                            )
                                        )
                                    )
                                )
                            ),
                            options = createVerticalNavOptions()
                        )
                    }

                    is ScreenFlowStatus.FilterFlow.RegionFilter -> {
                        // Missing region fields become placeholders, "" for the activity and "-1" for
                        // the region and the preselection. The path always keeps the shape
                        // filter/region/{type}/{activity}/{region}/{selected}.
                        navigateToDeepLink(
                            navController,
                            "filter",
                            listOf(
                                "region",
                                screenFlowStatus.filterRegion.filterType,
                                screenFlowStatus.filterRegion.activityType ?: "",
                                screenFlowStatus.filterRegion.regionId ?: "-1",
                                screenFlowStatus.filterRegion.selectedName ?: "-1"
                            ),
                            options = createVerticalNavOptions()
                        )
                    }

                    is ScreenFlowStatus.FilterFlow.WarningFilters -> {
                        // Warning filters use filter/warning/{warningCode}. This is the same
                        // prefix as ShowWarningDialog, with the code in place of the fixed red
                        // segment and no query parameters.
                        navigateToDeepLink(
                            navController,
                            "filter",
                            listOf(
                                "warning",
                                screenFlowStatus.filterWarnings.warningCode
                            ),
                            options = createVerticalNavOptions()
                        )
                    }
                }
            }

            is ScreenFlowStatus.ContentFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.ContentFlow.NavigateToContent -> {
                        // Content home goes through navigateToUri with a fixed URI. Like
                        // navigateToDeepLink, it navigates only when the graph has the link, and
                        // it always uses the horizontal animations.
                        navigateToUri(this, navController, "climaweather://content".toUri())
                    }
                    is ScreenFlowStatus.ContentFlow.NavigateToContentDetails -> {
                        // The article url becomes a single path segment after news. appendPath
                        // encodes it, so the slashes and colons inside the url are escaped instead
                        // of splitting the path.
                        navigateToDeepLink(
                            navController,
                            "content",
                            listOf("news", screenFlowStatus.url)
                        )
                    }
                }
            }

            is ScreenFlowStatus.WeatherFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.WeatherFlow.NavigateToHourListDetail -> {
                        // The hour list path is coordinates/{lat}/{lon} when latitude is set,
                        // otherwise poi/{poiId}/height/{height}. height ?: 0.toString() parses as
                        // height ?: "0", so a missing height becomes the segment "0". For example,
                        // poiId "28079" with no height gives hours/poi/28079/height/0.
                        val pathSegments = if (screenFlowStatus.latitude != null)
                            screenFlowStatus.latitude.let { listOf("coordinates", it, screenFlowStatus.longitude?: "") }
                        else null

                        val finalSegments = pathSegments ?: listOf("poi", screenFlowStatus.poiId.orEmpty(), "height", screenFlowStatus.height ?: 0.toString())

                        navigateToDeepLink(
                            fragment.findNavController(),
                            "hours",
                            finalSegments
                        )
                    }

                    is ScreenFlowStatus.WeatherFlow.NavigateToDayListDetail -> {
                        // The day list builds exactly the same path as the hour list, under the
                        // days authority instead.
                        val pathSegments = if (screenFlowStatus.latitude != null)
                            screenFlowStatus.latitude.let { listOf("coordinates", it, screenFlowStatus.longitude?: "") }
                        else null

                        val finalSegments = pathSegments ?: listOf("poi", screenFlowStatus.poiId.orEmpty(), "height", screenFlowStatus.height ?: 0.toString())

                        navigateToDeepLink(
                            fragment.findNavController(),
                            "days",
                            finalSegments
                        )
                    }

                    is ScreenFlowStatus.WeatherFlow.NavigateToDayWeatherDetail -> {
                        // The list is mutable so that an optional time can be appended. The path
                        // is coordinates/{lat}/{lon}/days or poi/{poiId}/height/{height}/days,
                        // followed by the time when present. For example, poiId "28079", height
                        // "600" and time "2" give forecast/poi/28079/height/600/days/2.
                        val pathSegments: MutableList<String?> = when {
                            screenFlowStatus.latitude != null -> {
                                screenFlowStatus.latitude.let { latitude ->
                                    mutableListOf(
                                        "coordinates", latitude, screenFlowStatus.longitude ?: "",
                                        "days"
                                    )
                                }
                            }

                            else -> {
                                mutableListOf(
                                    "poi", screenFlowStatus.poiId.orEmpty(), "height",
                                    screenFlowStatus.height ?: 0.toString(), "days"
                                )
                            }
                        }

                        // add changes pathSegments itself, and the let returns that same list, so
                        // when time is set both names refer to one object. When time is null, the
                        // elvis below falls back to the unchanged list; either way the segments
                        // sent are pathSegments.
                        val timeSegment = screenFlowStatus.time?.let {
                            pathSegments.add(it)
                            pathSegments
                        }

                        val finalSegments = timeSegment ?: pathSegments

                        navigateToDeepLink(
                            fragment.findNavController(),
                            "forecast",
                            finalSegments
                        )
                    }

                    is ScreenFlowStatus.WeatherFlow.NavigateToHourWeatherDetail -> {
                        // Identical to the day variant except that hours comes before the optional
                        // time.
                        val pathSegments: MutableList<String?> = when {
                            screenFlowStatus.latitude != null -> {
                                screenFlowStatus.latitude.let { latitude ->
                                    mutableListOf(
                                        "coordinates", latitude, screenFlowStatus.longitude ?: "",
                                        "hours"
                                    )
                                }
                            }

                            else -> {
                                mutableListOf(
                                    "poi", screenFlowStatus.poiId.orEmpty(), "height",
                                    screenFlowStatus.height ?: 0.toString(), "hours"
                                )
                            }
                        }

                        val timeSegment = screenFlowStatus.time?.let {
                            pathSegments.add(it)
                            pathSegments
                        }

                        val finalSegments = timeSegment ?: pathSegments

                        navigateToDeepLink(
                            fragment.findNavController(),
                            "forecast",
                            finalSegments
                        )
                    }

                    is ScreenFlowStatus.WeatherFlow.NavigateToHistoricWeatherDetail -> {
                        // The historic route differs in two ways. The POI branch fixes the height
                        // segment at "0", and the time is passed through toString before being
                        // appended.
                        val pathSegments: MutableList<String?> = when {
                            screenFlowStatus.latitude != null -> mutableListOf(
                                "coordinates", screenFlowStatus.latitude, screenFlowStatus.longitude
                                    ?: "", "historic"
                            )

                            else -> {
                                mutableListOf(
                                    "poi", screenFlowStatus.poiId ?: "", "height", "0",
                                    "historic"
                                )
                            }
                        }

                        val timeSegment = screenFlowStatus.time?.let {
                            pathSegments.add(it.toString())
                            pathSegments
                        }

                        val finalSegments = timeSegment ?: pathSegments
                        navigateToDeepLink(
                            fragment.findNavController(),
                            "forecast",
                            finalSegments
                        )
                    }

                    is ScreenFlowStatus.WeatherFlow.NavigateToMeteogram -> {
                        // The meteogram opens in its own activity with poiId, latitude, longitude,
                        // height and poiName as string extras. It starts plainly, without the
                        // animation helper.
                        fragment.activity?.let { activity ->
                            val newIntent = Intent(activity, MeteogramActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("poiId", screenFlowStatus.poiId)
                            bundle.putString("latitude", screenFlowStatus.latitude)
                            bundle.putString("longitude", screenFlowStatus.longitude)
                            bundle.putString("height", screenFlowStatus.height)
                            bundle.putString("poiName", screenFlowStatus.poiName)
                            newIntent.putExtras(bundle)
                            activity.startActivity(newIntent)
                        }
                    }

                    is ScreenFlowStatus.WeatherFlow.NavigateToVideoForecast -> {
                        // The video forecast likewise starts VideoActivity, carrying only the
                        // video id.
                        fragment.activity?.let { activity ->
                            val newIntent = Intent(activity, VideoActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("videoId", screenFlowStatus.videoId)
                            newIntent.putExtras(bundle)
                            activity.startActivity(newIntent)
                        }
                    }
                }
            }

            is ScreenFlowStatus.NotificationFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.NotificationFlow.History -> {
                        // Notification history sits under the settings authority at
                        // settings/show/notifications/history and uses the default horizontal
                        // animations.
                        navigateToDeepLink(
                            navController,
                            "settings",
                            listOf("show", "notifications", "history")
                        )
                    }
                }
            }

            is ScreenFlowStatus.TutorialFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.TutorialFlow.NavigateToTutorial -> {
                        // The tutorial also lives under settings but passes the vertical
                        // animations.
                        navigateToDeepLink(
                            navController,
                            "settings",
                            listOf("tutorial"),
                            options = createVerticalNavOptions()
                        )
                    }
                }
            }

            is ScreenFlowStatus.ComparatorFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.ComparatorFlow.CompareDetails -> {
                        // The comparator sends its configuration as Gson JSON in compareType on
                        // compareDetails. navigateToDestination takes no options, so the default
                        // horizontal animations apply.
                        navigateToDestination(
                            navController, "compareDetails",
                            queryParameters = listOf(Pair("compareType", Gson().toJson(screenFlowStatus.selectedConfig)))
                        )
                    }
                }
            }

            is ScreenFlowStatus.SubscriptionFlow -> {
                when (screenFlowStatus) {
                    is ScreenFlowStatus.SubscriptionFlow.SubscriptionDetail -> {
                        // Only subscription detail navigates. The purchase and manage variants
                        // call the host's MainBillingListener instead, and do nothing if the
                        // activity does not implement it.
                        navigateToDeepLink(
                            navController,
                            "settings",
                            listOf("subscriptions")
                        )
                    }
                    is ScreenFlowStatus.SubscriptionFlow.LaunchPurchase -> {
                        (fragment.activity as? MainBillingListener)?.onPurchasesUpdated()
                    }
                    is ScreenFlowStatus.SubscriptionFlow.ManageSubscription -> {
                        (fragment.activity as? MainBillingListener)?.onPurchaseRestored()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Handles an error flow by displaying the appropriate error UI based on the provided
     * information.
     *
     * This function performs the following actions based on the type of error flow:
     *
     * *   **[ScreenFlowStatus.ErrorFlow.DialogError]:** Posts a request to the main thread using
     *     [runOnMainThread] to display a dialog component with error information.
     * *   **[ScreenFlowStatus.ErrorFlow.ErrorInfo]:** Attempts to cast the `activity` to a
     *     [MainListener].  If successful, it calls [MainListener.showActionImageInfo] to display
     *     an image-based error message, converting error type to a DisplayModel.
     * *   **[ScreenFlowStatus.ErrorFlow.BottomErrorInfo]:** Casts the `activity` to a
     *     [MainListener].  It retrieves the appropriate message string based on the [BottomInfoType].
     *     Handles special formatting for notification channel errors.  It also handles the button
     *     text and action.  On success, call [MainListener.showBottomInfo] displaying a bottom sheet
     *     with the error information.
     * *   **[ScreenFlowStatus.ErrorFlow.DialogErrorInfo]:** Casts the `activity` to a [MainListener].
     *      If successful, calls [MainListener.showDialogInfo] to display a dialog with the error
     *      information, including title and action buttons.
     *
     * @param activity The activity context, used to access resources and display UI elements.
     * @param flow The [ScreenFlowStatus.ErrorFlow] to handle.
     */
    private fun showErrorFlow(activity: Activity, flow: ScreenFlowStatus.ErrorFlow) =
        with(activity) {
            when (flow) {
                is ScreenFlowStatus.ErrorFlow.DialogError -> {
                    // DialogError is the only error kind posted through runOnMainThread, wrapped
                    // with the activity and the flow in a DispatchAction. The other kinds call the
                    // listener directly on the calling thread.
                    activity.runOnMainThread(DispatchAction(7, this, flow))
                }

                is ScreenFlowStatus.ErrorFlow.ErrorInfo -> {
                    (this as? MainListener)?.showActionImageInfo(
                        flow.actionInfoType.buildDisplayModel(flow, this)
                    )
                }

                is ScreenFlowStatus.ErrorFlow.BottomErrorInfo -> {
                    (this as? MainListener)?.let {
                        // For a channel error, each entry in channel is cast to Int and resolved
                        // as a string resource, so every entry must be a resource id. The names,
                        // joined with ", ", fill the title's format placeholder; channels whose
                        // strings read Rain and Wind give a title formatted with "Rain, Wind".
                        // Every other type uses its title resource unformatted.
                        val message = when (val bottomInfoType = flow.bottomInfoType) {
                            is BottomInfoType.NotificationPermissionChannelError ->
                                String.format(
                                    getString(bottomInfoType.titleRes),
                                    bottomInfoType.channel.joinToString(", ",
                                        transform = { getString(it as Int) }
                                    )
                                )

                            is BottomInfoType.NotificationForeignValidation -> getString(bottomInfoType.titleRes)
                            else -> getString(bottomInfoType.titleRes)
                        }

                        // The button exists only when buttonTextRes is set; it then pairs that
                        // text with the type's action. cancelable is copied from the type
                        // unchanged.
                        it.showBottomInfo(
                            BottomInfoDisplayModel(
                                message,
                                flow.bottomInfoType.buttonTextRes?.let { res ->
                                    DefaultButtonDisplayModel(
                                        getString(res),
                                        flow.bottomInfoType.action
                                    )
                                },
                                flow.bottomInfoType.cancelable
                            )
                        )
                    }
                }

                is ScreenFlowStatus.ErrorFlow.DialogErrorInfo -> {
                    (this as? MainListener)?.showDialogInfo(
                        DialogInfoDisplayModel(
                            message = "",
                            title = getString(flow.dialogInfoType.titleRes),
                            actionLeft = flow.dialogInfoType.closeTextRes?.let { res ->
                                DefaultButtonDisplayModel(
                                    getString(res),
                                    null
                                )
                            },
                            actionRight = DefaultButtonDisplayModel(
                                getString(flow.dialogInfoType.actionTextRes!!),
                                flow.dialogInfoType.actionRight
                            )
                        )
                    )
                }
            }
        }

    /**
     * Handles an incentive flow by displaying one or more incentive components based on the
     * provided [IncentiveFlow].
     *
     * This function processes the incoming [IncentiveFlow] to determine which incentive components
     * should be displayed. It supports three scenarios:
     *
     * *   **[IncentiveFlow.ShowIncentive]:**  Displays a single incentive component.
     * *   **[IncentiveFlow.ShowIncentiveList]:** Displays a list of incentive components.
     * *   **[IncentiveFlow.ShowIncentiveFullScreen]:** Displays a full screen incentive component.
     *
     * The function creates a list of [DefaultIncentive] objects, each representing a particular
     * incentive component, and then passes that list to the activity via the [MainListener] interface,
     * allowing the activity to display the incentive components in its UI.
     *
     * @param activity The activity context, used to access resources and display UI elements.
     * @param flow The [IncentiveFlow] to process.
     */
    private fun showIncentiveFlow(activity: Activity, flow: IncentiveFlow) {
        with(activity) {
            // A host that is not a MainListener shows nothing. The single and list variants end in
            // showItems, while the full-screen variant ends in showList.
            val componentActivity = this as? MainListener
            // ShowIncentive is rewrapped as a one-element ShowIncentiveList and passed back into
            // this method, so single and list incentives go through the same filtering and
            // mapping.
            componentActivity?.let { listener ->
                when (flow) {
                    is IncentiveFlow.ShowIncentive -> showIncentiveFlow(
                        this,
                        IncentiveFlow.ShowIncentiveList(listOf(flow.incentive))
                    )
                    is IncentiveFlow.ShowIncentiveList -> {
                        // Only DefaultIncentiveFlow entries are kept. Any default type not matched
                        // below, such as HomeSwipe, maps to null and is dropped by mapNotNull. A
                        // list can therefore shrink to empty, and showItems is still called with
                        // the empty list.
                        val processedIncentives = flow.incentiveList
                            .filterIsInstance<IncentiveTypeFlow.DefaultIncentiveFlow>()
                            .mapNotNull { incentive ->
                                when (incentive) {
                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowSearchIncentive -> {
                                        // Each mapped incentive gets the activity as its first
                                        // argument plus the flow's callbacks, passed through
                                        // unchanged; this handler never invokes those callbacks
                                        // itself.
                                        DefaultIncentive.SearchIncentive(
                                            this,
                                            incentive.poiName,
                                            incentive.settingsAction
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowAccurateLocationIncentive -> {
                                        DefaultIncentive.AccurateLocationIncentive(
                                            this,
                                            incentive.settingsAction
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowPermissionIncentive -> {
                                        DefaultIncentive.PermissionIncentive(
                                            this,
                                            incentive.settingsAction,
                                            incentive.spanAction
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowLayerDialog -> {
                                        DefaultIncentive.LayerDialog(
                                            this,
                                            incentive.action,
                                            incentive.secondAction
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowLanguageDialog -> {
                                        DefaultIncentive.LanguageIncentive(this, incentive.action)
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowFavouriteDialog -> {
                                        DefaultIncentive.FavouriteDialog(
                                            this,
                                            incentive.poiName,
                                            incentive.isSpainConfig,
                                            incentive.isPoiForeign,
                                            incentive.action,
                                            incentive.secondAction
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.SubscriptionGenericError ->
                                        DefaultIncentive.SubscriptionGenericError(this)

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.SubscriptionPaymentError ->
                                        DefaultIncentive.SubscriptionPaymentError(this)

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowComparatorZonesDialog -> {
                                        DefaultIncentive.ShowComparatorZonesDialog(this)
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowChangeManualLocationDialog -> {
                                        DefaultIncentive.ChangeManualLocationDialog(
                                            this,
                                            incentive.action
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowDeleteManualLocationDialog -> {
                                        DefaultIncentive.DeleteManualLocationDialog(
                                            this,
                                            incentive.action
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowWidgetIncentive -> {
                                        DefaultIncentive.WidgetIncentive(
                                            this,
                                            incentive.settingsAction,
                                            incentive.spanAction
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.FixedNotificationIncentive -> {
                                        DefaultIncentive.FixedLocationIncentive(
                                            this,
                                            incentive.settingsAction,
                                            incentive.dismissAction
                                        )
                                    }

                                    is IncentiveTypeFlow.DefaultIncentiveFlow.ShowForceUpdateClima -> {
                                        DefaultIncentive.ForceUpdateClimaIncentive(
                                            this,
                                            incentive.action
                                        )
                                    }

                                    else -> null
                                }
                            }
                        // The result is copied into an ArrayList and keeps the order of the
                        // incoming list, minus the dropped entries.
                        listener.showItems(ArrayList(processedIncentives))
                    }

                    is IncentiveFlow.ShowIncentiveFullScreen -> {
                        // The full-screen variant requires a HomeSwipe incentive; the cast throws
                        // for any other type. Its action is wrapped in
                        // FullScreenIncentive.HomeSwipe and sent through showList rather than
                        // showItems.
                        val incentive = flow.incentive as IncentiveTypeFlow.DefaultIncentiveFlow.HomeSwipe
                        listener.showList(listOf(FullScreenIncentive.HomeSwipe(this, incentive.action)))
                    }
                }
            }
        }
    }

    // Builds a climaweather:// deep link and navigates to it when the graph knows it
    private fun navigateToDeepLink(
        navController: NavController,
        authority: String,
        pathSegments: List<String?>? = null,
        queryParameters: List<Pair<String, String?>>? = null,
        options: NavOptions? = createHorizontalNavOptions()
    ) {
        // appendPath and appendQueryParameter encode each value, so spaces, slashes or JSON braces
        // in segments and parameters are escaped. Segments and parameters keep their list order;
        // for example, authority "newwarnings" with segments region and 12 gives the route
        // newwarnings/region/12.
        val uri = Uri.Builder().apply {
            scheme("climaweather")
            authority(authority)
            pathSegments?.forEach { path -> appendPath(path) }
            queryParameters?.forEach { queryParam -> appendQueryParameter(queryParam.first, queryParam.second) }
        }.build()

        // When the current graph declares no matching link, the call returns silently instead of
        // calling navigate with an unknown link.
        if (navController.graph.hasDeepLink(uri)) navController.navigate(uri, options)
    }

    /**
     * A shortcut for routes with at most one path segment. It never passes options, so
     * navigateToDeepLink falls back to its horizontal default. A null pathSegment sends no path at
     * all.
     */
    private fun navigateToDestination(
        navController: NavController,
        authority: String,
        pathSegment: String? = null,
        queryParameters: List<Pair<String, String?>>? = null
    ) {
        navigateToDeepLink(
            navController,
            authority,
            pathSegment?.let { listOf(pathSegment) },
            queryParameters
        )
    }

    /**
     * The helpers here need no handler instance and are shared by both entry points. Each options
     * call builds a fresh NavOptions.
     */
    companion object {
        /**
         * The horizontal set uses slide_left on enter and slide_right on pop exit. It is the
         * default for navigateToDeepLink and the only set navigateToUri uses.
         */
        private fun createHorizontalNavOptions(): NavOptions {
            return NavOptions.Builder()
                .setEnterAnim(R.anim.slide_left)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.slide_right)
                .build()
        }

        /**
         * The vertical set uses slide_top on enter and slide_bottom on pop exit. Callers opt in by
         * passing it as options.
         */
        private fun createVerticalNavOptions(): NavOptions {
            return NavOptions.Builder()
                .setEnterAnim(R.anim.slide_top)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_enter_anim)
                .setPopExitAnim(R.anim.slide_bottom)
                .build()
        }

        /**
         * Unlike navigateToDeepLink, this takes a ready URI, which may be null. A null URI or one
         * the graph does not know makes it return without navigating.
         */
        private fun navigateToUri(
            flowHandler: ScreenFlowHandler,
            navController: NavController,
            uri: Uri?
        ) {
            val options = createHorizontalNavOptions()
            if (uri != null && navController.graph.hasDeepLink(uri)) navController.navigate(uri, options)
        }

        private fun buildStoreIntent(packageName: String, marketPackage: String): Intent {
            return try {
                // Targets the store's details page for this app's id. Every ".beta" substring is
                // removed from the package name first; for example, es.zenritec.weatherapp.beta
                // gives the id es.zenritec.weatherapp.
                val marketDeepLink = Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=${packageName.replace(".beta", "")}".toUri()
                ).apply {
                    // When the chosen store app is not installed, startActivity fails. The caller
                    // then opens the web listing instead.
                    setPackage(marketPackage)
                }
                marketDeepLink
            } catch (e: ActivityNotFoundException) {
                buildStoreWebIntent(packageName, marketPackage)
            }
        }

        private fun buildStoreWebIntent(packageName: String, marketPackage: String): Intent {
            run {
                // The web fallback depends only on the store package. The HMS store package gets a
                // fixed page that does not use packageName. Any other value, including an empty
                // one, gets the Play Store web listing for the same id with ".beta" removed.
                val storeWebUrl = if (marketPackage == "com.huawei.appmarket") {
                    "https://appgallery.cloud.huawei.com/marketshare/app/APPGALLERY_APP_ID"
                }else{
                    "https://play.google.com/store/apps/details?id=${packageName.replace(".beta", "")}"
                }

                return Intent(
                    Intent.ACTION_VIEW,
                    storeWebUrl.toUri()
                )
            }
        }
    }
}
