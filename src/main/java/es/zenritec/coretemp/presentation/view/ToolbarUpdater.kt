/*
 * Applies a toolbar description to a fragment's toolbar, or forwards a tracking event to the
 * fragment, depending on the kind fixed at construction. With kind 0 it either loads the sponsor's
 * logo and background and brands the toolbar once both have arrived, or applies the plain theme.
 * It then sets the title, the three icons, the toolbar height and the banner ad, and recolours the
 * toolbar parts for the settings and point-detail types. The icons get a kind-1 instance of the
 * same class as their action, so their events reach the fragment's tracking.
 */
package es.zenritec.coretemp.presentation.view

import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.downloadImage
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.adapter.holder.ToolbarModelAction
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.runOnMainThread
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.customview.ToolbarDisplayModel
import es.zenritec.core.presentation.model.customview.ToolbarType
import java.util.concurrent.Semaphore

/**
 * Function used by the toolbar fragment.
 *
 * With [kind] 0 it applies a [ToolbarDisplayModel] to the toolbar: sponsor branding, title, icons,
 * ad banner height and background colors. With any other [kind] it tracks an [EventTrackDisplayModel].
 *
 * @property fragment Fragment using the toolbar.
 * @property kind Selects which of the two actions is run.
 */
class ToolbarUpdater(val fragment: BaseToolbarFragment<*, *>, val kind: Int) : (Any?) -> Unit {

    /**
     * Runs the action selected by [kind] with the given model.
     *
     * @param model The toolbar display model (kind 0) or the event to track (other kinds).
     */
    override fun invoke(model: Any?) {
        // The kind is chosen once in the constructor, so one instance always runs the same branch.
        // Kind 0 builds toolbars; every other value tracks events.
        when (kind) {
            0 -> {
                val toolbarDisplayModel = model as ToolbarDisplayModel
                val toolbar = fragment.getToolbar()
                val loadSections = { fragment.loadSections(toolbarDisplayModel) }
                // When invoked, this kind-1 instance takes the tracking branch. Each icon bound
                // with it therefore passes its model on to fragment.trackEvent.
                val iconAction = ToolbarUpdater(fragment, 1)
                val binding = toolbar.binding
                val sponsor = toolbarDisplayModel?.sponsor

                if (toolbarDisplayModel != null && sponsor != null) {
                    // The logo callback fills the first slot and the background callback fills the
                    // second. The third slot is never set here and stays null.
                    var sponsorImages = Triple<Any?, Any?, Any?>(null, null, null)
                    // The semaphore counts finished downloads. acquire(2) leaves 0 permits, and
                    // each callback releases one. The first callback to finish brings it to 1,
                    // which does nothing. The second brings it to 2, which brands the toolbar.
                    // This works whichever download finishes first.
                    val semaphore = Semaphore(2)
                    semaphore.acquire(2)
                    // Applies the sponsor branding once both images have been loaded
                    val applySponsorImages = {
                        semaphore.release()
                        if (semaphore.availablePermits() == 2) {
                            // This runs only after both success callbacks have run, and section
                            // loading waits for the branding.
                            toolbar.applySponsor(binding, sponsor, sponsorImages, toolbarDisplayModel)
                            loadSections()
                        }
                    }
                    toolbar.context.downloadImage(
                        sponsor.logoUrl,
                        { image ->
                            sponsorImages = sponsorImages.copy(first = image)
                            applySponsorImages()
                        },
                        ToolbarModelAction(toolbar, toolbarDisplayModel, 0)
                    )
                    toolbar.context.downloadImage(
                        sponsor.background,
                        { image ->
                            sponsorImages = sponsorImages.copy(second = image)
                            applySponsorImages()
                        },
                        ToolbarModelAction(toolbar, toolbarDisplayModel, 1)
                    )
                } else {
                    // Without a sponsor the theme is applied at once. loadSections is not called
                    // on this path.
                    toolbar.applyTheme(toolbarDisplayModel)
                }

                // The toolbar keeps the model only when the model has a type. A Custom type uses
                // its literal title, and other types resolve titleRes. A null titleRes leaves the
                // title text null.
                toolbarDisplayModel?.type?.let { toolbarType ->
                    toolbar.toolbarData = toolbarDisplayModel
                    binding.baseToolbarTitle.text = if (toolbarType is ToolbarType.Custom) {
                        toolbarType.customTitle
                    } else {
                        toolbarType.titleRes?.let {
                            toolbar.context.getString(it)
                        }
                    }
                }

                // While an action mode is present, its icons replace the model's own icons. This
                // holds even when the action mode's icon is null.
                BaseToolbar.bindIcon(
                    binding.baseToolbarLeftIcon,
                    if (toolbarDisplayModel?.actionMode.isNotNull()) {
                        toolbarDisplayModel?.actionMode?.leftIcon
                    } else {
                        toolbarDisplayModel?.leftIcon
                    },
                    iconAction,
                    binding.baseToolbarLeftText
                )
                BaseToolbar.bindIcon(
                    binding.baseToolbarOneRightIcon,
                    if (toolbarDisplayModel?.actionMode.isNotNull()) {
                        toolbarDisplayModel?.actionMode?.rightIcon
                    } else {
                        toolbarDisplayModel?.rightIcon
                    },
                    iconAction,
                    null
                )
                when {
                    // The second right icon is hidden only when the model has neither a second
                    // right icon nor an action mode. Otherwise it is bound, taking the action
                    // mode's icon when one exists.
                    !toolbarDisplayModel?.rightTwoIcon.isNotNull()
                            && !toolbarDisplayModel?.actionMode.isNotNull() ->
                        binding.baseToolbarTwoRightIcon.setGone()

                    else ->
                        BaseToolbar.bindIcon(
                            binding.baseToolbarTwoRightIcon,
                            if (toolbarDisplayModel?.actionMode.isNotNull()) {
                                toolbarDisplayModel?.actionMode?.rightTwoIcon
                            } else {
                                toolbarDisplayModel?.rightTwoIcon
                            },
                            iconAction,
                            null
                        )
                }

                // A sponsored toolbar gets height 50 and any other toolbar gets 100.
                fragment.toolbarHeight = if (toolbarDisplayModel?.sponsor.isNotNull()) {
                    50
                } else {
                    100
                }
                val context = fragment.context
                // With a context attached, the one-argument load is posted through
                // runOnMainThread. Without a context, the two-argument form is called directly
                // with null. Any exception from that call is recorded in Crashlytics instead of
                // being thrown.
                if (context != null) {
                    context.runOnMainThread {
                        fragment.loadBannerAd(fragment.getConfigAdsView().adView)
                    }
                } else {
                    try {
                        fragment.loadBannerAd(fragment.getConfigAdsView().adView, null)
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                    }
                }

                // This recolouring runs only for models that have a type.
                toolbarDisplayModel.type?.let { type ->
                    val container = fragment.getToolbar().binding.rootLayout
                    // The Settings, SettingsHome and PoiDetails types paint the root layout, the
                    // title, the left icon and both right icons with the theme's defaultBackground
                    // attribute. Other types keep their current backgrounds.
                    if (listOf(
                            ToolbarType.Settings, ToolbarType.SettingsHome, ToolbarType.PoiDetails
                        ).contains(type)
                    ) {
                        container.setBackgroundColor(
                            container.context.getColorFromAttr(R.attr.defaultBackground)
                        )
                    }
                    val title = fragment.getToolbar().binding.baseToolbarTitle
                    if (listOf(
                            ToolbarType.Settings, ToolbarType.SettingsHome, ToolbarType.PoiDetails
                        ).contains(type)
                    ) {
                        title.setBackgroundColor(
                            title.context.getColorFromAttr(R.attr.defaultBackground)
                        )
                        title.setBackgroundColor(
                            title.context.getColorFromAttr(R.attr.defaultBackground)
                        )
                    }
                    val leftIcon = fragment.getToolbar().binding.baseToolbarLeftIcon
                    if (listOf(
                            ToolbarType.Settings, ToolbarType.SettingsHome, ToolbarType.PoiDetails
                        ).contains(type)
                    ) {
                        leftIcon.setBackgroundColor(
                            leftIcon.context.getColorFromAttr(R.attr.defaultBackground)
                        )
                    }
                    val oneRightIcon = fragment.getToolbar().binding.baseToolbarOneRightIcon
                    if (listOf(
                            ToolbarType.Settings, ToolbarType.SettingsHome, ToolbarType.PoiDetails
                        ).contains(type)
                    ) {
                        oneRightIcon.setBackgroundColor(
                            oneRightIcon.context.getColorFromAttr(R.attr.defaultBackground)
                        )
                    }
                    val twoRightIcon = fragment.getToolbar().binding.baseToolbarTwoRightIcon
                    if (listOf(
                            ToolbarType.Settings, ToolbarType.SettingsHome, ToolbarType.PoiDetails
                        ).contains(type)
                    ) {
                        twoRightIcon.setBackgroundColor(
                            twoRightIcon.context.getColorFromAttr(R.attr.defaultBackground)
                        )
                    }
                }
            }

            else -> {
                (model as EventTrackDisplayModel?)?.let {
                    // A null model is ignored, and any other model must be an
                    // EventTrackDisplayModel for the cast to succeed.
                    fragment.trackEvent(it)
                }
            }
        }
    }
}
