/*
 * Binds the generic rating view layout to typed fields: a header, an avatar, a name, three date
 * text views, two rating-bar stubs and a divider. inflate builds the tree from
 * R.layout.view_group_generic_rating_view and passes its root to bind. bind finds all ten children
 * by id in field order and casts the root to ConstraintLayout. The first absent id stops binding
 * with a NullPointerException naming it, so a partial binding is never returned.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewGroupGenericRatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the ViewStub, not the layout it would inflate. Once inflated, a ViewStub
   * removes itself from its parent, so callers must use the view returned by inflate rather than
   * this field.
   */
  @NonNull
  public final ViewStub givenRatingBar;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final CircleImageView proAvatar;

  /**
   * Like givenRatingBar, this is a stub: its rating bar exists only after inflate is called on it,
   * and a stub can be inflated once.
   */
  @NonNull
  public final ViewStub receivedRatingBar;

  @NonNull
  public final MaterialTextView reviewDate;

  @NonNull
  public final MaterialTextView reviewDateCard;

  @NonNull
  public final MaterialTextView reviewDateSimple;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout userDataLayout;

  @NonNull
  public final MSDividerLine userReviewDivider;

  private ViewGroupGenericRatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub givenRatingBar, @NonNull MaterialTextView name,
      @NonNull CircleImageView proAvatar, @NonNull ViewStub receivedRatingBar,
      @NonNull MaterialTextView reviewDate, @NonNull MaterialTextView reviewDateCard,
      @NonNull MaterialTextView reviewDateSimple, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout userDataLayout, @NonNull MSDividerLine userReviewDivider) {
    this.rootView = rootView;
    this.givenRatingBar = givenRatingBar;
    this.name = name;
    this.proAvatar = proAvatar;
    this.receivedRatingBar = receivedRatingBar;
    this.reviewDate = reviewDate;
    this.reviewDateCard = reviewDateCard;
    this.reviewDateSimple = reviewDateSimple;
    this.rlHeader = rlHeader;
    this.userDataLayout = userDataLayout;
    this.userReviewDivider = userReviewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGenericRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGenericRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to parent only when attachToParent is true. A null
    // parent in that case fails at addView.
    View root = inflater.inflate(R.layout.view_group_generic_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGenericRatingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A ViewStub is found by its id only while the stub is still in the tree, which holds right
      // after inflate builds it.
      id = R.id.given_rating_bar;
      ViewStub givenRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (givenRatingBar == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pro_avatar;
      CircleImageView proAvatar = ViewBindings.findChildViewById(rootView, id);
      if (proAvatar == null) {
        break missingId;
      }

      id = R.id.received_rating_bar;
      ViewStub receivedRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (receivedRatingBar == null) {
        break missingId;
      }

      id = R.id.review_date;
      MaterialTextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_date_card;
      MaterialTextView reviewDateCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewDateCard == null) {
        break missingId;
      }

      id = R.id.review_date_simple;
      MaterialTextView reviewDateSimple = ViewBindings.findChildViewById(rootView, id);
      if (reviewDateSimple == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.user_data_layout;
      RelativeLayout userDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataLayout == null) {
        break missingId;
      }

      id = R.id.user_review_divider;
      MSDividerLine userReviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (userReviewDivider == null) {
        break missingId;
      }

      // Neither rating bar is built here, because the binding passes on the stubs as found. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewGroupGenericRatingViewBinding((ConstraintLayout) rootView, givenRatingBar, name,
          proAvatar, receivedRatingBar, reviewDate, reviewDateCard, reviewDateSimple, rlHeader,
          userDataLayout, userReviewDivider);
    }
    // For example, if review_date_card is absent, the five earlier lookups have passed and id
    // holds R.id.review_date_card. Its resource name ends the message, and the three later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
