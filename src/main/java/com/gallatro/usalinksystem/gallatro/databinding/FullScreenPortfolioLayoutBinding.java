/*
 * Wraps full_screen_portfolio_layout: a ConstraintLayout root with a btn_done MaterialTextView and
 * a carousel MSPortfolioSlider. inflate passes the new tree to bind, which looks up btn_done first
 * and carousel second. It builds the binding only when both exist.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.slider.MSPortfolioSlider;

public final class FullScreenPortfolioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnDone;

  @NonNull
  public final MSPortfolioSlider carousel;

  private FullScreenPortfolioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnDone, @NonNull MSPortfolioSlider carousel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_portfolio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPortfolioLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Reached only when btn_done exists. If carousel is absent, id stays R.id.carousel and the
      // thrown message names carousel.
      id = R.id.carousel;
      MSPortfolioSlider carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a ConstraintLayout.
      return new FullScreenPortfolioLayoutBinding((ConstraintLayout) rootView, btnDone, carousel);
    }
    // The message is the resource's full package:type/entry name joined to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
