/*
 * Builds ready-made dialog descriptions for the presentation layer, each a data class under one
 * abstract parent that passes fixed icons, resolved strings and button callbacks up to
 * DefaultDialogDisplayModel. Every variant takes an Activity and calls getString on it while its
 * constructor runs, so the text is fixed at creation and does not follow later configuration
 * changes. Callers supply only the lambdas and, for some variants, a place name or flags; what
 * shows the dialog and runs the callbacks lies in DefaultDialogDisplayModel and its consumers.
 */
package es.zenritec.coretemp.presentation.model.display.common

import android.app.Activity
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel

/**
 * Only forwards its arguments unchanged to DefaultDialogDisplayModel, so the defaults here (no
 * subtitle, no description, no secondary button, not cancelable, no dismiss callback) apply to any
 * subclass that omits them.
 */
abstract class DefaultIncentive(
    icon: Int?,
    title3: DefaultDialogSpannableDisplayModel,
    subtitle: DefaultDialogSpannableDisplayModel? = null,
    description: DefaultDialogSpannableDisplayModel? = null,
    primaryButton2: DefaultButtonDisplayModel,
    secondaryButton2: DefaultButtonDisplayModel? = null,
    cancelable: Boolean = false,
    onDismissAction: (() -> Unit)? = null
) : DefaultDialogDisplayModel(
    icon,
    title3,
    subtitle,
    description,
    primaryButton2,
    secondaryButton2,
    cancelable,
    onDismissAction
) {

    /**
     * The only variant that sets cancelable to true; the single button runs onUpdatedAction, and
     * there is no dismiss callback, so closing the dialog some other way runs nothing from here.
     */
    data class ForceUpdateClimaIncentive(
        val context: Activity,
        val onUpdatedAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.clima_migration_dialog_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.clima_migration_dialog_desc)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.clima_migration_dialog_button),
            action = onUpdatedAction
        ),
        cancelable = true
    )

    /**
     * The description carries spanAction as its spannableAction beside a second string given as
     * spannableText, while the subtitle gets a spannableText but no action. The secondary button
     * is built with a null action, so it has no callback of its own.
     */
    data class PermissionIncentive(
        val context: Activity,
        val settingsAction: (() -> Unit)?,
        val spanAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_always_incentive,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.always_incentive_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.always_incentive_subtitle),
            spannableText = context.getString(R.string.always_incentive_subtitle_bold)
        ),
        description = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.always_incentive_descripcion),
            spannableText = context.getString(R.string.always_incentive_descripcion_bold),
            spannableAction = spanAction
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.go_to_settings_text),
            action = settingsAction
        ),
        secondaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.later),
            action = null
        )
    )

    /**
     * Differs from PermissionIncentive in having no subtitle and no secondary button; spanAction
     * is attached to the description's spannable part, settingsAction to the only button.
     */
    data class WidgetIncentive(
        val context: Activity,
        val settingsAction: (() -> Unit)?,
        val spanAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_widget_incentive,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.widget_incentive_title)
        ),
        description = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.widget_incentive_descripcion),
            spannableText = context.getString(R.string.widget_incentive_descripcion_bold),
            spannableAction = spanAction
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.go_to_settings_text),
            action = settingsAction
        )
    )

    /**
     * The title resource is used as a format pattern: String.format fills its placeholders with
     * poiName using the default locale, so a template with one %s and poiName "Madrid" yields the
     * template with "Madrid" in place of %s. The same poiName is also passed as spannableText for
     * the title. Because format runs on the raw resource, a template with no placeholder simply
     * ignores poiName.
     */
    data class SearchIncentive(
        val context: Activity,
        val poiName: String,
        val settingsAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_search_incentive,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.search_incentive_title).format(poiName),
            spannableText = poiName
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.search_incentive_subtitle),
            spannableText = context.getString(R.string.search_incentive_subtitle_bold)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.go_to_settings_text),
            action = settingsAction
        ),
        secondaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.later),
            action = null
        )
    )

    /**
     * secondAction is wired both to the "no" button and to onDismissAction, so answering no and
     * dismissing reach the same callback. cancelable is set to false explicitly, though that
     * matches the parent default.
     */
    data class FavouriteDialog(
        val context: Activity,
        val poiName: String,
        val isSpainConfig: Boolean,
        val isPoiForeign: Boolean,
        val nextAction: (() -> Unit)?,
        val secondAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.icon_notification,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.search_add_favorite_dialog_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = if (isSpainConfig && isPoiForeign) {
                /**
                 * Chosen only when both flags are true; for example isSpainConfig true with
                 * isPoiForeign false falls to the regular description below. getString with a
                 * format argument substitutes poiName into the resource.
                 */
                context.getString(R.string.search_add_favorite_dialog_global_poi_desc, poiName)
            } else {
                // Covers the other three flag combinations, with poiName substituted the same way.
                context.getString(R.string.search_add_favorite_dialog_desc, poiName)
            }
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.yes),
            action = nextAction
        ),
        secondaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.no),
            action = secondAction
        ),
        cancelable = false,
        onDismissAction = secondAction
    )

    /**
     * nextAction and secondAction map to the primary and secondary buttons respectively; no
     * dismiss callback is set, so unlike FavouriteDialog dismissing does not run secondAction.
     */
    data class LayerDialog(
        val context: Activity,
        val nextAction: (() -> Unit)?,
        val secondAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.map_layer_dialog_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.map_layer_dialog_desc)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.map_layer_dialog_select_button),
            action = nextAction
        ),
        secondaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.map_layer_dialog_exit),
            action = secondAction
        )
    )

    /**
     * Has a title but no subtitle or description; the cancel button gets a null action while
     * changeAction is attached only to the modify button.
     */
    data class ChangeManualLocationDialog(
        val context: Activity,
        val changeAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.search_change_manual_location_dialog_title)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.modify),
            action = changeAction
        ),
        secondaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.cancel),
            action = null
        )
    )

    /**
     * Same shape as ChangeManualLocationDialog plus a subtitle; deleteAction runs only from the
     * primary button, and the cancel button carries no callback.
     */
    data class DeleteManualLocationDialog(
        val context: Activity,
        val deleteAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.search_delete_manual_location_dialog_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.search_delete_manual_location_dialog_desc)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.settings_notifications_delete),
            action = deleteAction
        ),
        secondaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.cancel),
            action = null
        )
    )

    /**
     * Shares its icon, title and description resources with AccurateLocationIncentive; the only
     * difference is that onDimissAction is passed through as the dismiss callback. Since
     * cancelable keeps the parent default of false, when that callback fires depends on how
     * DefaultDialogDisplayModel is shown.
     */
    data class FixedLocationIncentive(
        val context: Activity,
        val settingsAction: (() -> Unit)?,
        val onDimissAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_widget_incentive,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.geo_notifications_incentive_title)
        ),

        description = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.geo_notifications_incentive_text)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.go_to_settings_text),
            action = settingsAction
        ),
        onDismissAction = onDimissAction
    )

    /**
     * Identical content to FixedLocationIncentive but without a dismiss callback, so only the
     * settings button carries an action.
     */
    data class AccurateLocationIncentive(
        val context: Activity,
        val settingsAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_widget_incentive,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.geo_notifications_incentive_title)
        ),

        description = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.geo_notifications_incentive_text)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.go_to_settings_text),
            action = settingsAction
        )
    )

    /**
     * One-button dialog whose continue button runs settingsAction; it keeps the parent defaults
     * for cancelable and dismissal.
     */
    data class LanguageIncentive(
        val context: Activity,
        val settingsAction: (() -> Unit)?
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.settings_language_dialog_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.settings_language_dialog_desc)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.onboarding_continue),
            action = settingsAction
        )
    )

    /**
     * Differs from SubscriptionGenericError only in its subtitle resource; the close button has a
     * null action, so the dialog supplies no callback to the caller.
     */
    data class SubscriptionPaymentError(
        val context: Activity
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.subscription_ads_free_error_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.subscription_ads_free_error_payment_text)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.close),
            action = null
        ),
        cancelable = false
    )

    /**
     * Generic counterpart of SubscriptionPaymentError, with the same title, button and cancelable
     * setting; the two data classes stay unequal even with the same Activity because they are
     * different types.
     */
    data class SubscriptionGenericError(
        val context: Activity
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.subscription_ads_free_error_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.subscription_ads_free_error_generic_text)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.close),
            action = null
        ),
        cancelable = false
    )

    /**
     * Informational dialog whose only button has a null action; as a data class, equality rests on
     * the Activity alone since it has no other properties.
     */
    data class ShowComparatorZonesDialog(
        val context: Activity
    ) : DefaultIncentive(
        icon = R.drawable.ic_warnings_empty,
        title3 = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.comparator_popup_title)
        ),
        subtitle = DefaultDialogSpannableDisplayModel(
            text = context.getString(R.string.comparator_popup_body)
        ),
        primaryButton2 = DefaultButtonDisplayModel(
            text = context.getString(R.string.onboarding_continue),
            action = null
        ),
        cancelable = false
    )
}
