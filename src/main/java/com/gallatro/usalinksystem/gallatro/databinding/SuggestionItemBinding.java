/*
 * Binds a suggestion row whose LinearLayout root carries four text views, a nested LinearLayout
 * and two divider lines. inflate creates the tree from the layout resource and calls bind, which
 * resolves the seven children by ID in a fixed order and stores them in final public fields. A
 * binding exists only when all seven were found, so callers can fill or toggle any of them without
 * null checks.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MSDividerLine emptyItemDivider;

  /**
   * A LinearLayout found by its own ID under the root, so it is a different view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout llNoExactServices;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MSDividerLine textDivider;

  @NonNull
  public final MaterialTextView textRelevantTitle;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  private SuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MSDividerLine emptyItemDivider, @NonNull LinearLayout llNoExactServices,
      @NonNull MaterialTextView text1, @NonNull MSDividerLine textDivider,
      @NonNull MaterialTextView textRelevantTitle, @NonNull MaterialTextView textSubtitle,
      @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.emptyItemDivider = emptyItemDivider;
    this.llNoExactServices = llNoExactServices;
    this.text1 = text1;
    this.textDivider = textDivider;
    this.textRelevantTitle = textRelevantTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added afterwards if asked, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Seven lookups run in the order below; the first null ends them and later IDs are never
    // checked, so supplying one missing view may expose the next one on the following run.
    missingId: {
      id = R.id.empty_item_divider;
      MSDividerLine emptyItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemDivider == null) {
        break missingId;
      }

      id = R.id.ll_no_exact_services;
      LinearLayout llNoExactServices = ViewBindings.findChildViewById(rootView, id);
      if (llNoExactServices == null) {
        break missingId;
      }

      id = R.id.text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_divider;
      MSDividerLine textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.text_relevant_title;
      MaterialTextView textRelevantTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRelevantTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      MaterialTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root element is another type throws
      // ClassCastException here.
      return new SuggestionItemBinding((LinearLayout) rootView, emptyItemDivider,
          llNoExactServices, text1, textDivider, textRelevantTitle, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
