/*
 * Builds a debug settings screen that reads and writes flags and values through a configuration
 * store and a view model, partly with classic views and partly with Compose. onCreate first gets
 * the view model, then inflates the layout. It then wires each view so that the stored value is
 * shown first and changes are written straight back. A ComposeView then draws sections driven by
 * the view model's state flow. Switches and dialogs there send changes to the view model and never
 * change the shown state themselves. Only the endpoint spinner, the switches and the API version
 * field take values from the configuration store or state when the screen opens.
 */
package es.zenritec.weatherapp.presentation.debug

import androidx.appcompat.app.AppCompatActivity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.indexOfFirstOrNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.SimpleCtaItemContent
import es.zenritec.core.presentation.composable.component.SimpleTextItem
import es.zenritec.core.presentation.extensions.density
import es.zenritec.core.presentation.extensions.getScreenSize
import es.zenritec.core.presentation.extensions.showAlertDialog
import es.zenritec.coretemp.domain.model.LocationHistory
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.viewmodel.activityViewModelLazy
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.weatherapp.BaseApplication
import es.zenritec.weatherapp.presentation.composable.debug.DebugDialog
import es.zenritec.weatherapp.presentation.composable.debug.MapDialog
import es.zenritec.weatherapp.presentation.composable.debug.DebugFakeLocation
import es.zenritec.weatherapp.presentation.composable.debug.DebugFakeLocationBox
import es.zenritec.weatherapp.presentation.composable.debug.DebugSwitchItem
import es.zenritec.weatherapp.presentation.composable.debug.DebugTitleHeader

/**
 * Hilt injects this activity's dependencies; the annotation names AppCompatActivity as the class
 * the injected parent builds on.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DebugActivity : Hilt_DebugActivity() {

    /**
     * Spinner positions index into this list both when a choice is saved and when the saved one is
     * looked up again, so the order of entries ties a position to a stored endpoint.
     */
    val apiUrls = arrayListOf(
        "https://api.weather.example",
        "https://api-pre.weather.example",
        "https://integra-api.weather.example"
    )

    val webUrls = arrayListOf(
        "https://apps.weather.example/",
        "https://pre.weather.example/",
        "https://integra.weather.example"
    )

    /**
     * Assigned in onCreate before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DebugViewModel

    /** Whether the ads debugger already set up the test devices in this screen. */
    private var testDevicesInit = false

    /** The environment of the stored endpoint, built before the preferences helper needs it. */
    val environmentLazy = lazy(DebugProvider(this, 0))

    private val configurationApiLazy = lazy {
        DebugProvider(this, 1).invoke() as ConfigurationApi
    }

    /**
     * Built on the first call to getConfigurationApi and reused afterwards, so every listener
     * below works on the same instance; the cast throws ClassCastException if the provider yields
     * another type.
     */
    private val configurationApiDelegate =
        lazy { DebugProvider(this, 1).invoke() as ConfigurationApi }

    /**
     * Every read and write of stored flags on this screen goes through here.
     */
    fun getConfigurationApi(): ConfigurationApi =
        configurationApiDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading value resolves the view model at once, so the Compose content and
        // startLocationsActivity can use the property safely later.
        viewModel = activityViewModelLazy(DebugViewModel::class).value
        viewModel.initialize(null)
        // The layout must be set before any of the findViewById lookups below, or they return
        // nothing to configure.
        setContentView(R.layout.activity_debug)

        /* NEW ENDPOINT SELECTOR -----------------------------------------------------------------*/
        val newEddpointSelector = findViewById<Spinner>(R.id.new_endpoint_selector)
        // Shows the entries of apiUrls as plain text rows, with the platform's stock drop-down row
        // for the open list.
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, apiUrls)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        newEddpointSelector.adapter = adapter
        // The listener gets the chosen position and stores apiUrls at that position under
        // NEW_APP_ENDPOINT. A Spinner also reports its first selection after layout, so the entry
        // shown on opening is written back too.
        newEddpointSelector.onItemSelectedListener =
            SpinnerCallback { position: Int ->
                getConfigurationApi().putString("NEW_APP_ENDPOINT", apiUrls[position])
            }
        // Check current selection
        val selectedPosition = apiUrls.indexOfFirst {
            // The stored endpoint is read again for each candidate. If no value is stored, or the
            // read gives null, the helper's default endpoint is compared instead.
            val preferencesHelper = getConfigurationApi().sharedPreferencesHelper
            // Only an exact string match selects an entry; for example, a stored value equal to
            // the second URL gives position 1.
            it == (preferencesHelper.sharedPreferences.getString("NEW_APP_ENDPOINT", preferencesHelper.defaultNewApiEndpoint)
                ?: preferencesHelper.defaultNewApiEndpoint)
        }
        // Puts the spinner on the entry that matches what is stored, so the screen opens showing
        // the current endpoint.
        newEddpointSelector.setSelection(selectedPosition)

        /* TESTING FLAG --------------------------------------------------------------------------*/
        val isTestingSelector = findViewById<SwitchMaterial>(R.id.is_testing_selector)
        // The checked state is set before the listener is attached, so filling in the stored value
        // does not write it straight back.
        isTestingSelector.isChecked = getConfigurationApi().getBoolean("IS_TESTING", false)
        // Each flip writes the new state under IS_TESTING at once; nothing else on the screen
        // reads it back.
        isTestingSelector.setOnCheckedChangeListener { _, isChecked ->
            getConfigurationApi().putBoolean("IS_TESTING", isChecked)
        }
        /* SUBSCRIBED USER FLAG ------------------------------------------------------------------*/
        val isSubscribedSwitch = findViewById<SwitchMaterial>(R.id.is_subscribed_switch)
        // Same pattern as the testing switch, for the SUBSCRIPTION_DEBUG key, with false when
        // nothing is stored.
        isSubscribedSwitch.isChecked = getConfigurationApi().getBoolean("SUBSCRIPTION_DEBUG", false)
        isSubscribedSwitch.setOnCheckedChangeListener { _, isChecked ->
            getConfigurationApi().putBoolean("SUBSCRIPTION_DEBUG", isChecked)
        }

        /* ADS DEBUGGER --------------------------------------------------------------------------*/
        val isAdsDebugSwitch = findViewById<SwitchMaterial>(R.id.is_ads_debug_switch)
        // Same read-then-listen order, for the ADS_DEBUG key.
        isAdsDebugSwitch.isChecked = getConfigurationApi().getBoolean("ADS_DEBUG", false)
        isAdsDebugSwitch.setOnCheckedChangeListener { _, isChecked ->
            getConfigurationApi().putBoolean("ADS_DEBUG", isChecked)
        }

        /* ADS ERROR DEBUGGER --------------------------------------------------------------------*/
        val isAdsErrorDebugSwitch = findViewById<SwitchMaterial>(R.id.is_ads_error_debug_switch)
        // Same read-then-listen order, for the ADS_ERROR_DEBUG key.
        isAdsErrorDebugSwitch.isChecked = getConfigurationApi().getBoolean("ADS_ERROR_DEBUG", false)
        isAdsErrorDebugSwitch.setOnCheckedChangeListener { _, isChecked ->
            getConfigurationApi().putBoolean("ADS_ERROR_DEBUG", isChecked)
        }

        /* SCREENVIEW DEBUGGER -------------------------------------------------------------------*/
        val isScreenViewsDebugSwitch = findViewById<SwitchMaterial>(R.id.is_screen_views_debug_switch)
        // Same read-then-listen order, for the SCREENVIEWS_DEBUG key.
        isScreenViewsDebugSwitch.isChecked = getConfigurationApi().getBoolean("SCREENVIEWS_DEBUG", false)
        isScreenViewsDebugSwitch.setOnCheckedChangeListener { _, isChecked ->
            getConfigurationApi().putBoolean("SCREENVIEWS_DEBUG", isChecked)
        }

        /* EVENTS DEBUGGER -----------------------------------------------------------------------*/
        val isEventsDebugSwitch = findViewById<SwitchMaterial>(R.id.is_events_debug_switch)
        // Same read-then-listen order, for the EVENTS_DEBUG key.
        isEventsDebugSwitch.isChecked = getConfigurationApi().getBoolean("EVENTS_DEBUG", false)
        isEventsDebugSwitch.setOnCheckedChangeListener { _, isChecked ->
            getConfigurationApi().putBoolean("EVENTS_DEBUG", isChecked)
        }

        /* TOKEN  --------------------------------------------------------------------------*/
        findViewById<TextView>(R.id.notis_token).text =
            getConfigurationApi().sharedPreferencesHelper.getString("DEVICE_TOKEN_CACHE", "")

        /* USER ID -------------------------------------------------------------------------*/
        findViewById<TextView>(R.id.user_id).text =
            getConfigurationApi().getOrCreateUserId()

        /* SCREEN INFO ---------------------------------------------------------------------*/
        val screenSize = getScreenSize(this)
        // Pixels are divided by this density to give dp. For example, 2400 by 1080 px at density
        // 3.0 prints alto 800.0 and ancho 360.0; the first value of the pair is labelled alto and
        // the second ancho.
        val density = density(this)
        findViewById<TextView>(R.id.screen_info).text =
            "alto: ${screenSize.first.toFloat() / density} ancho: ${screenSize.second.toFloat() / density} dps"

        /* SHOW LOCATIONS --------------------------------------------------------------------------*/
        findViewById<View>(R.id.show_locations).setOnClickListener { v: View? ->
            startLocationsActivity()
        }

        /* DEBUGGER --------------------------------------------------------------------*/
        findViewById<MaterialButton>(R.id.debug_ads).setOnClickListener {
            // The guard makes the set-up run once per activity instance. The flag is a plain
            // field, so a recreated activity runs it again.
            if (!testDevicesInit) {
                // This writes USE_TEST_DEVICES as true, the same key the Compose switch under
                // Testing ads toggles.
                setTestDevicesAdConfig()
                (application as BaseApplication).enableVmPolicy()
                // Set only after both calls return, so a throw in either leaves the button able to
                // retry.
                testDevicesInit = true
            }
        }

        /* OPEN DEBUGGER --------------------------------------------------------------------------*/
        findViewById<MaterialButton>(R.id.open_debug).setOnClickListener(DebugClickListener(this, 2))

        // The composition is released when this activity is destroyed, not when the view is
        // detached.
        findViewById<ComposeView>(R.id.compose_view).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@DebugActivity))
            setContent {
                // These flags are remembered across recompositions. Each one decides whether its
                // dialog is part of the tree, so setting one to false removes that dialog.
                val isMapDialogOpen = remember { mutableStateOf(false) }
                val isInterstitialDialogOpen = remember { mutableStateOf(false) }
                val isStickyDialogOpen = remember { mutableStateOf(false) }
                val isCountryDialogOpen = remember { mutableStateOf(false) }

                // Collects the view model state only while the lifecycle is at least STARTED.
                // Every section below reads state.value, so it redraws whenever a new state is
                // emitted.
                val state = viewModel.state.collectAsStateWithLifecycle()

                EltScreen{
                    // Saving passes the chosen location to updateCoordinates and closes the
                    // dialog; dismissing only closes it.
                    if (isMapDialogOpen.value) {
                        MapDialog(
                            locationJson = state.value.fakeLocation,
                            onSaveLocation = {
                                viewModel.updateCoordinates(it)
                                isMapDialogOpen.value = false
                            },
                            onDismiss = { isMapDialogOpen.value = false },
                        )
                    }
                    // The highlighted row comes from the state's interstitialTestGroup. The chosen
                    // index among the three options goes to setInterstitialTestGroup, and the
                    // dialog then closes.
                    if (isInterstitialDialogOpen.value) {
                        DebugDialog(
                            selectedIndex = state.value.interstitialTestGroup,
                            title = "Select interstitial test group",
                            options = listOf(
                                "Control" to "Normal inter logic",
                                "Variant A" to "2 days logic",
                                "Variant B" to "No inters logic \uD83D\uDC79"
                            ),
                            onOptionSelected = {
                                viewModel.setInterstitialTestGroup(it)
                                isInterstitialDialogOpen.value = false
                            },
                            onDismiss = { isInterstitialDialogOpen.value = false },
                        )
                    }
                    // Same flow as the interstitial dialog, with two options, stickyTestGroup as
                    // the current index and setStickyTestGroup as the target.
                    if (isStickyDialogOpen.value) {
                        DebugDialog(
                            selectedIndex = state.value.stickyTestGroup,
                            title = "Select sticky test group",
                            options = listOf(
                                "Normal" to "Normal ads logic \uD83D\uDE45",
                                "Variant A" to "Sticky bottom ⬇\uFE0F",
                            ),
                            onOptionSelected = {
                                viewModel.setStickyTestGroup(it)
                                isStickyDialogOpen.value = false
                            },
                            onDismiss = { isStickyDialogOpen.value = false },
                        )
                    }
                    // Each pair is a display label and the country code that gets stored; the view
                    // model only ever receives the code.
                    if (isCountryDialogOpen.value) {
                        val countries = listOf(
                            "\uD83C\uDDEA\uD83C\uDDF8 Spain" to "es",
                            "\uD83C\uDDEB\uD83C\uDDF7 France" to "fr",
                            "\uD83C\uDDF2\uD83C\uDDE6 Morocco" to "ma",
                            "\uD83C\uDDF5\uD83C\uDDF9 Portugal" to "pt",
                            "\uD83C\uDDEC\uD83C\uDDE7 United Kingdom" to "uk",
                            "\uD83C\uDDFB\uD83C\uDDEA Venezuela" to "ve"
                        )
                        // When the installed country matches no code, the first entry is
                        // highlighted. For example, "de" finds no pair and gives 0, Spain. Picking
                        // index 3 sends "pt" to setCountry.
                        DebugDialog(
                            selectedIndex = countries
                                .indexOfFirstOrNull { it.second == state.value.installedCountry }
                                ?: 0,
                            title = "Select installed country",
                            options = countries,
                            showSubtitles = false,
                            onOptionSelected = {
                                viewModel.setCountry(countries[it].second)
                                isCountryDialogOpen.value = false
                            },
                            onDismiss = { isCountryDialogOpen.value = false },
                        )
                    }



                    // Every section below is stacked in this one column on the theme's surface
                    // colour.
                    Column (modifier = Modifier.background(color = MaterialTheme.colors.surface)){
                        HorizontalDivider()
                        // TESTING ADS ------------------------------------------------------------------
                        DebugTitleHeader(text = "Testing ads")
                        // The switch sends the opposite of the current state. Its shown position
                        // comes from state, so it moves only once the view model publishes the new
                        // value.
                        DebugSwitchItem(
                            text = "Use test devices for ads?",
                            isFakeLocationActive = state.value.useTestDevicesForAds,
                            onSwitch = {
                                viewModel.onSwitchChange("USE_TEST_DEVICES", !state.value.useTestDevicesForAds)
                            },
                        )
                        // Only opens the interstitial dialog; the choice itself is made in the
                        // dialog above.
                        SimpleCtaItemContent(
                            title = "Change interstitial test group",
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = MaterialTheme.colors.onPrimary,
                            onClick = {
                                isInterstitialDialogOpen.value = true
                            },
                        )
                        // Only opens the sticky dialog above.
                        SimpleCtaItemContent(
                            title = "Change sticky test group",
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = MaterialTheme.colors.onPrimary,
                            onClick = {
                                isStickyDialogOpen.value = true
                            },
                        )
                        // The negated value is passed to the view model inside also, before the
                        // assignment, so the stored flag and the application field get the same
                        // value. For example, a state of false sends true to both.
                        DebugSwitchItem(
                            text = "Force delay inters until action",
                            isFakeLocationActive = state.value.forceDelayInter,
                            onSwitch = {
                                (application as BaseApplication).appGlobalForceDelayInter = (!state.value.forceDelayInter).also {
                                    viewModel.onSwitchChange("FORCE_DELAY_INTERSTITIAL", it)
                                }
                            },
                        )

                        // Dividers only separate the sections visually.
                        HorizontalDivider()

                        // LOCATION ------------------------------------------------------------------
                        DebugTitleHeader(text = "Location")
                        // The on and off state is stored under FAKE_LOCATION_ENABLED; the entry
                        // box below reads the same state to know whether it is active.
                        DebugSwitchItem(
                            text = "Activate fake location",
                            isFakeLocationActive = state.value.isFakeLocationDebugEnabled,
                            onSwitch = {
                                viewModel.onSwitchChange("FAKE_LOCATION_ENABLED", !state.value.isFakeLocationDebugEnabled)
                            },
                        )
                        // The entry box reports a pair of nullable strings. Nulls become empty
                        // strings before updateCoordinates, so the view model always gets two
                        // non-null values. The map button opens the map dialog above.
                        DebugFakeLocation(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.default_med_dim)),
                            fakeLocation = state.value.fakeLocation,
                            isFakeLocationActive = state.value.isFakeLocationDebugEnabled,
                            onLocationChanged = {
                                viewModel.updateCoordinates((it.first ?: "") to (it.second ?: ""))
                            },
                            openMap = {
                                isMapDialogOpen.value = true
                            },
                        )
                        // Opens the country dialog above, which shows the current choice from
                        // state.
                        SimpleCtaItemContent(
                            title = "Change installed country",
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = MaterialTheme.colors.onPrimary,
                            onClick = {
                                isCountryDialogOpen.value = true
                            },
                        )

                        // The three switches below each toggle one file-saving flag, with the same
                        // negate-current-state rule as the ads switch.
                        HorizontalDivider()

                        // ANALYTICS -----------------------------------------------------------------
                        DebugSwitchItem(
                            text = "Save analytics screenview file",
                            isFakeLocationActive = state.value.isAnalyticsScreenViewFilesEnabled,
                            onSwitch = {
                                viewModel.onSwitchChange("ANALYTICS_SCREEN_VIEW_FILE_ENABLED", !state.value.isAnalyticsScreenViewFilesEnabled)
                            },
                        )
                        // Stored under ANALYTICS_EVENT_FILE_ENABLED.
                        DebugSwitchItem(
                            text = "Save analytics clicks file",
                            isFakeLocationActive = state.value.isAnalyticsEventFilesEnabled,
                            onSwitch = {
                                viewModel.onSwitchChange("ANALYTICS_EVENT_FILE_ENABLED", !state.value.isAnalyticsEventFilesEnabled)
                            },
                        )
                        // Stored under DEBUG_ADS_FILE_ENABLED.
                        DebugSwitchItem(
                            text = "Save ads request file",
                            isFakeLocationActive = state.value.isAdsFilesEnabled,
                            onSwitch = {
                                viewModel.onSwitchChange("DEBUG_ADS_FILE_ENABLED", !state.value.isAdsFilesEnabled)
                            },
                        )

                        // The API version section follows.
                        HorizontalDivider()

                        // API VERSION ---------------------------------------------------------------
                        var apiVersion by remember {
                            // The field keeps its own copy, taken from state on the first
                            // composition only. Typing updates this copy at once and also sends it
                            // to setDebugApiVersion, so the text shows without waiting for a new
                            // state.
                            mutableStateOf(state.value.debugApiVersion)
                        }
                        // The flag is passed as true, so this field is always editable, unlike the
                        // fake location box.
                        DebugFakeLocationBox(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.default_med_dim)),
                            text = "API VERSION",
                            fakeLocation = apiVersion,
                            onFieldUpdated = {
                                apiVersion = it
                                viewModel.setDebugApiVersion(it)
                            },
                            isFakeLocationActive = true
                        )

                        // The read-only topic lists follow.
                        HorizontalDivider()

                        // SUBSCRIBED TOPICS ---------------------------------------------------------
                        DebugTitleHeader(text = "Subscribed topics")

                        // The three rows print whatever text the state's topic values turn into;
                        // nothing here is editable.
                        SimpleTextItem(
                            title = "Language ${state.value.languageTopics}",
                            color = MaterialTheme.colors.onPrimary,
                            textStyle = MaterialTheme.typography.body1
                        )
                        // The same display rule for the language-country topics.
                        SimpleTextItem(
                            title = "Language-Country ${state.value.languageCountryTopics}",
                            color = MaterialTheme.colors.onPrimary,
                            textStyle = MaterialTheme.typography.body1
                        )
                        // The same display rule for the country topics.
                        SimpleTextItem(
                            title = "Country ${state.value.countryTopics}",
                            color = MaterialTheme.colors.onPrimary,
                            textStyle = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
        /* LOTTIE ICONS -------------------------------------------------------------------------*/
        findViewById<RecyclerView>(R.id.lottie_icons_list).adapter =
            LottieDebugAdapter(
                listOf(
                    /* DAY */
                    "d000", "d100", "d200", "d210", "d211", "d212", "d220",
                    "d221", "d222", "d240", "d300", "d310", "d311", "d312", "d320",
                    "d321", "d322", "d340", "d400", "d410", "d411", "d412", "d420",
                    "d421", "d422", "d430", "d431", "d432", "d440", "d441", "d442",
                    "d443", "d444", "d445", "d446", "d447", "d448", "d449", "d450",
                    "d451", "d452", "d453", "d454", "d455", "d456", "d457", "d458",
                    "d459", "d460", "d500", "d501", "d502", "d503", "d504", "d505",
                    "d506", "d507",
                    /* NIGHT */
                    "n000", "n100", "n200", "n210", "n211", "n212", "n220",
                    "n221", "n222", "n240", "n300", "n310", "n311", "n312", "n320",
                    "n321", "n322", "n340", "n400", "n410", "n411", "n412", "n420",
                    "n421", "n422", "n430", "n431", "n432", "n440", "n441", "n442",
                    "n443", "n444", "n445", "n446", "n447", "n448", "n449", "n450",
                    "n451", "n452", "n453", "n454", "n455", "n456", "n457", "n458",
                    "n459", "n460", "n500", "n501", "n502", "n503", "n504", "n505",
                    "n506", "n507",
                    /* NO DATA */
                    "error", "derror", "nerror"
                )
            )
    }

    /** Shows the current location and the locations stored for this device, as the state has them now. */
    private fun startLocationsActivity() {
        // A single snapshot of the state is read, so the dialog does not change if the state
        // updates while it is open.
        val items = viewModel.state.value
        // All lines are built up in one buffer and shown as a single message.
        val log = StringBuilder()
        log.append("current: ${items.current}\n")
        // Only LocationHistory entries are listed, and the index counts within that filtered list.
        // For example, two such entries appear as 0 and 1 even if other items come between them.
        items.locationList.filterIsInstance<LocationHistory>().forEachIndexed { index, location ->
            log.append("$index:\n${location.dateTime}\n")
            log.append("${location.latitude} ${location.longitude}\n")
            log.append("${location.poiId}\n\n")
        }
        // The text is shown in a dialog titled Locations; no other activity is started.
        showAlertDialog("Locations", log.toString())
    }

    /** Ads are requested as from a test device from now on (the ad provider reads the flag). */
    private fun setTestDevicesAdConfig() = viewModel.onSwitchChange("USE_TEST_DEVICES", true)

    /**
     * Adapts a position lambda to the spinner listener interface, so the endpoint spinner above
     * only has to handle the chosen index.
     */
    private class SpinnerCallback(private val callback: (Int) -> Unit) :
        AdapterView.OnItemSelectedListener {

        // Only the position is passed on; the parent, view and id are ignored.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            callback.invoke(position)
        }

        // Empty on purpose: losing the selection leaves the stored endpoint as it was.
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}
