/*
 * Maps the fragment_given_ratings layout to typed, non-null references: a scroll view, a footer
 * divider and text, an embedded empty-state layout and the recycler listing given ratings. inflate
 * creates the tree and delegates to bind, which looks up each required child in order. bind
 * returns a complete holder only when all five are present; otherwise it throws with the name of
 * the first missing id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class FragmentGivenRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final MSDividerLine footerDivider;

  @NonNull
  public final MaterialTextView footerTxt;

  /**
   * Wraps the included empty-state layout in its own binding, so its inner views are reached
   * through this field rather than by id.
   */
  @NonNull
  public final RatingsCommonEmptyViewBinding givenEmptyView;

  @NonNull
  public final RecyclerView recycleViewAllGivenRatings;

  private FragmentGivenRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentScrollView, @NonNull MSDividerLine footerDivider,
      @NonNull MaterialTextView footerTxt, @NonNull RatingsCommonEmptyViewBinding givenEmptyView,
      @NonNull RecyclerView recycleViewAllGivenRatings) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.footerDivider = footerDivider;
    this.footerTxt = footerTxt;
    this.givenEmptyView = givenEmptyView;
    this.recycleViewAllGivenRatings = recycleViewAllGivenRatings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGivenRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGivenRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_given_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGivenRatingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup leaves the missing view's id in place for
    // the error path.
    int id;
    missingId: {
      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      MSDividerLine footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footer_txt;
      MaterialTextView footerTxt = ViewBindings.findChildViewById(rootView, id);
      if (footerTxt == null) {
        break missingId;
      }

      id = R.id.givenEmptyView;
      View givenEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (givenEmptyView == null) {
        break missingId;
      }
      // The nested bind validates the empty-state layout's own required children and may throw for
      // one of them before the recycler is checked.
      RatingsCommonEmptyViewBinding binding_givenEmptyView = RatingsCommonEmptyViewBinding.bind(givenEmptyView);

      id = R.id.recycle_view_all_given_ratings;
      RecyclerView recycleViewAllGivenRatings = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAllGivenRatings == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentGivenRatingsBinding((ConstraintLayout) rootView, contentScrollView,
          footerDivider, footerTxt, binding_givenEmptyView, recycleViewAllGivenRatings);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing footer_txt
    // yields a message ending in id/footer_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
