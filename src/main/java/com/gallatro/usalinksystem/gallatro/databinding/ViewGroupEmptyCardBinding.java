/*
 * Binds the empty-card layout to typed fields. inflate builds the tree from
 * R.layout.view_group_empty_card and passes its root to bind, which requires the card_view_dl and
 * txt_empty_info children and casts the root to ConstraintLayout. Lookups run in field order, and
 * the first missing id stops binding and is named in the thrown NullPointerException.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupEmptyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDl;

  @NonNull
  public final MaterialTextView txtEmptyInfo;

  private ViewGroupEmptyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDl, @NonNull MaterialTextView txtEmptyInfo) {
    this.rootView = rootView;
    this.cardViewDl = cardViewDl;
    this.txtEmptyInfo = txtEmptyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so the parent only shapes the
    // root's layout params. If attachToParent is true with a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.view_group_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupEmptyCardBinding bind(@NonNull View rootView) {
    int id;
    // If card_view_dl is absent, the break skips the txt_empty_info lookup, so only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.txt_empty_info;
      MaterialTextView txtEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, and getRoot
      // later returns this same object.
      return new ViewGroupEmptyCardBinding((ConstraintLayout) rootView, cardViewDl, txtEmptyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
