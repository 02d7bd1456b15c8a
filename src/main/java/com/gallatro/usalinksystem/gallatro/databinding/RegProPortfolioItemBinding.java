/*
 * Binds the reg_pro_portfolio_item layout: a ConstraintLayout root holding an image, a position
 * label, a selection check box, cover and sort icons, and a RelativeLayout container. inflate
 * builds the tree and hands the root to bind, which resolves the six children by id in a fixed
 * order and creates an immutable instance. The first absent id ends binding with a
 * NullPointerException naming it. Because each call builds a new instance from the root it is
 * given, every inflated item gets its own binding.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class RegProPortfolioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCoverImage;

  @NonNull
  public final ImageView btnSortItem;

  @NonNull
  public final MaterialCheckBox chckSelect;

  @NonNull
  public final RelativeLayout frameLayout2;

  @NonNull
  public final MaterialTextView imagePosition;

  @NonNull
  public final ImageView imageView;

  private RegProPortfolioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCoverImage, @NonNull ImageView btnSortItem,
      @NonNull MaterialCheckBox chckSelect, @NonNull RelativeLayout frameLayout2,
      @NonNull MaterialTextView imagePosition, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnCoverImage = btnCoverImage;
    this.btnSortItem = btnSortItem;
    this.chckSelect = chckSelect;
    this.frameLayout2 = frameLayout2;
    this.imagePosition = imagePosition;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegProPortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegProPortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and the view is added only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reg_pro_portfolio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegProPortfolioItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Order is cover icon, sort icon, check box, container, position label, image, and id is set
    // before each lookup. Example: if chck_select is absent, both icon lookups succeed, the third
    // returns null, and the error names chck_select.
    missingId: {
      id = R.id.btn_cover_image;
      ImageView btnCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCoverImage == null) {
        break missingId;
      }

      id = R.id.btn_sort_item;
      ImageView btnSortItem = ViewBindings.findChildViewById(rootView, id);
      if (btnSortItem == null) {
        break missingId;
      }

      id = R.id.chck_select;
      MaterialCheckBox chckSelect = ViewBindings.findChildViewById(rootView, id);
      if (chckSelect == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      RelativeLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imagePosition;
      MaterialTextView imagePosition = ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // All six children were found; the cast to ConstraintLayout still throws ClassCastException
      // for any other root type.
      return new RegProPortfolioItemBinding((ConstraintLayout) rootView, btnCoverImage, btnSortItem,
          chckSelect, frameLayout2, imagePosition, imageView);
    }
    // Reached only through a break; id is converted to its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
