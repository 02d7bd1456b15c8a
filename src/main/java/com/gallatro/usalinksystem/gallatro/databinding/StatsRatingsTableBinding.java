/*
 * Gives typed access to the stats_ratings_table layout, whose root LinearLayout is also exposed as
 * btnStrikesInfo. inflate builds the tree and calls bind. bind finds the chevron, the rating count
 * and title, the single-star layout and its text, in that order, then builds the instance. If any
 * of these is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class StatsRatingsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionChevron;

  /**
   * The same object as getRoot(): bind assigns the root view here instead of looking it up, so a
   * listener or state set through either reference affects the one view.
   */
  @NonNull
  public final LinearLayout btnStrikesInfo;

  @NonNull
  public final MaterialTextView ratingCount;

  @NonNull
  public final MaterialTextView ratingTitle;

  @NonNull
  public final LinearLayout singleStarRatingLayout;

  @NonNull
  public final MaterialTextView txtStarRating;

  private StatsRatingsTableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionChevron, @NonNull LinearLayout btnStrikesInfo,
      @NonNull MaterialTextView ratingCount, @NonNull MaterialTextView ratingTitle,
      @NonNull LinearLayout singleStarRatingLayout, @NonNull MaterialTextView txtStarRating) {
    this.rootView = rootView;
    this.actionChevron = actionChevron;
    this.btnStrikesInfo = btnStrikesInfo;
    this.ratingCount = ratingCount;
    this.ratingTitle = ratingTitle;
    this.singleStarRatingLayout = singleStarRatingLayout;
    this.txtStarRating = txtStarRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRatingsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsRatingsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_ratings_table, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRatingsTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_chevron;
      ImageView actionChevron = ViewBindings.findChildViewById(rootView, id);
      if (actionChevron == null) {
        break missingId;
      }

      // Taken directly from rootView because the lookup helper searches only the root's
      // descendants. This step cannot fail, so id is not updated and no null check follows.
      LinearLayout btnStrikesInfo = (LinearLayout) rootView;

      id = R.id.rating_count;
      MaterialTextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_title;
      MaterialTextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.single_star_rating_layout;
      LinearLayout singleStarRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleStarRatingLayout == null) {
        break missingId;
      }

      id = R.id.txt_star_rating;
      MaterialTextView txtStarRating = ViewBindings.findChildViewById(rootView, id);
      if (txtStarRating == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for btnStrikesInfo above; a root that is not a
      // LinearLayout fails at the earlier cast, before any later lookup.
      return new StatsRatingsTableBinding((LinearLayout) rootView, actionChevron, btnStrikesInfo,
          ratingCount, ratingTitle, singleStarRatingLayout, txtStarRating);
    }
    // id holds the last id tried, for example rating_title when the count was found but the title
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
