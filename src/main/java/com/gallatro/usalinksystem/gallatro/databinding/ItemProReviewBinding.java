/*
 * Gives callers typed access to a review item layout with a round avatar image, a user
 * LinearLayout, a RatingBar and three text views for a date, a name and an average rating. Either
 * inflate overload creates the tree and passes its root to bind. bind looks up the six children by
 * id in a fixed order and builds the binding through the private constructor. If a required child
 * is missing, bind throws a NullPointerException that names the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProReviewBinding implements ViewBinding {
  /**
   * Top view of the tree, reached through getRoot(). bind casts the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Avatar view from the de.hdodenhof CircleImageView library, which shows its image cropped to a
   * circle.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final MaterialTextView textViewGivenDate;

  @NonNull
  public final MaterialTextView textViewGivenName;

  @NonNull
  public final MaterialTextView textViewRatingAverage;

  private ItemProReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull LinearLayout layoutUser,
      @NonNull RatingBar rating, @NonNull MaterialTextView textViewGivenDate,
      @NonNull MaterialTextView textViewGivenName, @NonNull MaterialTextView textViewRatingAverage) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.layoutUser = layoutUser;
    this.rating = rating;
    this.textViewGivenDate = textViewGivenDate;
    this.textViewGivenName = textViewGivenName;
    this.textViewRatingAverage = textViewRatingAverage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no container layout params; the caller adds
   * getRoot() where needed.
   */
  @NonNull
  public static ItemProReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the item's top view rather than parent, as bind
    // requires.
    View root = inflater.inflate(R.layout.item_pro_review, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup. The first null result breaks out with id still naming that view.
   * Example: if image_avatar and layout_user exist but rating does not, the message names rating
   * and the three text views are never searched.
   */
  @NonNull
  public static ItemProReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_avatar;
      CircleImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.text_view_given_date;
      MaterialTextView textViewGivenDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewGivenDate == null) {
        break missingId;
      }

      id = R.id.text_view_given_name;
      MaterialTextView textViewGivenName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGivenName == null) {
        break missingId;
      }

      id = R.id.text_view_rating_average;
      MaterialTextView textViewRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingAverage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new ItemProReviewBinding((ConstraintLayout) rootView, imageAvatar, layoutUser, rating,
          textViewGivenDate, textViewGivenName, textViewRatingAverage);
    }
    // getResourceName turns the int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
