/*
 * Builds ready-to-show dialog models for prompts and error notices by resolving string and
 * drawable resources once, at construction, into DefaultDialogDisplayModel fields. Each subtype
 * takes a FragmentActivity only to read strings, and takes optional lambdas that become button or
 * span callbacks. Because the text is read in constructor arguments, an instance keeps the
 * language that was active when it was created. Callers build a subtype and hand it on as a
 * DefaultDialogDisplayModel.
 */
package es.zenritec.core.presentation.model.display.common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.toButtonLabel
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel

/**
 * Forwards to the parent with null in its second constructor slot. Subtypes that pass only title
 * and description by name leave subtitle and secondaryButton null.
 */
sealed class DefaultIncentive(
    override val icon: Int?,
    override val title: DefaultDialogSpannableDisplayModel,
    override val subtitle: DefaultDialogSpannableDisplayModel? = null,
    override val description: DefaultDialogSpannableDisplayModel? = null,
    override val primaryButton: DefaultButtonDisplayModel,
    override val secondaryButton: DefaultButtonDisplayModel? = null
) : DefaultDialogDisplayModel(icon, null, title, subtitle, description, primaryButton, secondaryButton) {
    /**
     * Skips subtitle by naming description, so the body text goes into description. The single
     * primary button runs settingsAction, which may be null. As a data class, equality also
     * compares the activity and the lambda instances.
     */
    data class AccurateLocationIncentive(val context: FragmentActivity, val settingsAction: (() -> Unit)?) :
        DefaultIncentive(
            R.drawable.ic_widget_incentive,
            DefaultDialogSpannableDisplayModel(context.getString(R.string.geo_notifications_incentive_title)),
            description = DefaultDialogSpannableDisplayModel(context.getString(R.string.geo_notifications_incentive_text)),
            primaryButton = DefaultButtonDisplayModel(
                context.getString(R.string.go_to_settings_text).toButtonLabel(),
                settingsAction
            )
        )

    /**
     * The second argument is positional, so the dialog_desc string fills subtitle and description
     * stays null.
     */
    data class LanguageIncentive(val context: FragmentActivity, val settingsAction: (() -> Unit)?) :
        DefaultIncentive(
            R.drawable.ic_warnings_empty,
            DefaultDialogSpannableDisplayModel(context.getString(R.string.settings_language_dialog_title)),
            DefaultDialogSpannableDisplayModel(context.getString(R.string.settings_language_dialog_desc)),
            primaryButton = DefaultButtonDisplayModel(
                context.getString(R.string.onboarding_continue).toButtonLabel(),
                settingsAction
            )
        )

    /**
     * The only subtype with two caller-supplied callbacks: nextAction goes to the primary button
     * and secondAction to the secondary one.
     */
    data class LayerDialog(val context: FragmentActivity, val nextAction: (() -> Unit)?, val secondAction: (() -> Unit)?) :
        DefaultIncentive(
            R.drawable.ic_warnings_empty,
            DefaultDialogSpannableDisplayModel(context.getString(R.string.map_layer_dialog_title)),
            DefaultDialogSpannableDisplayModel(context.getString(R.string.map_layer_dialog_desc)),
            primaryButton = DefaultButtonDisplayModel(
                context.getString(R.string.map_layer_dialog_select_button).toButtonLabel(),
                nextAction
            ),
            secondaryButton = DefaultButtonDisplayModel(
                context.getString(R.string.map_layer_dialog_exit).toButtonLabel(),
                secondAction
            )
        )

    /**
     * Subtitle and description each get a second string. Description also gets spanAction as a
     * third argument, so a tap handler is tied to that text separately from the buttons. The
     * "later" button gets a null action.
     */
    data class PermissionIncentive(
        val context: FragmentActivity,
        val settingsAction: (() -> Unit)?,
        val spanAction: (() -> Unit)?
    ) : DefaultIncentive(
        R.drawable.ic_always_incentive,
        DefaultDialogSpannableDisplayModel(context.getString(R.string.always_incentive_title)),
        DefaultDialogSpannableDisplayModel(
            context.getString(R.string.always_incentive_subtitle),
            context.getString(R.string.always_incentive_subtitle_bold)
        ),
        DefaultDialogSpannableDisplayModel(
            context.getString(R.string.always_incentive_descripcion),
            context.getString(R.string.always_incentive_descripcion_bold),
            spanAction
        ),
        primaryButton = DefaultButtonDisplayModel(
            context.getString(R.string.go_to_settings_text).toButtonLabel(),
            settingsAction
        ),
        secondaryButton = DefaultButtonDisplayModel(context.getString(R.string.later).toButtonLabel(), null)
    )

    /**
     * The title is built with String.format under the default locale, and poiName is passed again
     * as the second argument. For example, a format "%s nearby" with poiName "Museum" gives the
     * title "Museum nearby", with "Museum" as the second argument. If the format has no
     * placeholder, String.format ignores the extra argument and only the second argument carries
     * poiName.
     */
    data class SearchIncentive(val context: FragmentActivity, val poiName: String, val settingsAction: (() -> Unit)?) :
        DefaultIncentive(
            R.drawable.ic_search_incentive,
            DefaultDialogSpannableDisplayModel(
                String.format(context.getString(R.string.search_incentive_title), poiName),
                poiName
            ),
            DefaultDialogSpannableDisplayModel(
                context.getString(R.string.search_incentive_subtitle),
                context.getString(R.string.search_incentive_subtitle_bold)
            ),
            primaryButton = DefaultButtonDisplayModel(
                context.getString(R.string.go_to_settings_text).toButtonLabel(),
                settingsAction
            ),
            secondaryButton = DefaultButtonDisplayModel(context.getString(R.string.later).toButtonLabel(), null)
        )

    /**
     * Shares its title and single null-action close button with SubscriptionPaymentError. Only the
     * body string differs.
     */
    data class SubscriptionGenericError(val context: FragmentActivity) :
        DefaultIncentive(
            R.drawable.ic_warnings_empty,
            DefaultDialogSpannableDisplayModel(context.getString(R.string.subscription_ads_free_error_title)),
            DefaultDialogSpannableDisplayModel(context.getString(R.string.subscription_ads_free_error_generic_text)),
            primaryButton = DefaultButtonDisplayModel(context.getString(R.string.close).toButtonLabel(), null)
        )

    /**
     * A one-button notice. Continue has a null action, so the button has no callback of its own.
     */
    data class ShowComparatorZonesDialog(
        val context: FragmentActivity
    ) :
        DefaultIncentive(
            R.drawable.ic_warnings_empty,
            DefaultDialogSpannableDisplayModel(context.getString(R.string.comparator_popup_title)),
            DefaultDialogSpannableDisplayModel(context.getString(R.string.comparator_popup_body)),
            primaryButton = DefaultButtonDisplayModel(
                context.getString(R.string.onboarding_continue).toButtonLabel(),
                null
            )
        )

    /**
     * Same layout as SubscriptionGenericError, with the payment-specific body text.
     */
    data class SubscriptionPaymentError(
        val context: FragmentActivity
    ) :
        DefaultIncentive(
            R.drawable.ic_warnings_empty,
            DefaultDialogSpannableDisplayModel(context.getString(R.string.subscription_ads_free_error_title)),
            DefaultDialogSpannableDisplayModel(context.getString(R.string.subscription_ads_free_error_payment_text)),
            primaryButton = DefaultButtonDisplayModel(context.getString(R.string.close).toButtonLabel(), null)
        )

    /**
     * Has the same shape as AccurateLocationIncentive but adds spanAction to the description, like
     * PermissionIncentive.
     */
    data class WidgetIncentive(val context: FragmentActivity, val settingsAction: (() -> Unit)?, val spanAction: (() -> Unit)?) :
        DefaultIncentive(
            R.drawable.ic_widget_incentive,
            DefaultDialogSpannableDisplayModel(context.getString(R.string.widget_incentive_title)),
            description = DefaultDialogSpannableDisplayModel(
                context.getString(R.string.widget_incentive_descripcion),
                context.getString(R.string.widget_incentive_descripcion_bold),
                spanAction
            ),
            primaryButton = DefaultButtonDisplayModel(
                context.getString(R.string.go_to_settings_text).toButtonLabel(),
                settingsAction
            )
        )

    /**
     * A getter fixed to null for every subtype, so no instance supplies a tag of its own.
     */
    override val tag: String?
        get() = null
}
