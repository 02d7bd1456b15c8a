/*
 * Binds a preview row made of a label, a value text and a divider under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which resolves the three children by ID.
 * linearLayout4 is filled with the root itself, so getRoot() and linearLayout4 return the same
 * object.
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

public final class ViewGroupPreviewTextGenericBinding implements ViewBinding {
  /**
   * Root of the row; bind stores the same view in linearLayout4.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  /**
   * Named like an edit field but typed as MaterialTextView, not EditText.
   */
  @NonNull
  public final MaterialTextView editTextGeneric;

  /**
   * Not a child view: it holds the root, so changes made through it act on the whole row.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialTextView textLayoutGeneric;

  private ViewGroupPreviewTextGenericBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull MaterialTextView editTextGeneric,
      @NonNull LinearLayout linearLayout4, @NonNull MaterialTextView textLayoutGeneric) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.editTextGeneric = editTextGeneric;
    this.linearLayout4 = linearLayout4;
    this.textLayoutGeneric = textLayoutGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupPreviewTextGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupPreviewTextGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the LinearLayout root rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.view_group_preview_text_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupPreviewTextGenericBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports which view was missing.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.editTextGeneric;
      MaterialTextView editTextGeneric = ViewBindings.findChildViewById(rootView, id);
      if (editTextGeneric == null) {
        break missingId;
      }

      // Unlike the other fields, this one is the root cast, not a lookup. A root that is not a
      // LinearLayout fails here with ClassCastException before textLayoutGeneric is searched.
      LinearLayout linearLayout4 = (LinearLayout) rootView;

      id = R.id.textLayoutGeneric;
      MaterialTextView textLayoutGeneric = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutGeneric == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linearLayout4.
      return new ViewGroupPreviewTextGenericBinding((LinearLayout) rootView, divider1,
          editTextGeneric, linearLayout4, textLayoutGeneric);
    }
    // For example, if divider1 and editTextGeneric exist but textLayoutGeneric does not, id holds
    // textLayoutGeneric and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
