/*
 * Holds typed references to the views of the dates_common_layout layout: a ConstraintLayout root
 * with a nested ConstraintLayout, a LinearLayout and two MaterialTextViews. An instance comes from
 * either inflate overload, which inflates the layout and passes its root to bind, or from calling
 * bind directly on an already inflated view. bind resolves every child before constructing the
 * object, so a returned binding never holds a null field.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class DatesCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final LinearLayout layoutSubmittedTimes;

  @NonNull
  public final MaterialTextView layoutTitle;

  @NonNull
  public final MaterialTextView txtTotalSubmittedTimes;

  private DatesCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull LinearLayout layoutSubmittedTimes,
      @NonNull MaterialTextView layoutTitle, @NonNull MaterialTextView txtTotalSubmittedTimes) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.layoutSubmittedTimes = layoutSubmittedTimes;
    this.layoutTitle = layoutTitle;
    this.txtTotalSubmittedTimes = txtTotalSubmittedTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dates_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesCommonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found. For example, if constraint1 and
    // layout_submitted_times exist but layout_title does not, the exception names layout_title and
    // txt_total_submitted_times is never searched.
    missingId: {
      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.layout_submitted_times;
      LinearLayout layoutSubmittedTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmittedTimes == null) {
        break missingId;
      }

      id = R.id.layout_title;
      MaterialTextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_submitted_times;
      MaterialTextView txtTotalSubmittedTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSubmittedTimes == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException rather than the missing-view error.
      return new DatesCommonLayoutBinding((ConstraintLayout) rootView, constraint1,
          layoutSubmittedTimes, layoutTitle, txtTotalSubmittedTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
