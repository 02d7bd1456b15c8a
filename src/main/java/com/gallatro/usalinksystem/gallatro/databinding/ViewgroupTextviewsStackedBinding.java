/*
 * Gives typed access to the two text views, titletext and subtext, of the
 * viewgroup_textviews_stacked layout, whose root is a LinearLayout. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up the children by id and fails with a
 * NullPointerException naming the first one that is absent.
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

public final class ViewgroupTextviewsStackedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView subtext;

  @NonNull
  public final MaterialTextView titletext;

  private ViewgroupTextviewsStackedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView subtext, @NonNull MaterialTextView titletext) {
    this.rootView = rootView;
    this.subtext = subtext;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupTextviewsStackedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupTextviewsStackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, so with false the caller can add it later without it already having
    // a parent.
    View root = inflater.inflate(R.layout.viewgroup_textviews_stacked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupTextviewsStackedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // subtext is checked before titletext, so when both ids are missing the exception names
    // subtext.
    missingId: {
      id = R.id.subtext;
      MaterialTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.titletext;
      MaterialTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewgroupTextviewsStackedBinding((LinearLayout) rootView, subtext, titletext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
