/*
 * Binds the viewgroup_specific_time layout, a ConstraintLayout root holding a divider, a
 * LinearLayout, two title text views and two subtrees with their own binding type. bind looks up
 * each child in a fixed order. For each of the two subtrees, bind wraps the found view with
 * ViewgroupPoolrequestFilterBinding.bind and stores the resulting binding rather than the view.
 * The first absent ID ends binding with an exception naming it, so later children are never
 * checked.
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

public final class ViewgroupSpecificTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider is held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llTime;

  /**
   * This field is not a view but a binding over the subtree found at txt_select_date; its inner
   * views are reached through that binding's fields.
   */
  @NonNull
  public final ViewgroupPoolrequestFilterBinding txtSelectDate;

  @NonNull
  public final ViewgroupPoolrequestFilterBinding txtSelectTime;

  @NonNull
  public final MaterialTextView txtTitleDate;

  @NonNull
  public final MaterialTextView txtTitleTime;

  private ViewgroupSpecificTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llTime, @NonNull ViewgroupPoolrequestFilterBinding txtSelectDate,
      @NonNull ViewgroupPoolrequestFilterBinding txtSelectTime,
      @NonNull MaterialTextView txtTitleDate, @NonNull MaterialTextView txtTitleTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.llTime = llTime;
    this.txtSelectDate = txtSelectDate;
    this.txtSelectTime = txtSelectTime;
    this.txtTitleDate = txtTitleDate;
    this.txtTitleTime = txtTitleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupSpecificTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupSpecificTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_specific_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupSpecificTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.txt_select_date;
      // This is looked up as a plain View because only the nested binding below needs its
      // contents.
      View txtSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDate == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and outside this block's error path. A
      // failure inside the date subtree therefore comes from that call, ahead of any check on
      // txt_select_time or the two titles.
      ViewgroupPoolrequestFilterBinding binding_txtSelectDate = ViewgroupPoolrequestFilterBinding.bind(txtSelectDate);

      id = R.id.txt_select_time;
      View txtSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTime == null) {
        break missingId;
      }
      // The time subtree follows the same pattern; the two nested bindings share a type, but each
      // covers only its own subtree.
      ViewgroupPoolrequestFilterBinding binding_txtSelectTime = ViewgroupPoolrequestFilterBinding.bind(txtSelectTime);

      id = R.id.txt_title_date;
      MaterialTextView txtTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDate == null) {
        break missingId;
      }

      id = R.id.txt_title_time;
      MaterialTextView txtTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which runs only after every lookup and
      // both nested binds succeed.
      return new ViewgroupSpecificTimeBinding((ConstraintLayout) rootView, divider, llTime,
          binding_txtSelectDate, binding_txtSelectTime, txtTitleDate, txtTitleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
