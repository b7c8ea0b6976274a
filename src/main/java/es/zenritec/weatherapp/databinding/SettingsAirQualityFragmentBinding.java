// Written as the view-binding compiler generates it for layout/settings_air_quality_fragment (view binding, not data binding).
package es.zenritec.weatherapp.databinding;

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
 * Resolves its two children once in bind and keeps them in final fields; having no variables, it
 * never rebinds.
 */
public final class SettingsAirQualityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbar settingsAirQualityToolbar;

  @NonNull
  public final ComposeView settingsView;

  private SettingsAirQualityFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BaseToolbar settingsAirQualityToolbar, @NonNull ComposeView settingsView) {
    this.rootView = rootView;
    this.settingsAirQualityToolbar = settingsAirQualityToolbar;
    this.settingsView = settingsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAirQualityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAirQualityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout parameters and the addView below does the attaching; attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.settings_air_quality_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAirQualityFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw, with id holding
    // the last id tried; if the toolbar is found but settings_view is not, id is
    // R.id.settings_view when the block exits.
    missingId: {
      id = R.id.settings_air_quality_toolbar;
      BaseToolbar settingsAirQualityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAirQualityToolbar == null) {
        break missingId;
      }

      id = R.id.settings_view;
      ComposeView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new SettingsAirQualityFragmentBinding((ConstraintLayout) rootView, settingsAirQualityToolbar, settingsView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
