// Written as the view-binding compiler generates it for layout/notifications_extra_locations_fragment (view binding, not data binding).
package es.zenritec.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * This binding does not use the data-binding runtime. Two required child views are looked up by id
 * in bind, and the first missing one ends the lookup with an exception.
 */
public final class NotificationsExtraLocationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView notificationConfig;

  @NonNull
  public final BaseToolbar settingsNotificationsConfigToolbar;

  /**
   * The constructor is private, so instances come only from bind, after both views have been
   * found.
   */
  private NotificationsExtraLocationsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView notificationConfig, @NonNull BaseToolbar settingsNotificationsConfigToolbar) {
    this.rootView = rootView;
    this.notificationConfig = notificationConfig;
    this.settingsNotificationsConfigToolbar = settingsNotificationsConfigToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsExtraLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsExtraLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false because, with true, LayoutInflater would return the
    // parent instead of the layout's own root. Attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.notifications_extra_locations_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsExtraLocationsFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // A break out of this labelled block jumps to the error path, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.notification_config;
      ComposeView notificationConfig = ViewBindings.findChildViewById(rootView, id);
      if (notificationConfig == null) {
        break missingId;
      }

      id = R.id.settings_notifications_config_toolbar;
      BaseToolbar settingsNotificationsConfigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationsConfigToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new NotificationsExtraLocationsFragmentBinding((ConstraintLayout) rootView, notificationConfig, settingsNotificationsConfigToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
