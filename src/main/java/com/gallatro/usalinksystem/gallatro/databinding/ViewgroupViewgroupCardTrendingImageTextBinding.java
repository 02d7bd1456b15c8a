/*
 * Holds the two banner text views of the viewgroup_viewgroup_card_trending_image_text layout under
 * a LinearLayout root. The inflate overloads and bind share one path: inflate creates the tree and
 * bind builds the binding from it. bind fetches textView_banner_text_1 and then
 * textView_banner_text_2. If either is absent, it throws a NullPointerException carrying that id's
 * resource name.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupViewgroupCardTrendingImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First banner text view, looked up first in bind, so its absence is reported even if the second
   * one is also missing.
   */
  @NonNull
  public final MaterialTextView textViewBannerText1;

  @NonNull
  public final MaterialTextView textViewBannerText2;

  private ViewgroupViewgroupCardTrendingImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView textViewBannerText1, @NonNull MaterialTextView textViewBannerText2) {
    this.rootView = rootView;
    this.textViewBannerText1 = textViewBannerText1;
    this.textViewBannerText2 = textViewBannerText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupViewgroupCardTrendingImageTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupViewgroupCardTrendingImageTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; actual attachment happens in the next step and only
    // on request.
    View root = inflater.inflate(R.layout.viewgroup_viewgroup_card_trending_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupViewgroupCardTrendingImageTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it pointing at the
    // view that was not found.
    missingId: {
      id = R.id.textView_banner_text_1;
      MaterialTextView textViewBannerText1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerText1 == null) {
        break missingId;
      }

      id = R.id.textView_banner_text_2;
      MaterialTextView textViewBannerText2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerText2 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type makes this cast throw ClassCastException.
      return new ViewgroupViewgroupCardTrendingImageTextBinding((LinearLayout) rootView,
          textViewBannerText1, textViewBannerText2);
    }
    // getResourceName maps the id to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
