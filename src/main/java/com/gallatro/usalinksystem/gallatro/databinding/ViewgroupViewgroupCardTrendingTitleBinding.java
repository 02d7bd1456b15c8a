/*
 * Holds the title and sub-text views of the viewgroup_viewgroup_card_trending_title layout under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass it to bind. bind looks up
 * textView_sub_text_reg, then textView_title_reg, and builds the binding. A missing view ends in a
 * NullPointerException naming its id.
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

public final class ViewgroupViewgroupCardTrendingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewSubTextReg;

  @NonNull
  public final MaterialTextView textViewTitleReg;

  private ViewgroupViewgroupCardTrendingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView textViewSubTextReg, @NonNull MaterialTextView textViewTitleReg) {
    this.rootView = rootView;
    this.textViewSubTextReg = textViewSubTextReg;
    this.textViewTitleReg = textViewTitleReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupViewgroupCardTrendingTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupViewgroupCardTrendingTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the inflater never attaches; the code below adds
    // the root only if attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_viewgroup_card_trending_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupViewgroupCardTrendingTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // The sub-text view is checked before the title view, so with both missing the message names
    // textView_sub_text_reg.
    missingId: {
      id = R.id.textView_sub_text_reg;
      MaterialTextView textViewSubTextReg = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTextReg == null) {
        break missingId;
      }

      id = R.id.textView_title_reg;
      MaterialTextView textViewTitleReg = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleReg == null) {
        break missingId;
      }

      // The passed view must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewgroupViewgroupCardTrendingTitleBinding((LinearLayout) rootView,
          textViewSubTextReg, textViewTitleReg);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
