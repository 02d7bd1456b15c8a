/*
 * Binds the fragment_upload_portfolio_detail layout under a ConstraintLayout root: an image, edit
 * and remove icons, a done text, a bottom divider and an inner container. inflate builds the tree
 * and hands its root to bind. bind finds six children by id in a fixed order and throws naming the
 * first one missing, so every field of a constructed binding is set.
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

public final class FragmentUploadPortfolioDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Typed as MaterialTextView, not a button class; the lookup result is cast to it, so the view
   * under btn_done must be that type or a subclass.
   */
  @NonNull
  public final MaterialTextView btnDone;

  @NonNull
  public final ImageView portfolioDetailImage;

  /**
   * An inner ConstraintLayout found by id, a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout portfolioDetailLayout;

  /**
   * The edit and remove icons are separate ImageView fields; nothing here attaches click handling
   * to them.
   */
  @NonNull
  public final ImageView portfolioDetailsEdit;

  @NonNull
  public final ImageView portfolioDetailsRemove;

  /**
   * Private, so instances only come from bind once all six lookups succeed.
   */
  private FragmentUploadPortfolioDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialTextView btnDone,
      @NonNull ImageView portfolioDetailImage, @NonNull ConstraintLayout portfolioDetailLayout,
      @NonNull ImageView portfolioDetailsEdit, @NonNull ImageView portfolioDetailsRemove) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnDone = btnDone;
    this.portfolioDetailImage = portfolioDetailImage;
    this.portfolioDetailLayout = portfolioDetailLayout;
    this.portfolioDetailsEdit = portfolioDetailsEdit;
    this.portfolioDetailsRemove = portfolioDetailsRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPortfolioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPortfolioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and attached by hand below, so the returned view is this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_upload_portfolio_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPortfolioDetailBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return, leaving its id for the error message.
    int id;
    missingId: {
      // If bottom_divider is absent the block is left at once with id at R.id.bottom_divider, and
      // the other five ids are never looked up.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.portfolio_detail_image;
      ImageView portfolioDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (portfolioDetailImage == null) {
        break missingId;
      }

      id = R.id.portfolio_detail_layout;
      ConstraintLayout portfolioDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioDetailLayout == null) {
        break missingId;
      }

      id = R.id.portfolio_details_edit;
      ImageView portfolioDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (portfolioDetailsEdit == null) {
        break missingId;
      }

      id = R.id.portfolio_details_remove;
      ImageView portfolioDetailsRemove = ViewBindings.findChildViewById(rootView, id);
      if (portfolioDetailsRemove == null) {
        break missingId;
      }

      return new FragmentUploadPortfolioDetailBinding((ConstraintLayout) rootView, bottomDivider,
          btnDone, portfolioDetailImage, portfolioDetailLayout, portfolioDetailsEdit,
          portfolioDetailsRemove);
    }
    // Reached only through a break, so id is the failed lookup, shown as text such as
    // package:id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
