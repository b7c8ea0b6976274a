/*
 * Inflates the notifications config layout without a parent and builds its view binding by hand,
 * acting as a function from LayoutInflater to binding. It looks up the ComposeView first and then
 * the toolbar. If either is missing, it throws with that view's resource name.
 */
package es.zenritec.notifications.presentation

import android.view.LayoutInflater
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.notifications.databinding.NotificationsConfigFragmentBinding

internal object NotificationConfigFragmentBindingInflater :
    Function1<LayoutInflater, NotificationsConfigFragmentBinding> {
    override fun invoke(inflater: LayoutInflater): NotificationsConfigFragmentBinding {
        val view: View = inflater.inflate(R.layout.notifications_config_fragment, null, false)
        // Id of the child view being looked up, reported if it is missing
        var id = R.id.notification_config
        val notificationConfig = ViewBindings.findChildViewById<ComposeView>(view, R.id.notification_config)
        if (notificationConfig != null) {
            // The id is updated before each lookup, so the error names the first view that was not
            // found.
            id = R.id.settings_notifications_config_toolbar
            val toolbar = ViewBindings.findChildViewById<BaseToolbar>(view, R.id.settings_notifications_config_toolbar)
            if (toolbar != null) {
                // The cast assumes the layout root is a ConstraintLayout; any other root type
                // throws ClassCastException.
                return NotificationsConfigFragmentBinding(notificationConfig, view as ConstraintLayout, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
