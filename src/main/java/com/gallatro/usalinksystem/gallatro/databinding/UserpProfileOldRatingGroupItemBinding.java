/*
 * Binds the old-rating group item under a ConstraintLayout root: an arrow image, booking date and
 * title texts, a RelativeLayout group and a RecyclerView for older ratings. Both inflate routes
 * end in bind, which resolves the five children in order. bind then either constructs the instance
 * or throws with the name of the first missing id. The binding only holds these references and
 * sets no adapter or listener on them.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class UserpProfileOldRatingGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialTextView bookingDate;

  @NonNull
  public final RelativeLayout llGroup;

  @NonNull
  public final RecyclerView recyclerViewOldRatings;

  @NonNull
  public final MaterialTextView txtTitle;

  private UserpProfileOldRatingGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull MaterialTextView bookingDate,
      @NonNull RelativeLayout llGroup, @NonNull RecyclerView recyclerViewOldRatings,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bookingDate = bookingDate;
    this.llGroup = llGroup;
    this.recyclerViewOldRatings = recyclerViewOldRatings;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpProfileOldRatingGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpProfileOldRatingGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the layout root, so that is what bind
    // gets; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.userp_profile_old_rating_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpProfileOldRatingGroupItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The order is arrow, booking_date, ll_group, recycler_view_old_ratings, txt_title. If
    // recycler_view_old_ratings and txt_title were both absent, the message would name
    // recycler_view_old_ratings.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.booking_date;
      MaterialTextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.ll_group;
      RelativeLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_old_ratings;
      RecyclerView recyclerViewOldRatings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOldRatings == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so a txt_title id used in other layouts does not clash
      // here.
      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root.
      return new UserpProfileOldRatingGroupItemBinding((ConstraintLayout) rootView, arrow,
          bookingDate, llGroup, recyclerViewOldRatings, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
