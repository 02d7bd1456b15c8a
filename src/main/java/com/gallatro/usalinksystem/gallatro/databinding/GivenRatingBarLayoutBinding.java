/*
 * Wraps the given_rating_bar_layout resource, whose root is an MSRatingBar, so the view returned
 * by getRoot and proRating are one view. inflate creates the view and calls bind, which checks for
 * null and casts without any child lookup.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar;

public final class GivenRatingBarLayoutBinding implements ViewBinding {
  @NonNull
  private final MSRatingBar rootView;

  @NonNull
  public final MSRatingBar proRating;

  private GivenRatingBarLayoutBinding(@NonNull MSRatingBar rootView,
      @NonNull MSRatingBar proRating) {
    this.rootView = rootView;
    this.proRating = proRating;
  }

  @Override
  @NonNull
  public MSRatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static GivenRatingBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GivenRatingBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the rating bar itself, not the parent; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.given_rating_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GivenRatingBarLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast silently and the binding would carry null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an MSRatingBar throws ClassCastException here.
    MSRatingBar proRating = (MSRatingBar) rootView;

    return new GivenRatingBarLayoutBinding((MSRatingBar) rootView, proRating);
  }
}
