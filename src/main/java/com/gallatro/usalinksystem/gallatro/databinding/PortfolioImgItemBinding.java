/*
 * Binds the portfolio_img_item layout, whose root is a ConstraintLayout, to its single ImageView
 * portfolioPreview. The inflate overloads load the layout and delegate to bind, which either
 * returns a binding holding both views or throws a NullPointerException naming the missing id.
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

import com.gallatro.usalinksystem.gallatro.R;

public final class PortfolioImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView portfolioPreview;

  private PortfolioImgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView portfolioPreview) {
    this.rootView = rootView;
    this.portfolioPreview = portfolioPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes the root's layout params, and
    // attaching happens in the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.portfolio_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioImgItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports R.id.portfolioPreview, resolved to its
    // resource name for the message.
    missingId: {
      id = R.id.portfolioPreview;
      ImageView portfolioPreview = ViewBindings.findChildViewById(rootView, id);
      if (portfolioPreview == null) {
        break missingId;
      }

      return new PortfolioImgItemBinding((ConstraintLayout) rootView, portfolioPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
