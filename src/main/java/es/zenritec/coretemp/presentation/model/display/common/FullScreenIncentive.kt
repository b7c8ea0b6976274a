/*
 * Describes the full-screen tutorial and incentive dialogs as a sealed family of dialog display
 * models. Each subtype reads its texts from string resources once, when it is built, using the
 * context it is given, and pairs them with a .json animation file name. The base class forwards
 * title, subtitle, button and dismiss action to DefaultDialogDisplayModel. Its final overrides fix
 * the icon, footer and secondary button to null and the other fields to those same values, so no
 * subtype can change them.
 */
package es.zenritec.coretemp.presentation.model.display.common

import android.app.Activity
import android.content.Context
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.formatLabel
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel

/**
 * animationFile is kept only here and is not passed to the parent; action becomes the dismiss
 * callback and is null when omitted.
 */
sealed class FullScreenIncentive(
    val animationFile: String,
    val titleModel: DefaultDialogSpannableDisplayModel,
    val subtitle: DefaultDialogSpannableDisplayModel,
    val button: DefaultButtonDisplayModel? = null,
    action: (() -> Unit)? = null
) : DefaultDialogDisplayModel(
    iconRes = null,
    primaryButton = button,
    message = subtitle,
    title = titleModel,
    footer = null,
    secondaryButton = null,
    dismissible = true,
    onDismiss = action
) {

    /**
     * No action is given, so neither the button nor onDismiss has a callback; this shares its
     * animation file with NewDesign.
     */
    data class TutorialNewHome(
        private val context: Activity,
    ) : FullScreenIncentive(
        "onboarding_st01.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_incentive_new_home_title)),
        subtitle = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_incentive_new_home_subtitle)),
        button = DefaultButtonDisplayModel(text = context.getString(R.string.onboarding_continue), action = null)
    )

    /**
     * The same action goes to both the button and onDismiss, so pressing continue and dismissing
     * run one callback. Because this is a data class, equality includes the lambda, so two
     * instances built with different lambdas are not equal.
     */
    data class HomeSwipe(val context: Activity, val action: (() -> Unit)?) : FullScreenIncentive(
        "incentive_swipe.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_incentive_swipe_title)),
        subtitle = DefaultDialogSpannableDisplayModel(
            context.getString(R.string.tutorial_incentive_swipe_subtitle)
        ),
        button = DefaultButtonDisplayModel(
            text = context.getString(R.string.onboarding_continue),
            action = action
        ),
        action = action
    )

    /**
     * This is the only subtype whose button text passes through formatLabel.
     */
    data class TutorialNewWarnings(
        private val context: Context,
    ) : FullScreenIncentive(
        "tutorial_warnings.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_new_warnings_title)),
        subtitle = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_new_warnings_subtitle)),
        button = DefaultButtonDisplayModel(text = context.getString(R.string.onboarding_continue).formatLabel(), action = null)
    )

    /**
     * This and the next three subtypes pass no button and no action, so primaryButton and
     * onDismiss are both null.
     */
    data class Favourites(
        private val context: Context,
    ) : FullScreenIncentive(
        "onboarding_st05.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_manage_favourites_title)),
        subtitle = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_manage_favourites_subtitle)),
    )

    data class TabBar(
        private val context: Context,
    ) : FullScreenIncentive(
        "onboarding_st04.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_use_tab_bar_title)),
        subtitle = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_use_tab_bar_subtitle)),
    )

    data class UseGps(
        private val context: Context,
    ) : FullScreenIncentive(
        "onboarding_st02.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_use_gps_title)),
        subtitle = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_use_gps_subtitle)),
    )

    data class ScrollApp(
        private val context: Context,
    ) : FullScreenIncentive(
        "onboarding_st03.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_scroll_through_app_title)),
        subtitle = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_scroll_through_app_subtitle)),
    )

    /**
     * appName is inserted with String.format, so the subtitle resource needs a specifier such as
     * %s; without one, appName is ignored and the text is unchanged.
     */
    data class NewDesign(
        private val context: Context,
        private val appName: String
    ) : FullScreenIncentive(
        "onboarding_st01.json",
        titleModel = DefaultDialogSpannableDisplayModel(context.getString(R.string.tutorial_new_design_title)),
        subtitle = DefaultDialogSpannableDisplayModel(
            context.getString(R.string.tutorial_new_design_subtitle).format(appName)
        )
    )

    final override val footer: DefaultDialogSpannableDisplayModel?
        get() = null
    final override val iconRes: Int?
        get() = null
    /**
     * Unlike the getters around it, onDismiss is a stored field set once from the constructor's
     * action.
     */
    final override val onDismiss: (() -> Unit)? = action
    final override val primaryButton: DefaultButtonDisplayModel?
        get() = button
    final override val secondaryButton: DefaultButtonDisplayModel?
        get() = null
    final override val message: DefaultDialogSpannableDisplayModel?
        get() = subtitle
    final override val title: DefaultDialogSpannableDisplayModel?
        get() = titleModel
}
