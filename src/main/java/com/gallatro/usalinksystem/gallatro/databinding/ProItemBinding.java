/*
 * Binds pro_item, a FrameLayout root with fifteen required child views: four ConstraintLayouts, a
 * LinearLayout, an ImageView, a CircleImageView avatar, a RatingBar and seven MaterialTextViews.
 * inflate loads the layout and gives its root to bind. bind looks each child up by id in a fixed
 * order and creates the binding only after all fifteen are found. The first id that cannot be
 * found stops the search and is reported by resource name in a NullPointerException, so a caller
 * never holds a partly filled binding.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ProItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ImageView imageViewAsap;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Its type is ConstraintLayout, not LinearLayout; code using this field must treat it as a
   * ConstraintLayout, matching the lookup of R.id.linear_layout2 in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final CircleImageView proAvatar;

  @NonNull
  public final RatingBar proRating;

  @NonNull
  public final MaterialTextView proTitle;

  @NonNull
  public final MaterialTextView reviewCount;

  @NonNull
  public final MaterialTextView serviceGender;

  /**
   * Required like every other child: a pro_item layout without text_view_empty_result cannot be
   * bound at all.
   */
  @NonNull
  public final MaterialTextView textViewEmptyResult;

  @NonNull
  public final MaterialTextView textViewRatingAverage;

  @NonNull
  public final MaterialTextView textviewCostAmount;

  /**
   * Sixteen parameters, several sharing a type, so the argument order in bind must match this list
   * exactly; type checking cannot catch a swap between two MaterialTextViews or two
   * ConstraintLayouts.
   */
  private ProItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull ConstraintLayout constraint2,
      @NonNull ImageView imageViewAsap, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout linearLayout1, @NonNull ConstraintLayout linearLayout2,
      @NonNull MaterialTextView name, @NonNull CircleImageView proAvatar,
      @NonNull RatingBar proRating, @NonNull MaterialTextView proTitle,
      @NonNull MaterialTextView reviewCount, @NonNull MaterialTextView serviceGender,
      @NonNull MaterialTextView textViewEmptyResult,
      @NonNull MaterialTextView textViewRatingAverage,
      @NonNull MaterialTextView textviewCostAmount) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.imageViewAsap = imageViewAsap;
    this.layoutMain = layoutMain;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.name = name;
    this.proAvatar = proAvatar;
    this.proRating = proRating;
    this.proTitle = proTitle;
    this.reviewCount = reviewCount;
    this.serviceGender = serviceGender;
    this.textViewEmptyResult = textViewEmptyResult;
    this.textViewRatingAverage = textViewRatingAverage;
    this.textviewCostAmount = textviewCostAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the pro_item root so bind can cast it to
    // FrameLayout; attachment, if asked for, is the addView that follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from constraint1 to textview_cost_amount; e.g. if the first eight
    // are found but pro_rating is missing, the break leaves id at R.id.pro_rating and the
    // remaining six are never searched.
    missingId: {
      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.image_view_asap;
      ImageView imageViewAsap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAsap == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      // Fetched as ConstraintLayout; findChildViewById returns an unchecked generic type, so a
      // different view type under this id would fail with ClassCastException at this assignment.
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      id = R.id.pro_rating;
      RatingBar proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      id = R.id.pro_title;
      MaterialTextView proTitle = ViewBindings.findChildViewById(rootView, id);
      if (proTitle == null) {
        break missingId;
      }

      id = R.id.review_count;
      MaterialTextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.service_gender;
      MaterialTextView serviceGender = ViewBindings.findChildViewById(rootView, id);
      if (serviceGender == null) {
        break missingId;
      }

      id = R.id.text_view_empty_result;
      MaterialTextView textViewEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyResult == null) {
        break missingId;
      }

      id = R.id.text_view_rating_average;
      MaterialTextView textViewRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingAverage == null) {
        break missingId;
      }

      id = R.id.textview_cost_amount;
      MaterialTextView textviewCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCostAmount == null) {
        break missingId;
      }

      // Casting rootView requires a FrameLayout root; the arguments follow the constructor's
      // order, one per lookup above.
      return new ProItemBinding((FrameLayout) rootView, constraint1, constraint2, imageViewAsap,
          layoutMain, linearLayout1, linearLayout2, name, proAvatar, proRating, proTitle,
          reviewCount, serviceGender, textViewEmptyResult, textViewRatingAverage,
          textviewCostAmount);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
