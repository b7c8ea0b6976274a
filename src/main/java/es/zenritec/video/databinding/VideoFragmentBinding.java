// Written as the view-binding compiler generates it for layout/video_fragment (view binding, not data binding).
package es.zenritec.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import com.jwplayer.pub.view.JWPlayerView;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the nine views of the video_fragment layout; instances come only from
 * bind, so a built binding has every one of them.
 */
public final class VideoFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adShadow;

  @NonNull
  public final AdManagerAdViewLayout adView;

  @NonNull
  public final CardView cardJwplayer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View defaultVideoDivider;

  @NonNull
  public final FrameLayout jwplayer;

  @NonNull
  public final JWPlayerView playerView;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final BaseToolbar videoToolbar;

  /**
   * Private, so every instance passes through bind's lookups first and each field is non-null.
   */
  private VideoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adShadow, @NonNull AdManagerAdViewLayout adView, @NonNull CardView cardJwplayer, @NonNull ComposeView composeView, @NonNull View defaultVideoDivider, @NonNull FrameLayout jwplayer, @NonNull JWPlayerView playerView, @NonNull TextView videoTitle, @NonNull BaseToolbar videoToolbar) {
    this.rootView = rootView;
    this.adShadow = adShadow;
    this.adView = adView;
    this.cardJwplayer = cardJwplayer;
    this.composeView = composeView;
    this.defaultVideoDivider = defaultVideoDivider;
    this.jwplayer = jwplayer;
    this.playerView = playerView;
    this.videoTitle = videoTitle;
    this.videoToolbar = videoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand: passing parent still yields
    // matching layout params, and the view handed to bind stays the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.video_fragment, parent, false);
    // Asking to attach with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id among rootView's descendants in a fixed order and builds the binding
   * only when all nine are found.
   */
  @NonNull
  public static VideoFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing;
    // for example, with no ad_view in the layout, id is R.id.ad_view and the throw below names it.
    missingId: {
      id = R.id.ad_shadow;
      View adShadow = ViewBindings.findChildViewById(rootView, id);
      if (adShadow == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdManagerAdViewLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card_jwplayer;
      CardView cardJwplayer = ViewBindings.findChildViewById(rootView, id);
      if (cardJwplayer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.default_video_divider;
      View defaultVideoDivider = ViewBindings.findChildViewById(rootView, id);
      if (defaultVideoDivider == null) {
        break missingId;
      }

      id = R.id.jwplayer;
      FrameLayout jwplayer = ViewBindings.findChildViewById(rootView, id);
      if (jwplayer == null) {
        break missingId;
      }

      id = R.id.player_view;
      JWPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_toolbar;
      BaseToolbar videoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoToolbar == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new VideoFragmentBinding((ConstraintLayout) rootView, adShadow, adView, cardJwplayer, composeView, defaultVideoDivider, jwplayer, playerView, videoTitle, videoToolbar);
    }
    // getResourceName gives the full package:type/entry name, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
