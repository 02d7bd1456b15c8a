/*
 * Wraps a layout whose whole content is one RatingBar. inflate() builds the view from
 * R.layout.main_rating_bar_details_received and hands it to bind(), which casts that root and
 * stores it twice: once as the private root and once as the public mainRatingBarDetails field.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;

public final class MainRatingBarDetailsReceivedBinding implements ViewBinding {
  @NonNull
  private final RatingBar rootView;

  /**
   * Refers to the very same RatingBar object as rootView, because bind() passes the one cast view
   * for both constructor arguments.
   */
  @NonNull
  public final RatingBar mainRatingBarDetails;

  private MainRatingBarDetailsReceivedBinding(@NonNull RatingBar rootView,
      @NonNull RatingBar mainRatingBarDetails) {
    this.rootView = rootView;
    this.mainRatingBarDetails = mainRatingBarDetails;
  }

  @Override
  @NonNull
  public RatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRatingBarDetailsReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRatingBarDetailsReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than the parent, which bind()
    // needs, while the parent still supplies layout params; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_rating_bar_details_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRatingBarDetailsReceivedBinding bind(@NonNull View rootView) {
    // A null root ends here with a NullPointerException whose message is "rootView"; a root that
    // is not a RatingBar fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RatingBar mainRatingBarDetails = (RatingBar) rootView;

    return new MainRatingBarDetailsReceivedBinding((RatingBar) rootView,
        mainRatingBarDetails);
  }
}
