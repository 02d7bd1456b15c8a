/*
 * Binds the viewgroup_registration_title layout: a LinearLayout root and three MaterialTextViews
 * beneath it. inflate creates the tree and passes it to bind. bind exposes the root under a second
 * name and looks up the three text views in order. A missing text view stops binding with an
 * exception naming its ID.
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

public final class ViewgroupRegistrationTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as rootView, because bind passes the cast root as both
   * arguments. Changing its size or params therefore changes the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout testHeight;

  @NonNull
  public final MaterialTextView textViewSubTextDetailReg;

  @NonNull
  public final MaterialTextView textViewSubTextReg;

  @NonNull
  public final MaterialTextView textViewTitleReg;

  private ViewgroupRegistrationTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout testHeight, @NonNull MaterialTextView textViewSubTextDetailReg,
      @NonNull MaterialTextView textViewSubTextReg, @NonNull MaterialTextView textViewTitleReg) {
    this.rootView = rootView;
    this.testHeight = testHeight;
    this.textViewSubTextDetailReg = textViewSubTextDetailReg;
    this.textViewSubTextReg = textViewSubTextReg;
    this.textViewTitleReg = textViewTitleReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupRegistrationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupRegistrationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later with addView lets the parent set layout params yet
    // keeps bind on the layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewgroup_registration_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupRegistrationTitleBinding bind(@NonNull View rootView) {
    int id;
    // The root cast for testHeight runs before id is assigned and is not a lookup, so a
    // non-LinearLayout root throws ClassCastException instead of reaching the missing-view path.
    missingId: {
      // The root layout itself is the testHeight view.
      LinearLayout testHeight = (LinearLayout) rootView;

      id = R.id.textView_sub_text_detail_reg;
      MaterialTextView textViewSubTextDetailReg = ViewBindings.findChildViewById(rootView, id);
      // The three lookups stop at the first null. If textView_sub_text_reg is missing, id holds
      // that ID and textView_title_reg is never searched.
      if (textViewSubTextDetailReg == null) {
        break missingId;
      }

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

      return new ViewgroupRegistrationTitleBinding((LinearLayout) rootView, testHeight,
          textViewSubTextDetailReg, textViewSubTextReg, textViewTitleReg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
