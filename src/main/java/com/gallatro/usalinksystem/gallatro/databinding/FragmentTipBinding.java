/*
 * Binds the fragment_tip layout: inflate builds the tree, and bind resolves five children by id
 * (an image, a SwipeableLayout and three text views) and passes them with the root to the private
 * constructor. The instance keeps only these final references, and getRoot returns the root it was
 * built from.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SwipeableLayout;

public final class FragmentTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconTip;

  @NonNull
  public final SwipeableLayout rlTip;

  @NonNull
  public final MaterialTextView tipBtn;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtTipsAmount;

  /**
   * Private and unchecked; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTip,
      @NonNull SwipeableLayout rlTip, @NonNull MaterialTextView tipBtn,
      @NonNull MaterialTextView title, @NonNull MaterialTextView txtTipsAmount) {
    this.rootView = rootView;
    this.iconTip = iconTip;
    this.rlTip = rlTip;
    this.tipBtn = tipBtn;
    this.title = title;
    this.txtTipsAmount = txtTipsAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. Attaching by hand needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Worked case: if rl_tip is absent, icon_tip is found first, id is set to R.id.rl_tip, and the
    // break skips the tip_btn, title and txt_tips_amount lookups. The exception then names rl_tip.
    missingId: {
      id = R.id.icon_tip;
      ImageView iconTip = ViewBindings.findChildViewById(rootView, id);
      if (iconTip == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      // The typed assignment casts the found view, so an rl_tip view that is not a SwipeableLayout
      // throws ClassCastException here.
      SwipeableLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tip_btn;
      MaterialTextView tipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_tips_amount;
      MaterialTextView txtTipsAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTipsAmount == null) {
        break missingId;
      }

      // The root is cast only once all five children are found.
      return new FragmentTipBinding((ConstraintLayout) rootView, iconTip, rlTip, tipBtn, title,
          txtTipsAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
