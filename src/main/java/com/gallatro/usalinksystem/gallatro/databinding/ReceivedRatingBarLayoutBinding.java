/*
 * Wraps the received_rating_bar_layout layout, whose root is itself a RatingBar. bind checks it
 * for null and casts it, and the proRating field and getRoot both return that one view.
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

public final class ReceivedRatingBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RatingBar rootView;

  @NonNull
  public final RatingBar proRating;

  private ReceivedRatingBarLayoutBinding(@NonNull RatingBar rootView,
      @NonNull RatingBar proRating) {
    this.rootView = rootView;
    this.proRating = proRating;
  }

  @Override
  @NonNull
  public RatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedRatingBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the bar is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedRatingBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.received_rating_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedRatingBarLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails here with the parameter name rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is the bar, and a root of another type throws
    // ClassCastException.
    RatingBar proRating = (RatingBar) rootView;

    return new ReceivedRatingBarLayoutBinding((RatingBar) rootView, proRating);
  }
}
