/*
 * Binds the edit_services_cart layout, whose ConstraintLayout root is exposed both by getRoot and
 * by editServiceRoot. inflate creates the tree and calls bind. bind casts the root, then searches
 * for an ImageView and two MaterialTextViews, throwing on the first missing one. The same bind is
 * also applied to a view inside another layout, as EditServicesLayoutBinding does with its
 * edit_services_cart child.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class EditServicesCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns it from the cast rootView rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout editServiceRoot;

  @NonNull
  public final ImageView imgNumberOfServices;

  @NonNull
  public final MaterialTextView txtServicesAmount;

  @NonNull
  public final MaterialTextView txtServicesQuantity;

  private EditServicesCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editServiceRoot, @NonNull ImageView imgNumberOfServices,
      @NonNull MaterialTextView txtServicesAmount, @NonNull MaterialTextView txtServicesQuantity) {
    this.rootView = rootView;
    this.editServiceRoot = editServiceRoot;
    this.imgNumberOfServices = imgNumberOfServices;
    this.txtServicesAmount = txtServicesAmount;
    this.txtServicesQuantity = txtServicesQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditServicesCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditServicesCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater only reads layout parameters from parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_services_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditServicesCartBinding bind(@NonNull View rootView) {
    // The root itself is editServiceRoot; the remaining children are looked up and the first
    // missing one is reported by its id.
    int id;
    missingId: {
      // Taken from the root with no id search, so this field can never cause the missing-view
      // exception. A root of another type fails with ClassCastException instead.
      ConstraintLayout editServiceRoot = (ConstraintLayout) rootView;

      id = R.id.img_number_of_services;
      ImageView imgNumberOfServices = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberOfServices == null) {
        break missingId;
      }

      id = R.id.txt_services_amount;
      MaterialTextView txtServicesAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesAmount == null) {
        break missingId;
      }

      // Last lookup: if img_number_of_services and txt_services_amount are found but this one is
      // not, the message names txt_services_quantity.
      id = R.id.txt_services_quantity;
      MaterialTextView txtServicesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesQuantity == null) {
        break missingId;
      }

      return new EditServicesCartBinding((ConstraintLayout) rootView, editServiceRoot,
          imgNumberOfServices, txtServicesAmount, txtServicesQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
