/*
 * ViewBinding implementation whose getRoot() returns null, exposing no root view to callers.
 */
package es.zenritec.coretemp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WindLegendLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
