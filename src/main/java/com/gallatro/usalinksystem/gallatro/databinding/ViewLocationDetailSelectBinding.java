/*
 * Gives typed access to a location detail selection layout whose root is a LinearLayout. It
 * exposes a divider, a title, two value text views, an inner LinearLayout and an included generic
 * input field. Both inflate overloads end in bind. bind checks six child ids in order and wraps
 * the included field in its own binding. It returns an instance only when all six are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewLocationDetailSelectBinding implements ViewBinding {
  /**
   * A LinearLayout root. getRoot returns that type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The included input field, stored as its own binding so its inner views are reached through it.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includeGenericInput;

  @NonNull
  public final MaterialTextView inputTitle;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final MaterialTextView txtInputValue;

  @NonNull
  public final MaterialTextView txtSelectValue;

  private ViewLocationDetailSelectBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ViewgroupInputFieldGenericBinding includeGenericInput,
      @NonNull MaterialTextView inputTitle, @NonNull LinearLayout linearLayout1,
      @NonNull MaterialTextView txtInputValue, @NonNull MaterialTextView txtSelectValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.includeGenericInput = includeGenericInput;
    this.inputTitle = inputTitle;
    this.linearLayout1 = linearLayout1;
    this.txtInputValue = txtInputValue;
    this.txtSelectValue = txtSelectValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationDetailSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationDetailSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching, when requested, is done
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_location_detail_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationDetailSelectBinding bind(@NonNull View rootView) {
    // Holds the id under test. After a break, it is the id reported in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include_generic_input;
      View includeGenericInput = ViewBindings.findChildViewById(rootView, id);
      if (includeGenericInput == null) {
        break missingId;
      }
      // The found view is passed to the input field layout's bind, and that binding replaces the
      // raw view in the result.
      ViewgroupInputFieldGenericBinding binding_includeGenericInput = ViewgroupInputFieldGenericBinding.bind(includeGenericInput);

      id = R.id.input_title;
      MaterialTextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.txt_input_value;
      MaterialTextView txtInputValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInputValue == null) {
        break missingId;
      }

      id = R.id.txt_select_value;
      MaterialTextView txtSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ViewLocationDetailSelectBinding((LinearLayout) rootView, divider,
          binding_includeGenericInput, inputTitle, linearLayout1, txtInputValue, txtSelectValue);
    }
    // Example: if input_title and txt_select_value are both absent, id stops at input_title,
    // because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
