/*
 * Implements ViewBinding without holding any views, and getRoot() returns null.
 */
package es.zenritec.weatherapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityDebugBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
