/*
 * Binds an inflated discount row whose ConstraintLayout root contains two LinearLayouts, two image
 * views and three text views. inflate builds the tree and hands its root to bind. bind looks up
 * all seven views by id in a fixed order and returns a holder of final, non-null references. The
 * first missing id stops bind with an exception naming it, so callers never get a partly filled
 * binding.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupDiscountItemBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so the inflated tree's root must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgDiscountType;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final MaterialTextView txtDiscountName;

  @NonNull
  public final MaterialTextView txtDiscountValue;

  @NonNull
  public final MaterialTextView txtManage;

  /**
   * Private; bind calls it only after each of the seven lookups has returned non-null.
   */
  private ViewGroupDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout endLayout, @NonNull ImageView imgArrow,
      @NonNull ImageView imgDiscountType, @NonNull LinearLayout startLayout,
      @NonNull MaterialTextView txtDiscountName, @NonNull MaterialTextView txtDiscountValue,
      @NonNull MaterialTextView txtManage) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.imgArrow = imgArrow;
    this.imgDiscountType = imgDiscountType;
    this.startLayout = startLayout;
    this.txtDiscountName = txtDiscountName;
    this.txtDiscountValue = txtDiscountValue;
    this.txtManage = txtManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a row that is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the row's own root rather than the parent; a
    // given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.view_group_discount_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupDiscountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in field order; the first null breaks out here with id set to that
    // view's id.
    missingId: {
      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      // The result is cast to ImageView on assignment, so a view with this id but another type
      // throws ClassCastException instead of taking the missing-view path.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_discount_type;
      ImageView imgDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscountType == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.txt_discount_name;
      MaterialTextView txtDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountName == null) {
        break missingId;
      }

      id = R.id.txt_discount_value;
      MaterialTextView txtDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountValue == null) {
        break missingId;
      }

      id = R.id.txt_manage;
      MaterialTextView txtManage = ViewBindings.findChildViewById(rootView, id);
      if (txtManage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws if the root is not a
      // ConstraintLayout.
      return new ViewGroupDiscountItemBinding((ConstraintLayout) rootView, endLayout, imgArrow,
          imgDiscountType, startLayout, txtDiscountName, txtDiscountValue, txtManage);
    }
    // For example, if the first six views are found but txt_manage is not, id equals
    // R.id.txt_manage and that resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so the caller gets no binding at all rather than one with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
