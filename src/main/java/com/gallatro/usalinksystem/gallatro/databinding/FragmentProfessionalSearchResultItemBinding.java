/*
 * Holds typed references to the ten child views of the fragment_professional_search_result_item
 * layout, whose root is a LinearLayout. inflate inflates that layout and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks each id in a fixed order
 * and throws a NullPointerException naming the first missing one. Otherwise it builds the instance
 * through the private constructor, so all fields of a returned binding are non-null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, and their fields never change after construction.
 */
public final class FragmentProfessionalSearchResultItemBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. bind casts the passed view to LinearLayout, so the layout's
   * outer element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final CircleImageView proAvatar;

  @NonNull
  public final MSRatingBar proRating;

  @NonNull
  public final MaterialTextView proTitle;

  @NonNull
  public final MaterialTextView reviewCount;

  @NonNull
  public final MaterialTextView serviceGender;

  @NonNull
  public final MaterialTextView textviewCostAmount;

  /**
   * The constructor is private, so each stored view has first passed the null checks in bind.
   */
  private FragmentProfessionalSearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull MaterialTextView name,
      @NonNull CircleImageView proAvatar, @NonNull MSRatingBar proRating,
      @NonNull MaterialTextView proTitle, @NonNull MaterialTextView reviewCount,
      @NonNull MaterialTextView serviceGender, @NonNull MaterialTextView textviewCostAmount) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.name = name;
    this.proAvatar = proAvatar;
    this.proRating = proRating;
    this.proTitle = proTitle;
    this.reviewCount = reviewCount;
    this.serviceGender = serviceGender;
    this.textviewCostAmount = textviewCostAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionalSearchResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the returned root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionalSearchResultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params without
    // attaching it. The addView below does the attaching only when it is asked for.
    View root = inflater.inflate(R.layout.fragment_professional_search_result_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalSearchResultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order. Once one id is missing, the ids after it are not checked
      // at all.
      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The same pro_avatar id is bound in the professional profile layout. The search is limited
      // to views below this rootView, so only this item's avatar is found.
      id = R.id.pro_avatar;
      CircleImageView proAvatar = ViewBindings.findChildViewById(rootView, id);
      if (proAvatar == null) {
        break missingId;
      }

      id = R.id.pro_rating;
      MSRatingBar proRating = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textview_cost_amount;
      MaterialTextView textviewCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCostAmount == null) {
        break missingId;
      }

      // Every one of the ten lookups passed before this line runs. The root is cast here and not
      // earlier.
      return new FragmentProfessionalSearchResultItemBinding((LinearLayout) rootView, constraint1,
          linearLayout1, linearLayout2, name, proAvatar, proRating, proTitle, reviewCount,
          serviceGender, textviewCostAmount);
    }
    // id holds the last id assigned before the break. For example, a missing review_count leaves
    // id equal to R.id.review_count after seven successful lookups, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
