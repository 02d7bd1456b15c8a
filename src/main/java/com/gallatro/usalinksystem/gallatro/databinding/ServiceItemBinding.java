/*
 * Gives typed, non-null access to the children of the service_item layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated root to bind. Both paths end in bind, which looks up thirteen child
 * views by ID in a fixed order and builds the object only when every lookup succeeds. The first
 * absent child stops the lookup and raises a NullPointerException that names its resource. An
 * instance only holds references set once at construction.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * ServiceItemBinding - View binding class for the service item layout.
 *
 * <p>This class provides the necessary view bindings to interact with the components of the
 * service_item layout.</p>
 *
 * <p>Implements the {@link ViewBinding} interface to manage the layout bindings.</p>
 */
public final class ServiceItemBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; bind casts the given view to ConstraintLayout only
   * after all child lookups succeed, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Each public field is final and filled from a successful lookup in bind, so it is never null on
   * a constructed instance.
   */
  @NonNull
  public final ImageView btnDecreaseService;
  @NonNull
  public final ImageView btnIncreaseService;
  @NonNull
  public final MaterialCheckBox checkBoxSelect;
  @NonNull
  public final ConstraintLayout constraint2;
  @NonNull
  public final ImageView imageViewTrash;
  @NonNull
  public final LinearLayout llServiceInput;
  @NonNull
  public final MaterialTextView textViewPrice;
  @NonNull
  public final MaterialTextView textViewServiceDescription;
  @NonNull
  public final MaterialTextView textViewServiceDetails;
  @NonNull
  public final MaterialTextView textViewServiceRequirements;
  @NonNull
  public final MaterialTextView textViewServiceTitle;
  @NonNull
  public final MaterialTextView txtTotalService;
  /**
   * Typed as a plain View, so bind accepts any view class with this ID and callers must cast to
   * use widget-specific methods.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDecreaseService, @NonNull ImageView btnIncreaseService,
      @NonNull MaterialCheckBox checkBoxSelect,
      @NonNull ConstraintLayout constraint2, @NonNull ImageView imageViewTrash,
      @NonNull LinearLayout llServiceInput, @NonNull MaterialTextView textViewPrice,
      @NonNull MaterialTextView textViewServiceDescription,
      @NonNull MaterialTextView textViewServiceDetails,
      @NonNull MaterialTextView textViewServiceRequirements,
      @NonNull MaterialTextView textViewServiceTitle, @NonNull MaterialTextView txtTotalService,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnDecreaseService = btnDecreaseService;
    this.btnIncreaseService = btnIncreaseService;
    this.checkBoxSelect = checkBoxSelect;
    this.constraint2 = constraint2;
    this.imageViewTrash = imageViewTrash;
    this.llServiceInput = llServiceInput;
    this.textViewPrice = textViewPrice;
    this.textViewServiceDescription = textViewServiceDescription;
    this.textViewServiceDetails = textViewServiceDetails;
    this.textViewServiceRequirements = textViewServiceRequirements;
    this.textViewServiceTitle = textViewServiceTitle;
    this.txtTotalService = txtTotalService;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root view of this layout.
   *
   * @return The root view of this layout as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the service item layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of {@link ServiceItemBinding}.
   */
  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the service item layout binding, allowing attachment to a parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup to attach the binding's root to.
   * @param attachToParent Whether to attach the binding's root to the parent.
   * @return An instance of {@link ServiceItemBinding}.
   */
  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false even when attachment is requested makes inflate return
    // the layout's own root rather than the parent; the parent is still used to build the root's
    // layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its annotation, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after an early exit from the labeled block it
    // identifies the view that was not found.
    int id;
    // Every path through this block either returns a binding or breaks out to the error code after
    // it.
    missingId: {
      id = R.id.btn_decrease_service;
      // Lookups run in the order written; if both check_box_select and view_divider were absent,
      // only check_box_select would be reported because its lookup runs first.
      ImageView btnDecreaseService = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseService == null) {
        break missingId;
      }

      id = R.id.btn_increase_service;
      ImageView btnIncreaseService = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseService == null) {
        break missingId;
      }

      id = R.id.check_box_select;
      MaterialCheckBox checkBoxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.image_view_trash;
      ImageView imageViewTrash = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrash == null) {
        break missingId;
      }

      id = R.id.ll_service_input;
      LinearLayout llServiceInput = ViewBindings.findChildViewById(rootView, id);
      if (llServiceInput == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      MaterialTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_service_description;
      MaterialTextView textViewServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceDescription == null) {
        break missingId;
      }

      id = R.id.text_view_service_details;
      MaterialTextView textViewServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceDetails == null) {
        break missingId;
      }

      id = R.id.text_view_service_requirements;
      MaterialTextView textViewServiceRequirements = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceRequirements == null) {
        break missingId;
      }

      id = R.id.text_view_service_title;
      MaterialTextView textViewServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_service;
      MaterialTextView txtTotalService = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalService == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Because the local is a plain View, any view type carrying this ID satisfies the check.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so no null reaches the constructor.
      return new ServiceItemBinding((ConstraintLayout) rootView, btnDecreaseService,
          btnIncreaseService, checkBoxSelect, constraint2, imageViewTrash, llServiceInput,
          textViewPrice, textViewServiceDescription, textViewServiceDetails,
          textViewServiceRequirements, textViewServiceTitle, txtTotalService, viewDivider);
    }
    // getResourceName gives the package:type/entry form, so a missing divider yields a message
    // ending in ":id/view_divider" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
