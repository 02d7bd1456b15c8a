/*
 * Binds the user avatar layout: a card, an in-review image, a bordered RelativeLayout and two text
 * views for state and badge. Both inflate overloads lead to bind, which finds the five required
 * children in order and throws for the first missing one. Otherwise it returns a binding holding
 * fixed references to them. The root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDl;

  @NonNull
  public final ImageView imgInReview;

  @NonNull
  public final RelativeLayout rlBorder;

  @NonNull
  public final MaterialTextView tvAvatarState;

  @NonNull
  public final MaterialTextView txtBadge;

  /**
   * Private; instances come only from bind, so each field is a non-null view found under the root.
   */
  private ViewGroupUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDl, @NonNull ImageView imgInReview,
      @NonNull RelativeLayout rlBorder, @NonNull MaterialTextView tvAvatarState,
      @NonNull MaterialTextView txtBadge) {
    this.rootView = rootView;
    this.cardViewDl = cardViewDl;
    this.imgInReview = imgInReview;
    this.rlBorder = rlBorder;
    this.tvAvatarState = tvAvatarState;
    this.txtBadge = txtBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ViewGroupUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_group_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupUserAvatarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the missing view when the block is left by a break.
    int id;
    missingId: {
      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.img_in_review;
      ImageView imgInReview = ViewBindings.findChildViewById(rootView, id);
      if (imgInReview == null) {
        break missingId;
      }

      id = R.id.rl_border;
      RelativeLayout rlBorder = ViewBindings.findChildViewById(rootView, id);
      if (rlBorder == null) {
        break missingId;
      }

      id = R.id.tv_avatar_state;
      MaterialTextView tvAvatarState = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarState == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      MaterialTextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is another view type.
      return new ViewGroupUserAvatarBinding((ConstraintLayout) rootView, cardViewDl, imgInReview,
          rlBorder, tvAvatarState, txtBadge);
    }
    // For example, if txt_badge alone is missing, four lookups succeed, the fifth breaks out, and
    // the message carries the txt_badge resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
