/*
 * Gives typed access to the rating header item: a divider, a container of user ratings, a
 * RatingBar for the overall rating and a title text, all under a ConstraintLayout root. inflate
 * produces the view and passes it to bind. bind resolves each child in turn and fails with the
 * name of the first one missing.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class UserProfileRatingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llUserRatings;

  @NonNull
  public final RatingBar totalRating;

  @NonNull
  public final MaterialTextView txtTitleTime;

  private UserProfileRatingHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull LinearLayout llUserRatings, @NonNull RatingBar totalRating,
      @NonNull MaterialTextView txtTitleTime) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.llUserRatings = llUserRatings;
    this.totalRating = totalRating;
    this.txtTitleTime = txtTitleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileRatingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileRatingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflation, so the returned root, not the parent, reaches
    // bind; a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_rating_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileRatingHeaderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Checks follow the order divider2, ll_user_ratings, total_rating, txt_title_time. id always
    // holds the one tried last, which is the missing one on a break.
    missingId: {
      id = R.id.divider2;
      // divider2 is kept as a plain View, so any view type with this id satisfies the lookup.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_user_ratings;
      LinearLayout llUserRatings = ViewBindings.findChildViewById(rootView, id);
      if (llUserRatings == null) {
        break missingId;
      }

      id = R.id.total_rating;
      RatingBar totalRating = ViewBindings.findChildViewById(rootView, id);
      if (totalRating == null) {
        break missingId;
      }

      id = R.id.txt_title_time;
      MaterialTextView txtTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTime == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new UserProfileRatingHeaderItemBinding((ConstraintLayout) rootView, divider2,
          llUserRatings, totalRating, txtTitleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
