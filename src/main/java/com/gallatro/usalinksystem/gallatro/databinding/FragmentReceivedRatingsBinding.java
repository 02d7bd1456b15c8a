/*
 * Gives typed access to the views of the fragment_received_ratings layout: a scroll view, a footer
 * divider and text, a RecyclerView and the nested binding of an included empty view. The inflate
 * overloads inflate the layout and hand its root to bind, which looks each view up once in a fixed
 * order and builds the object through the private constructor. Every lookup is checked for null
 * before construction, so a returned binding has every field set.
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

public final class FragmentReceivedRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final MSDividerLine footerDivider;

  @NonNull
  public final MaterialTextView footerTxt;

  /**
   * Holds the include's binding, built by RatingsCommonEmptyViewBinding.bind, not the bare
   * included view.
   */
  @NonNull
  public final RatingsCommonEmptyViewBinding receivedEmptyView;

  @NonNull
  public final RecyclerView recycleViewAllReceivedRatings;

  private FragmentReceivedRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentScrollView, @NonNull MSDividerLine footerDivider,
      @NonNull MaterialTextView footerTxt,
      @NonNull RatingsCommonEmptyViewBinding receivedEmptyView,
      @NonNull RecyclerView recycleViewAllReceivedRatings) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.footerDivider = footerDivider;
    this.footerTxt = footerTxt;
    this.receivedEmptyView = receivedEmptyView;
    this.recycleViewAllReceivedRatings = recycleViewAllReceivedRatings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings({"NullableProblems", "CheckResult"})
  @NonNull
  public static FragmentReceivedRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_received_ratings, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"CheckResult", "NullableProblems"})
  @NonNull
  public static FragmentReceivedRatingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // For example, if content_scroll_view and footer_divider resolve but footer_txt does not, the
    // break leaves id at R.id.footer_txt and that name goes into the message.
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

      id = R.id.receivedEmptyView;
      View receivedEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (receivedEmptyView == null) {
        break missingId;
      }
      // Runs only after the include root was found; a missing view inside the include is reported
      // by the nested bind instead of below.
      RatingsCommonEmptyViewBinding binding_receivedEmptyView = RatingsCommonEmptyViewBinding.bind(receivedEmptyView);

      id = R.id.recycle_view_all_received_ratings;
      RecyclerView recycleViewAllReceivedRatings = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAllReceivedRatings == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentReceivedRatingsBinding((ConstraintLayout) rootView, contentScrollView,
          footerDivider, footerTxt, binding_receivedEmptyView, recycleViewAllReceivedRatings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
