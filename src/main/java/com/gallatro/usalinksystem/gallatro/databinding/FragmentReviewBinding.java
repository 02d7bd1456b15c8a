/*
 * Gives typed access to the views of the fragment_review layout: a RatingBar, a divider, two
 * LinearLayouts and three text views. The inflate overloads inflate the layout and pass its root
 * to bind, which finds each view by id, stops at the first missing one with an exception, and
 * otherwise builds the object through the private constructor.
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

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar averageRating;

  /**
   * Typed only as View, so code using it gets View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtRating;

  private FragmentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar averageRating, @NonNull View divider, @NonNull LinearLayout llRatings,
      @NonNull LinearLayout ratingLayout, @NonNull MaterialTextView subTitle,
      @NonNull MaterialTextView title, @NonNull MaterialTextView txtRating) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.divider = divider;
    this.llRatings = llRatings;
    this.ratingLayout = ratingLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings({"NullableProblems", "CheckResult"})
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asked, so the inflater returns the layout root
    // itself and bind receives it.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    // A true attachToParent with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"CheckResult", "NullableProblems"})
  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Views are looked up in alphabetical order of their field names, so with both sub_title and
    // title absent, sub_title is the one reported.
    missingId: {
      id = R.id.average_rating;
      RatingBar averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_ratings;
      LinearLayout llRatings = ViewBindings.findChildViewById(rootView, id);
      if (llRatings == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      MaterialTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentReviewBinding((ConstraintLayout) rootView, averageRating, divider,
          llRatings, ratingLayout, subTitle, title, txtRating);
    }
    // getResourceName gives the package, type and entry name of the id, which the message then
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
