/*
 * Binds an item row: a RelativeLayout root with a ConstraintLayout, a RatingBar and three text
 * views. ViewgroupPoolRequestOrderDataBinding.bind calls bind here on each of its two included
 * item roots. The cast and the five lookups below therefore also decide whether that outer bind
 * succeeds.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupPoolrequestItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts to it; an include whose root is another class fails
   * here, also when reached through the outer order-data binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRatings;

  /**
   * Found via findChildViewById, which searches below the root, so the bar can sit inside
   * layoutRatings or directly under the root.
   */
  @NonNull
  public final RatingBar ratingbarView;

  @NonNull
  public final MaterialTextView textViewNumStar;

  @NonNull
  public final MaterialTextView textViewTitlePoolreqItem;

  @NonNull
  public final MaterialTextView textViewTitlePoolreqItem2;

  private ViewgroupPoolrequestItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutRatings, @NonNull RatingBar ratingbarView,
      @NonNull MaterialTextView textViewNumStar,
      @NonNull MaterialTextView textViewTitlePoolreqItem,
      @NonNull MaterialTextView textViewTitlePoolreqItem2) {
    this.rootView = rootView;
    this.layoutRatings = layoutRatings;
    this.ratingbarView = ratingbarView;
    this.textViewNumStar = textViewNumStar;
    this.textViewTitlePoolreqItem = textViewTitlePoolreqItem;
    this.textViewTitlePoolreqItem2 = textViewTitlePoolreqItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupPoolrequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupPoolrequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachment happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_poolrequest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupPoolrequestItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run layout_ratings, ratingbar_view, textView_num_star and then the two titles; the
      // first null ends the block.
      id = R.id.layout_ratings;
      ConstraintLayout layoutRatings = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatings == null) {
        break missingId;
      }

      id = R.id.ratingbar_view;
      RatingBar ratingbarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarView == null) {
        break missingId;
      }

      id = R.id.textView_num_star;
      MaterialTextView textViewNumStar = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumStar == null) {
        break missingId;
      }

      id = R.id.textView_title_poolreq_item;
      MaterialTextView textViewTitlePoolreqItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePoolreqItem == null) {
        break missingId;
      }

      id = R.id.textView_title_poolreq_item2;
      MaterialTextView textViewTitlePoolreqItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePoolreqItem2 == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so ClassCastException can occur
      // even with all ids present.
      return new ViewgroupPoolrequestItemBinding((RelativeLayout) rootView, layoutRatings,
          ratingbarView, textViewNumStar, textViewTitlePoolreqItem, textViewTitlePoolreqItem2);
    }
    // If only textView_title_poolreq_item2 is absent, the first four lookups pass and the message
    // ends in id/textView_title_poolreq_item2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
