/*
 * ViewBinding implementation whose getRoot() returns null, so callers receive no root view.
 */
package es.zenritec.coretemp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WaveLegendLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
